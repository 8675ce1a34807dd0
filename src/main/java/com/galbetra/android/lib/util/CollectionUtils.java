/*
 * Null-tolerant collection helpers that spare callers their own null checks.
 */
package com.galbetra.android.lib.util;

import java.util.Collection;

public class CollectionUtils {

    /**
     * True for null or an empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Adds all of source to target; a null source adds nothing.
     */
    public static <T> void addAll(Collection<T> target, Collection<? extends T> source) {
        if (source != null) {
            // A null target is not guarded and throws NullPointerException.
            target.addAll(source);
        }
    }
}
