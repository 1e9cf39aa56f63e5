/*
 * Bottom-sheet base that creates its view model and sets up its live-data observers before the
 * parent builds the view. Subclasses supply createViewModel and initLiveData. getViewModel throws
 * if it is used before onCreateView has run.
 */
package com.solmezo.motion.mvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseMVVMBottomSheetDialog<VM extends BaseViewModel> extends BaseBottomSheetDialog {

    public VM viewModel;

    public final VM getViewModel() {
        VM vm = this.viewModel;
        if (vm != null) {
            return vm;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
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
        // Both steps run on every onCreateView, before any view exists. createViewModel is called
        // again each time, and observers set in initLiveData cannot reach views yet.
        setViewModel(createViewModel());
        initLiveData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
