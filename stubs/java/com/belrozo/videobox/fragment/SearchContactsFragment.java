/*
 * Stand-in for the meeting SDK's com.belrozo.videobox.fragment.SearchContactsFragment (see
 * IMSearchTabFragment): the search tab for contacts. The stand-in SDK holds no chat data, so the tab
 * has no content.
 */
package com.belrozo.videobox.fragment;

import androidx.fragment.app.Fragment;

public class SearchContactsFragment extends Fragment {
}
