/*
 * Stand-in for the meeting SDK's com.belrozo.videobox.fragment.SearchChannelsFragment (see
 * IMSearchTabFragment): the search tab for channels. The stand-in SDK holds no chat data, so the tab
 * has no content.
 */
package com.belrozo.videobox.fragment;

import androidx.fragment.app.Fragment;

public class SearchChannelsFragment extends Fragment {
}
