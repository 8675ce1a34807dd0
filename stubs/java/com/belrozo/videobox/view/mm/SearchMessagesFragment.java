/*
 * Stand-in for the meeting SDK's com.belrozo.videobox.view.mm.SearchMessagesFragment (see
 * com.belrozo.videobox.fragment.IMSearchTabFragment): the search tab for chat messages, made for a
 * query, which it keeps in its arguments. The stand-in SDK holds no chat data, so the tab has no
 * content.
 */
package com.belrozo.videobox.view.mm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class SearchMessagesFragment extends Fragment {

    /** For the fragment manager's restore: the query comes back with the arguments. */
    public SearchMessagesFragment() {
    }

    public SearchMessagesFragment(String query) {
        Bundle args = new Bundle();
        args.putString("query", query);
        setArguments(args);
    }
}
