package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * History row binding: one bindable String query is shown in name. iconView is exposed, but no
 * expression here writes to it.
 */
public abstract class AdapterYunxiaoweiSearchHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView name;
    public AdapterYunxiaoweiSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.name = name;
    }
    @Bindable
    public String mQuery;
    public abstract void setQuery(@Nullable String query);
}
