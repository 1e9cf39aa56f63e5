/*
 * Feeds a ViewPager2 from a replaceable list of ready-made fragments. The page count is the list
 * size, and each position returns the fragment stored at that index.
 */
package com.solmezo.motion.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AppPager2FragmentAdapter extends FragmentStateAdapter {

    public ArrayList<Fragment> fragments;

    public AppPager2FragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        fragments = new ArrayList<>();
    }

    public final void setFragmentList(ArrayList<Fragment> fragmentList) {
        Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
        // Keeps the caller's list as its own, so later changes to that list affect the pager;
        // notifyDataSetChanged makes the pager read the new count.
        fragments = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself, so a position asked for again gets the same fragment
        // object.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
