/*
 * Stand-in for FlowTag (hanhailong/FlowTag, com.hhl.library; JitPack/JCenter only): an adapter of a
 * FlowTagLayout tells which positions start selected.
 */
package com.hhl.library;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
