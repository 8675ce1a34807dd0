/*
 * Gives section entities a fixed view type: -99 for headers, -100 for all others.
 */
package com.chad.library.adapter.base.entity;

public abstract class AbstractItemTypeEntity implements SectionEntity {

    @Override
    public int getItemType() {
        if (isHeader()) {
            return -99;
        } else {
            return -100;
        }
    }
}
