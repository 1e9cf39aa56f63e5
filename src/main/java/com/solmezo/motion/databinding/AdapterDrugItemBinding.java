/*
 * Declares the views and bindable variables of a drug list row: a check icon, the container and
 * the name text, plus a selected flag and a DrugBean. Subclasses implement the two setters, which
 * store the value and schedule a rebind.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.blood.DrugBean;

public abstract class AdapterDrugItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkView;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final TextView nameView;
    /**
     * A boxed Boolean, so it can be null; the subclass unboxes null as false.
     */
    @Bindable
    public Boolean mSelected;
    @Bindable
    public DrugBean mDrug;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the views arrive
     * already cast, in this parameter order.
     */
    public AdapterDrugItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkView
            , LinearLayoutCompat container, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkView = checkView;
        this.container = container;
        this.nameView = nameView;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setDrug(@Nullable DrugBean Drug);
}
