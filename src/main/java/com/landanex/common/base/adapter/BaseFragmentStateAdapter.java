package com.landanex.common.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter that pages through a list of Fragments handed in by the caller, one page per
 * list entry.
 */
public class BaseFragmentStateAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments;

    public BaseFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity,List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments =fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own Fragment for the page; a position outside the list throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages, so createFragment is not reached.
        return null==fragments?0:fragments.size();
    }
}
