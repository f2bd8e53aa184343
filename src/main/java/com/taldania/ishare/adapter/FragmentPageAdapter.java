/*
 * Serves a fixed list of fragments to a ViewPager by position, with the page count equal to the
 * list size.
 */
package com.taldania.ishare.adapter;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentPageAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragmentPageAdapter(@androidx.annotation.NonNull androidx.fragment.app.FragmentManager fm, List<Fragment> fragments) {
        // Only the visible page's fragment is resumed; the other fragments go no further than
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
