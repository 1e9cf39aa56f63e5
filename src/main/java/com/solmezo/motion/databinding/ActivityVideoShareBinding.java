package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds eleven views of this layout; the subclass fills them from the mapped view array.
 */
public abstract class ActivityVideoShareBinding extends ViewDataBinding {
    /**
     * Not the layout root; the subclass keeps the root in its own field.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final AppCompatImageButton titleBack;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatImageButton actionButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvMyShare;

    /**
     * @param bindingComponent [DataBindingComponent]
     * @param view The root of the layout.
     * @param constraintLayout [ConstraintLayout]
     * @param editText [AppCompatEditText]
     * @param titleBack [AppCompatImageButton]
     * @param firstImage [AppCompatImageView]
     * @param secondImage [AppCompatImageView]
     * @param recyclerView [RecyclerView]
     * @param refreshLayout [SmartRefreshLayout]
     * @param actionButton [AppCompatImageButton]
     * @param toolbar [Toolbar]
     * @param titleText [TextView]
     * @param tvMyShare [TextView]
     */
    public ActivityVideoShareBinding(Object bindingComponent, View view, int localFieldCount,
            @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatEditText editText,
            @NonNull AppCompatImageButton titleBack, @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatImageButton actionButton,
            @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull TextView tvMyShare) {
        // Parameters follow field order. titleBack and actionButton share a type, as do
        // firstImage and secondImage and the two TextViews, so a swapped argument still compiles.
        super(bindingComponent, view, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.editText = editText;
        this.titleBack = titleBack;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.tvMyShare = tvMyShare;
    }
}
