/*
 * Fragment base that adds a view model and a data binding. onCreateView creates the view model
 * before the parent inflates the layout. onViewCreated then binds the inflated root, stores the
 * binding, lets the parent finish its setup, and only then calls initLiveData. getViewModel works
 * from onCreateView onward and getBinding from onViewCreated onward; earlier calls throw.
 */
package com.solmezo.motion.mvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseMVVMFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseAbstractFragment {

    public DB binding;

    public VM viewModel;

    public final DB getBinding() {
        DB db = this.binding;
        if (db != null) {
            return db;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final VM getViewModel() {
        VM vm = this.viewModel;
        if (vm != null) {
            return vm;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final void setBinding(DB db) {
        Intrinsics.checkNotNullParameter(db, "<set-?>");
        this.binding = db;
    }

    public final void setViewModel(VM vm) {
        Intrinsics.checkNotNullParameter(vm, "<set-?>");
        this.viewModel = vm;
    }

    public abstract VM createViewModel();

    public abstract void initLiveData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        setViewModel(createViewModel());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The root passed in must come from a data-binding layout, or bind yields null and the
        // next check throws.
        DB db = (DB) DataBindingUtil.bind(view);
        Intrinsics.checkNotNull(db);
        // Stored before super.onViewCreated, so parent setup that reaches getBinding finds it
        // already set.
        setBinding(db);
        super.onViewCreated(view, savedInstanceState);

        // Observers are attached last, after the views and binding exist, so a callback that
        // delivers a current value at once can already update them.
        initLiveData();
    }
}
