/*
 * Holds a lookup table that turns a LoadMoreStatus ordinal into a small case number, so code can
 * switch on plain ints instead of on the enum itself.
 */
package com.chad.library.adapter.base.loadmore;

import kotlin.Metadata;

/**
 * <pre>
 *     desc   : 加载状态的 switch 映射
 * </pre>
 */
@Metadata(bv = { 1, 0, 3 }, d1 = {}, d2 = {}, k = 3, mv = { 1, 4, 0 })
public final class LoadMoreStatusMap {
    // Sized by the enum's constant count; any slot not assigned below stays 0.
    public static final int[] $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus = new int[LoadMoreStatus.values().length];

    static {
        // Filled once when the class loads: Complete 1, Loading 2, Fail 3, End 4.
        $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Complete.ordinal()] = 1;
        $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Loading.ordinal()] = 2;
        $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Fail.ordinal()] = 3;
        $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.End.ordinal()] = 4;
    }
}
