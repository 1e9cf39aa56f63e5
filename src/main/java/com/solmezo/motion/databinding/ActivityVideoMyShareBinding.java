package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the toolbar, list and refresh views of this layout; the subclass extracts them from the
 * mapped view array.
 */
public abstract class ActivityVideoMyShareBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatImageButton titleBack;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvCreateShare;

    /**
     * @param bindingComponent [DataBindingComponent]
     * @param view The root of the layout.
     * @param recyclerView [RecyclerView]
     * @param refreshLayout [SmartRefreshLayout]
     * @param titleBack [AppCompatImageButton]
     * @param toolbar [Toolbar]
     * @param titleText [TextView]
     * @param tvCreateShare [TextView]
     */
    public ActivityVideoMyShareBinding(Object bindingComponent, View view, int localFieldCount,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull AppCompatImageButton titleBack, @NonNull Toolbar toolbar,
            @NonNull TextView titleText, @NonNull TextView tvCreateShare) {
        // Parameters follow field order, not slot order; titleText and tvCreateShare are both
        // TextView, so swapping them compiles unnoticed.
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBack = titleBack;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.tvCreateShare = tvCreateShare;
    }
}
