/*
 * Builds the pages of a tabbed search screen: the constructor creates one fragment per requested
 * tab, in the order of the tab list, and the pager reads them back by position. getCount and
 * getItem serve from that list. instantiateItem writes back whichever fragment the base adapter
 * actually attaches, which keeps the list and the pager in step after state restoration.
 */
package com.belrozo.videobox.view.mm;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrozo.videobox.fragment.IMSearchTabFragment;
import com.belrozo.videobox.fragment.SearchAllFragment;
import com.belrozo.videobox.fragment.SearchChannelsFragment;
import com.belrozo.videobox.fragment.SearchContactsFragment;

import java.util.ArrayList;

public final class SearchTabPagerAdapter extends FragmentStatePagerAdapter {
    @NonNull
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public SearchTabPagerAdapter(FragmentManager fm, @NonNull ArrayList<IMSearchTabFragment.TABTYPE> tabs, @Nullable String query) {
        super(fm);
        for (IMSearchTabFragment.TABTYPE tab : tabs) {
            switch (tab) {
                case ALL:
                    Fragment fragment = new SearchAllFragment();
                    Bundle args = new Bundle();
                    // Only the all-results and contacts pages get "jumpChats" set to true; the
                    // message and file pages take the query through their constructors, and the
                    // channels page gets neither.
                    args.putBoolean("jumpChats", true);
                    fragment.setArguments(args);
                    fragments.add(fragment);
                    break;
                case CONTACTS:
                    fragment = new SearchContactsFragment();
                    args = new Bundle();
                    args.putBoolean("jumpChats", true);
                    fragment.setArguments(args);
                    fragments.add(fragment);
                    break;
                case CHANNELS:
                    fragments.add(new SearchChannelsFragment());
                    break;
                case MESSAGES:
                    fragments.add(new SearchMessagesFragment(query));
                    break;
                case FILES:
                    fragments.add(new SearchFilesFragment(query));
                    break;
                default:
                    break;
            }
        }
    }

    private void clearFragments() {
        fragments.clear();
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    @Nullable
    public final Fragment getItem(int position) {
        // A position past the end yields null rather than throwing.
        if (position >= fragments.size()) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    @NonNull
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base adapter may return a fragment restored from saved state instead of one from
        // getItem; storing it makes getItem(position) return the fragment actually on screen.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (fragment != getItem(position)) {
            fragments.set(position, fragment);
        }
        return fragment;
    }
}
