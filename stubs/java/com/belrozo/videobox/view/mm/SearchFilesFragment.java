/*
 * Stand-in for the meeting SDK's com.belrozo.videobox.view.mm.SearchFilesFragment (see
 * com.belrozo.videobox.fragment.IMSearchTabFragment): the search tab for chat files, made for a
 * query, which it keeps in its arguments. The stand-in SDK holds no chat data, so the tab has no
 * content.
 */
package com.belrozo.videobox.view.mm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class SearchFilesFragment extends Fragment {

    /** For the fragment manager's restore: the query comes back with the arguments. */
    public SearchFilesFragment() {
    }

    public SearchFilesFragment(String query) {
        Bundle args = new Bundle();
        args.putString("query", query);
        setArguments(args);
    }
}
