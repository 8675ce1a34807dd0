/*
 * What a tag object offers: its name, whether the user added it, and a selected flag that can be
 * read and set.
 */
package com.common.base.view.widget.tags;

/**
 * A tag that can be shown and selected, or added by the user.
 */
public interface TagItem {

    String getTagName();

    boolean isTagCustomer();

    boolean isTagSelected();

    void setIsTagSelected(boolean selected);
}
