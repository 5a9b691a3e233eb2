/*
 * Serves fragments from an array as pager pages in array order, through a
 * FragmentStatePagerAdapter. That base class calls getItem again whenever a removed page comes
 * back. Here getItem hands back the array's existing instance rather than a new fragment, and the
 * base class restores it from the state it saved.
 */
package com.pelmevex.app194772.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager adapter over a fixed array of fragments for pagers nested inside a fragment (given its
 * child fragment manager). Pages that leave the pager's offscreen range are destroyed and keep
 * only their saved state.
 */
public class SectionsPagerAdapter2 extends FragmentStatePagerAdapter {

    private final Fragment[] fragments;

    public SectionsPagerAdapter2(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions come from the pager within 0 to getCount() - 1, so the array index stays in
        // range.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
