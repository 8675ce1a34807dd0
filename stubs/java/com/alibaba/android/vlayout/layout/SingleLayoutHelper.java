/*
 * Stand-in for Alibaba's vlayout (see LayoutHelper): a sub-adapter of single, full-width rows,
 * laid out one under another by VirtualLayoutManager.
 */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Empty here; vlayout's lays out one item.
 */
public class SingleLayoutHelper extends LayoutHelper {
}
