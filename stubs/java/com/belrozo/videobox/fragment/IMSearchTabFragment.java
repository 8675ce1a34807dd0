/*
 * Stand-in for the meeting SDK's com.belrozo.videobox.fragment.IMSearchTabFragment (a vendor
 * binary that can't be had; see us.zoom.sdk.ZoomSDK): the chat search page; here only its tabs.
 */
package com.belrozo.videobox.fragment;

import androidx.fragment.app.Fragment;

public class IMSearchTabFragment extends Fragment {

    public enum TABTYPE {
        ALL, CONTACTS, CHANNELS, MESSAGES, FILES
    }
}
