/*
 * Holds the all-functions screen's views as final fields: a recycler list, two image buttons, a
 * toolbar, and title and subtitle text. Each is set once by the constructor from views a subclass
 * has already found.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAllFunctionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatImageButton titleBack;
    @NonNull
    public final AppCompatImageButton buttonMore;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;

    /**
     * The argument order must match the subclass call exactly. titleBack and buttonMore share a
     * type, as do textTitle and textSubtitle, so swapping either pair compiles but binds the wrong
     * view.
     */
    public ActivityAllFunctionBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView, AppCompatImageButton titleBack, AppCompatImageButton buttonMore
        , Toolbar toolbar, TextView textTitle, TextView textSubtitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBack = titleBack;
        this.buttonMore = buttonMore;
        this.toolbar = toolbar;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }
}
