/*
 * Stand-in for Alibaba's vlayout (com.alibaba.android:vlayout), which no registry serves any more.
 * Only what the app uses: the object a sub-adapter hands the DelegateAdapter to say how its rows
 * are laid out. The app only uses single full-width rows (SingleLayoutHelper).
 */
package com.alibaba.android.vlayout;

/**
 * Empty here; vlayout's LayoutHelper lays out its part.
 */
public abstract class LayoutHelper {
}
