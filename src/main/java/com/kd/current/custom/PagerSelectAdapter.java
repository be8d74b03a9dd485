/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment in list order, with an
 * optional array of tab titles that runs parallel to it.
 */
package com.kd.current.custom;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, with optional tab titles.
 */
public class PagerSelectAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public PagerSelectAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public PagerSelectAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every page title is null; with titles the array needs an entry for each
        // position, or this lookup throws.
        return titles == null ? null : titles[position];
    }
}
