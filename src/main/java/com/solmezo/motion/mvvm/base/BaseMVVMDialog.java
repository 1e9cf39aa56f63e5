/*
 * Dialog base that creates its view model and registers live-data observers as the first part of
 * onCreateView. Subclasses supply createViewModel and initLiveData, and getViewModel throws until
 * onCreateView has started.
 */
package com.solmezo.motion.mvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmezo.motion.base.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseMVVMDialog<VM extends BaseViewModel> extends BaseDialog {

    public VM viewModel;

    public abstract VM createViewModel();

    public abstract void initLiveData();

    public final VM getViewModel() {
        VM vm = this.viewModel;
        if (vm != null) {
            return vm;
        }
        // The preceding call always throws, so this null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final void setViewModel(VM vm) {
        Intrinsics.checkNotNullParameter(vm, "<set-?>");
        this.viewModel = vm;
    }

    @Override // com.solmezo.motion.base.BaseDialog
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view model is set before initLiveData so the observers can read it. Both run before
        // super.onCreateView, so no view exists for them yet.
        setViewModel(createViewModel());
        initLiveData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
