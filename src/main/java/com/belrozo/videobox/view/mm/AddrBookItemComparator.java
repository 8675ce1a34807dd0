/*
 * Orders address-book items by their sort keys using a locale-aware Collator set to primary
 * strength, so only base letters count and differences such as letter case or accents are
 * typically ignored. A null key is compared as an empty string. Both arguments are cast to
 * IMAddrBookItem, so any other object type fails with ClassCastException.
 */
package com.belrozo.videobox.view.mm;

import androidx.annotation.NonNull;

import com.belrozo.videobox.view.IMAddrBookItem;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class AddrBookItemComparator implements Comparator {
    private Collator collator;

    public AddrBookItemComparator(Locale locale) {
        collator = Collator.getInstance(locale);
        collator.setStrength(Collator.PRIMARY);
    }

    private int compareItems(@NonNull IMAddrBookItem item1, @NonNull IMAddrBookItem item2) {
        if (item1 == item2) {
            return 0;
        }

        String s1 = item1.getSortKey();
        String s2 = item2.getSortKey();
        if (s1 == null) {
            s1 = "";
        }
        if (s2 == null) {
            s2 = "";
        }
        return collator.compare(s1, s2);
    }

    @Override
    public final int compare(@NonNull Object t1, @NonNull Object t2) {
        IMAddrBookItem lhs = (IMAddrBookItem) t1;
        IMAddrBookItem rhs = (IMAddrBookItem) t2;
        if (lhs == rhs) {
            return 0;
        }
        String s1 = lhs.getSortKey();
        String s2 = rhs.getSortKey();
        if (s1 == null) {
            s1 = "";
        }
        if (s2 == null) {
            s2 = "";
        }
        return collator.compare(s1, s2);
    }
}
