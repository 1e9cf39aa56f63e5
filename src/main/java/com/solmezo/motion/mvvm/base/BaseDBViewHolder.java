/*
 * View holder base that binds a data-binding object to the row view when it is constructed and
 * keeps that object for the holder's lifetime. The row layout must be a data-binding layout;
 * otherwise bind yields null and the constructor throws.
 */
package com.solmezo.motion.mvvm.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDBViewHolder<DB extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final DB binding;

    public BaseDBViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        ViewDataBinding bind = DataBindingUtil.bind(itemView);
        Intrinsics.checkNotNull(bind);
        // Unchecked cast: the subclass's DB type must match the layout's generated binding class,
        // or a ClassCastException appears where the binding is used.
        this.binding = (DB) bind;
    }

    public final DB getBinding() {
        return this.binding;
    }
}
