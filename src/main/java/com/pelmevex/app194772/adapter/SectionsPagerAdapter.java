/*
 * Serves fragments from an array as pager pages: position i is fragments[i], and the page count is
 * the array's length. As a FragmentPagerAdapter it calls getItem only the first time a page is
 * needed. After that it reuses the fragment the manager keeps, and it detaches pages that scroll
 * away rather than destroying them.
 */
package com.pelmevex.app194772.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter over a fixed array of fragments, one page each in array order. Pages stay in the
 * fragment manager once made, so a screen's tabs keep their state while switching.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] fragments;

    public SectionsPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions below getCount, so the array index stays in range.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
