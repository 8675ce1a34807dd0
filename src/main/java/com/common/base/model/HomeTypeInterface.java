/*
 * Implemented by items that report an integer item type via getItemType.
 */
package com.common.base.model;

public interface HomeTypeInterface {

    int getItemType();
}
