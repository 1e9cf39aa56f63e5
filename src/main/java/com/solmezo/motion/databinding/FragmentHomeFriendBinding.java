/*
 * Declares the two views of the home friend layout, a RecyclerView list and a SmartRefreshLayout,
 * and stores them as final fields after ViewDataBinding setup.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

// @formatter:off
public abstract class FragmentHomeFriendBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView friendList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The views are stored exactly as passed. A subclass decides which found view fills each
     * field.
     */
    public FragmentHomeFriendBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView friendList
        , SmartRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.friendList = friendList;
        this.refreshLayout = refreshLayout;
    }
}
// @formatter:on
