/*
 * Contract for a collapsible view: state checks, height limits, expand and collapse callbacks, and
 * the scroll offset.
 */
package com.gavin.view.flexible;

public interface FlexibleStateListener {
    boolean isExpanded();
    boolean isCollapsed();
    void setMaxHeight(int height);
    void setMinHeight(int height);
    void onExpand();
    boolean isAnimating();
    void onCollapse();
    void setScrollOffset(int offset);
}
