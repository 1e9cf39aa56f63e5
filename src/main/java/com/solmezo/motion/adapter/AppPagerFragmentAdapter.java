/*
 * Feeds a classic ViewPager from two parallel lists, one of fragments and one of tab titles.
 * Constructors choose the FragmentStatePagerAdapter behaviour flag. The page count comes from the
 * fragment list alone, and titles are looked up by the same position.
 */
package com.solmezo.motion.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppPagerFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Each position indexes both lists, so titleList needs at least as many entries as
     * fragmentList or getPageTitle throws IndexOutOfBoundsException.
     */
    public ArrayList<Fragment> fragmentList = new ArrayList();
    public ArrayList<String> titleList = new ArrayList();


    // Default-argument constructor: behavior falls back to 1 when bit 2 of the mask is set
    public AppPagerFragmentAdapter(FragmentManager manager, int behavior, int mask, DefaultConstructorMarker marker) {
        this(manager, (mask & 2) != 0 ? 1 : behavior);
    }

    /**
     * Passes behavior to the superclass unchanged; callers choose between the superclass's
     * lifecycle modes.
     */
    public AppPagerFragmentAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    // behavior defaults to 1, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, as in the constructor above.
    public AppPagerFragmentAdapter(FragmentManager fm) {
        this(fm, 1);
    }

    public final ArrayList<Fragment> getFragmentList() {
        return this.fragmentList;
    }

    public final void setFragmentList(ArrayList<Fragment> fragmentList) {
        Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }


    /**
     * Unlike setFragmentList, this does not notify the pager, so new titles appear only when the
     * pager next asks for them.
     */
    public final void setTitleList(ArrayList<String> titleList) {
        Intrinsics.checkNotNullParameter(titleList, "<set-?>");
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        return this.fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The Kotlin check throws if the list holds null at that position.
        Fragment fragment = this.fragmentList.get(position);
        Intrinsics.checkNotNullExpressionValue(fragment, "fragmentList[position]");
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = this.titleList.get(position);
        Intrinsics.checkNotNullExpressionValue(title, "titleList[position]");
        return title;
    }

    /**
     * The superclass is never called, so pages leaving the pager are not removed or saved by
     * FragmentStatePagerAdapter and stay with the fragment manager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
    }
}
