package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * History row binding: one bindable String query is shown in tvContent. imgDelete is exposed, but no
 * expression here writes to it.
 */
public abstract class AdapterYunxiaoweiSearchHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final TextView tvContent;
    public AdapterYunxiaoweiSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgDelete, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDelete = imgDelete;
        this.tvContent = tvContent;
    }
    @Bindable
    public String mQuery;
    public abstract void setQuery(@Nullable String query);

    @Nullable
    public String getQuery() {
        return mQuery;
    }
}
