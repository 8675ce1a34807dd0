/*
 * Implemented by items that provide a hint name through getHintName.
 */
package com.common.base.model.search;

public interface CommonHint {

    String getHintName();
}
