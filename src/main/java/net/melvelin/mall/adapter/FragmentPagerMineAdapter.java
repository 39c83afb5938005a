/*
 * Feeds a FragmentPagerAdapter from a caller's fragment list: the page count is the list size, and
 * each page is the fragment at that index.
 */
package net.melvelin.mall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager over a fixed list of fragments, without page titles.
 */
public class FragmentPagerMineAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public FragmentPagerMineAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list itself, and getCount reads its size on every call.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
