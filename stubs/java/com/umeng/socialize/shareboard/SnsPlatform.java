/*
 * Stand-in for UMeng Share (com.umeng.socialize), a vendor SDK no public registry serves: one entry
 * of the share board, a platform or a button the app added, told apart by its keyword.
 */
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    /** The text under the icon. */
    public String mShowWord;
    /** The app's name for the entry (the platform's name for a platform). */
    public String mKeyword;
    /** The drawable's name. */
    public String mIcon;

    public SnsPlatform(String showWord, String keyword, String icon) {
        mShowWord = showWord;
        mKeyword = keyword;
        mIcon = icon;
    }
}
