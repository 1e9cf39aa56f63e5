/*
 * Binds an ArtAddGalleriesViewModel's selectedCount counter to the screen's badge and unlock text.
 * setViewModel and changes of the observable counter each set a dirty bit and request a rebind.
 * executeBindings then reads the count, writes it as the badge text and passes count > 0 to the
 * unlock view's visibility and enabled state. The bits 0x1 (counter changed), 0x2 (new model) and
 * 0x4 (full invalidation) all lead to the same single update path.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.util.view.binding.ViewBindingAdapters;
import com.solmezo.motion.R;

public class ActivityArtMaterialLibraryBindingImpl extends ActivityArtMaterialLibraryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views reached only by id fill slots 3 to 8; slots 1 and 2 hold the two bound text
        // views, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.header_layout, 4);
        sViewsWithIds.put(R.id.button_close, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager_2, 7);
        sViewsWithIds.put(R.id.tab_container, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityArtMaterialLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, two bound texts and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityArtMaterialLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the selectedCount observable.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.solmezo.motion.mvvm.customView.StatusBar) bindings[3]
            , (com.solmezo.motion.custom.tablayout.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoUnlock.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is within the 0x7 mask, so the first pass after construction or invalidation
                // reads the model fresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is handled; anything else returns false.
        if (21 == variableId) {
            setViewModel((com.solmezo.motion.mvvm.viewmodel.artGalleries.ArtAddGalleriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solmezo.motion.mvvm.viewmodel.artGalleries.ArtAddGalleriesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of id 21 before scheduling the rebind that will read the new model.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSelectedCount(androidx.databinding.ObservableInt ViewModelSelectedCount, int fieldId) {
        // Id 0 is reported when the ObservableInt value is set; the true result makes the library
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelSelectedCount = null;
        java.lang.String viewModelSelectedCountBadgeTextMViewModelSelectedCountAndroidTextString = null;
        com.solmezo.motion.mvvm.viewmodel.artGalleries.ArtAddGalleriesViewModel viewModel = this.mViewModel;
        int viewModelSelectedCountGet = 0;
        boolean viewModelSelectedCountGetBadgeViewViewViewGONEViewBadgeViewViewVISIBLE = false;

        // Every dirty bit leads here, so the count is reread whether the model or only its counter
        // changed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedCount
                    viewModelSelectedCount = viewModel.getSelectedCount();
                }
                // Moves the listener to the current model's counter so its later set calls reach
                // onFieldChange.
                updateRegistration(0, viewModelSelectedCount);

                if (viewModelSelectedCount != null) {
                    // read viewModel.selectedCount.get()
                    viewModelSelectedCountGet = viewModelSelectedCount.get();
                }
                // read String.valueOf(viewModel.selectedCount.get())
                viewModelSelectedCountBadgeTextMViewModelSelectedCountAndroidTextString = java.lang.String.valueOf(viewModelSelectedCountGet);
                // read viewModel.selectedCount.get() > 0
                viewModelSelectedCountGetBadgeViewViewViewGONEViewBadgeViewViewVISIBLE = (viewModelSelectedCountGet) > (0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The same boolean drives visibility and enabled state, so the unlock view is disabled
            // whenever the count is not above zero.
            ViewBindingAdapters.setVisible(this.tvGoUnlock, viewModelSelectedCountGetBadgeViewViewViewGONEViewBadgeViewViewVISIBLE);
            this.tvGoUnlock.setEnabled(viewModelSelectedCountGetBadgeViewViewViewGONEViewBadgeViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, viewModelSelectedCountBadgeTextMViewModelSelectedCountAndroidTextString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
