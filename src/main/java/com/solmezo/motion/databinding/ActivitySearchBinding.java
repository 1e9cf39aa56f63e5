/*
 * Holds final references to a search screen's views for a data-binding layout: an input field,
 * three icons, history and hot tag flows with their containers, a refresh layout, and a tab strip
 * with a result pager. The abstract class only stores views. A concrete subclass looks them up and
 * passes them to the constructor, while ViewDataBinding handles rebind scheduling. No bindable
 * variables are declared here.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmezo.motion.custom.tablayout.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final TagFlowLayout historyTags;

    @NonNull
    public final LinearLayoutCompat historyContainer;

    @NonNull
    public final View historyDivider;

    @NonNull
    public final TagFlowLayout hotTags;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final LinearLayoutCompat hotContainer;

    @NonNull
    public final ViewPager resultPager;

    @NonNull
    public final TabLayout resultTabs;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Arguments arrive in a different order from the field declarations, with searchInput first
     * and hintText last, so a subclass must follow this parameter list exactly. Several parameters
     * share a type, so swapping two of them would still compile but bind the wrong view.
     * _localFieldCount sizes ViewDataBinding's table of observed fields.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText searchInput, View divider, TagFlowLayout historyTags, LinearLayoutCompat historyContainer
            , View historyDivider, TagFlowLayout hotTags, ImageView backIcon, ImageView clearIcon
            , ImageView searchIcon, LinearLayoutCompat hotContainer, TextView cancelText, ViewPager resultPager
            , SmartRefreshLayout refreshLayout, TabLayout resultTabs, TextView emptyText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.cancelText = cancelText;
        this.clearIcon = clearIcon;
        this.divider = divider;
        this.emptyText = emptyText;
        this.historyContainer = historyContainer;
        this.historyTags = historyTags;
        this.historyDivider = historyDivider;
        this.hotContainer = hotContainer;
        this.hotTags = hotTags;
        this.hintText = hintText;
        this.searchIcon = searchIcon;
        this.resultPager = resultPager;
        this.resultTabs = resultTabs;
        this.searchInput = searchInput;
        this.refreshLayout = refreshLayout;
    }
}
