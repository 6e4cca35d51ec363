/*
 * Pager adapter that returns Fragments from a caller-supplied list by page index, with the page
 * count passed in separately.
 */
package com.brinetra.apollo.ui.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyViewPagerAdapter extends FragmentPagerAdapter {
    public int count;
    public List<Fragment> fragments;

    public MyViewPagerAdapter(FragmentManager fm, int count, List<Fragment> list) {
        super(fm);
        this.count = count;
        this.fragments = list;
    }

    @Override
    public int getCount() {
        // The count is not tied to fragments.size(). If it is larger, getItem throws
        // IndexOutOfBoundsException for the extra pages.
        return count;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
