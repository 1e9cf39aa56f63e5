/*
 * Base for the search-result row binding. It holds the root LinearLayoutCompat and a bindable
 * YunXiaoWeiSearchBean stored in mItem. setSearchBean is left to subclasses to push the bean into
 * the views, and getSearchBean returns the stored field.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.YunXiaoWeiSearchBean;

public abstract class AdapterYunXiaoWeiSearchBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat llLayout;
    public AdapterYunXiaoWeiSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat llLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLayout = llLayout;
    }
    @Bindable
    public YunXiaoWeiSearchBean mItem;
    public abstract void setSearchBean(@Nullable YunXiaoWeiSearchBean searchBean);

    @Nullable
    public YunXiaoWeiSearchBean getSearchBean() {
        return mItem;
    }
}
