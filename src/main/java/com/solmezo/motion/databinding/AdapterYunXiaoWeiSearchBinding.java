package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.YunXiaoWeiSearchBean;

/**
 * Search result row with one bindable YunXiaoWeiSearchBean. It is stored in mItem and set through
 * setSearchBean.
 */
public abstract class AdapterYunXiaoWeiSearchBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    public AdapterYunXiaoWeiSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    @Bindable
    public YunXiaoWeiSearchBean mItem;
    public abstract void setSearchBean(@Nullable YunXiaoWeiSearchBean searchBean);
}
