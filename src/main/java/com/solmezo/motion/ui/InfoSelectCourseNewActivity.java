/*
 * Shows all courses split into tabs, with one tab and one InfoSelectCourseNewFragment per tag
 * returned by the tag-list endpoint. initData calls loadTags, whose callback rebuilds tagList and
 * fragmentList side by side. It then puts a TabPagerAdapter over those same lists into the view
 * pager and the tab strip. The adapter relies on the two lists staying index-aligned to pair each
 * page with its title. companion.start opens this screen.
 */
package com.solmezo.motion.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solmezo.motion.R;
import com.solmezo.motion.base.BaseActivity;
import com.solmezo.motion.entity.InfoSelectCourseTagEntity;
import com.solmezo.motion.ui.course.InfoSelectCourseNewFragment;
import com.flyco.tablayout.SlidingTabLayout;

import app.base.BaseJsonCallback;
import app.media.RequestClient;
import app.util.ApiUrls;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class InfoSelectCourseNewActivity extends BaseActivity {
    public final static InfoSelectCourseNewCompanion companion;

    /**
     * Tags shown as tabs; index i matches index i of fragmentList.
     */
    public final List<InfoSelectCourseTagEntity.DataBean> tagList;

    public final List<InfoSelectCourseNewFragment> fragmentList;
    public Map<Integer, View> viewCache;

    static {
        companion = new InfoSelectCourseNewCompanion();
    }

    public InfoSelectCourseNewActivity() {
        super();
        this.tagList = new ArrayList<>();
        this.fragmentList = new ArrayList<>();
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_info_select_course_new;
    }

    @Override
    public void initAdapter(Bundle bundle) {
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
    }

    @Override
    public void initSet(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.loadTags();
    }

    @Override
    public void initStatusBar(Bundle savedInstanceState) {
        super.initStatusBar(savedInstanceState);
        ((AppCompatTextView) this.findCachedView(R.id.tv_base_title_title)).setText(this.getResources().getString(R.string.all_course));
    }

    public final void loadTags() {
        RequestClient requestClient = RequestClient.instance;
        String url = ApiUrls.getTagListUrl();
        // onRequestStart and onComplete have empty bodies and do not call super, so loading tags shows
        // no dialog and skips the base completion handling.
        RequestClient.getWithLifecycle( this, url, new BaseJsonCallback<InfoSelectCourseTagEntity>() {
            @Override
            public void onRequestStart(String dialogText) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onDataParsed(InfoSelectCourseTagEntity entity) {
                // Both lists are cleared before refilling, so a second response replaces the tabs
                // instead of adding to them.
                tagList.clear();

                InfoSelectCourseNewActivity activity = InfoSelectCourseNewActivity.this;

                activity.fragmentList.clear();

                // Tags with the code "-1" get no page of their own
                for (InfoSelectCourseTagEntity.DataBean data : entity.getData()) {
                    // The code is compared as an object against the string "-1". A kept tag adds
                    // exactly one entry to each list, so the two lists stay the same length.
                    if (!Objects.equals(data.getCode(), "-1")) {
                        tagList.add(data);
                        List<InfoSelectCourseNewFragment> fragments = activity.fragmentList;
                        String code = data.getCode().toString();

                        InfoSelectCourseNewFragment fragment = new InfoSelectCourseNewFragment(code);
                        fragments.add(fragment);
                    }
                }

                ViewPager pager = (ViewPager) activity.findCachedView(R.id.vp_info_select_course);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // A new adapter is built on each response over the activity's own lists, not
                // copies. The tab strip is bound only after this, because it takes its page titles
                // from the pager's adapter.
                pager.setAdapter(new TabPagerAdapter(supportFragmentManager, activity.fragmentList, activity.tagList));
                ((SlidingTabLayout) activity.findCachedView(R.id.tab_info_select_course))
                        .setViewPager((ViewPager) activity.findCachedView(R.id.vp_info_select_course));
            }
        });
    }

    /**
     * Serves the page and the title for a position from the same index of fragments and tags.
     * getCount uses fragments alone, so tags needs at least as many entries.
     */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Takes the title from the tag at the same index as the fragment for this position.
            return this.tags.get(position).getName();
        }

        public final List<InfoSelectCourseNewFragment> fragments;
        public final List<InfoSelectCourseTagEntity.DataBean> tags;

        public TabPagerAdapter(FragmentManager fm,
                               List<InfoSelectCourseNewFragment> fragment,
                               List<InfoSelectCourseTagEntity.DataBean> title) {
            super(fm);
            this.fragments = fragment;
            this.tags = title;
        }
    }

    /**
     * Returns the cached view for the id, looking it up and caching it on first use. An id with no
     * view is not cached and gives null.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view == null) {
            view = this.findViewById(i);
            if (view != null) {
                map.put(i, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    public static final class InfoSelectCourseNewCompanion {
        /**
         * Starts this activity with no extras; its content depends only on the tag list it loads.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, InfoSelectCourseNewActivity.class));
        }

        public InfoSelectCourseNewCompanion() {
        }


    }

    /**
     * Static accessors that return the live lists.
     */
    public static final List fragmentListOf(InfoSelectCourseNewActivity activity) {
        return activity.fragmentList;
    }

    public static final List tagListOf(InfoSelectCourseNewActivity activity) {
        return activity.tagList;
    }
}
