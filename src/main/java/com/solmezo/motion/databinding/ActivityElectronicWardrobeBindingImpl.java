/*
 * Drives the visibility of five views from one bound variable, a selected tab number. The
 * constructor takes the views from the array mapBindings fills, clears their tags and calls
 * invalidateAll so a first bind is scheduled. setSelectedTab stores the value and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock
 * and, if either bit was set, passes each view a boolean through ViewBindingAdapters.setVisible:
 * imgAdd and imgEdit get true on tab 0, while tabSecond, mboundView4 and tvCancel get true on tab
 * 1.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.R;
import com.solmezo.motion.mvvm.customView.NoScrollViewPager;
import com.lihang.ShadowLayout;

import app.util.view.binding.ViewBindingAdapters;

public class ActivityElectronicWardrobeBindingImpl extends ActivityElectronicWardrobeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 15 are views found by layout id; slots 0 to 5 are not listed here, and the
        // casts in the constructor must use the same slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.button_close, 7);
        sViewsWithIds.put(R.id.count_text, 8);
        sViewsWithIds.put(R.id.container_layout, 9);
        sViewsWithIds.put(R.id.item_list, 10);
        sViewsWithIds.put(R.id.result_pager, 11);
        sViewsWithIds.put(R.id.ll_edit_delete, 12);
        sViewsWithIds.put(R.id.ll_edit_save, 13);
        sViewsWithIds.put(R.id.ll_edit_move, 14);
        sViewsWithIds.put(R.id.shadow_card, 15);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final View mboundView4;

    public ActivityElectronicWardrobeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 through 15, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityElectronicWardrobeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (AppCompatImageButton) bindings[7]
            , (ImageView) bindings[1]
            , (LinearLayoutCompat) bindings[9]
            , (LinearLayoutCompat) bindings[5]
            , (LinearLayoutCompat) bindings[12]
            , (LinearLayoutCompat) bindings[14]
            , (LinearLayoutCompat) bindings[13]
            , (NoScrollViewPager) bindings[11]
            , (RecyclerView) bindings[10]
            , (RelativeLayout) bindings[6]
            , (ShadowLayout) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        this.imgAdd.setTag(null);
        this.imgEdit.setTag(null);
        this.tabSecond.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        // The first bind runs even if setSelectedTab is never called: mSelectedTab is then null,
        // safeUnbox turns it into 0, and imgAdd and imgEdit get true while the other three get
        // false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 10 is the same id setSelectedTab passes to notifyPropertyChanged; other ids return
        // false, and a non-Integer value with id 10 fails at the cast.
        if (10 == variableId) {
            setSelectedTab((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedTab(@Nullable Integer SelectedTab) {
        this.mSelectedTab = SelectedTab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a setSelectedTab arriving during
            // a bind sets a new flag and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer selectedTab = mSelectedTab;
        boolean selectedTabEqual1 = false;
        boolean selectedTabEqual0 = false;

        // Example: selectedTab 1 makes selectedTabEqual1 true, so tabSecond, mboundView4 and
        // tvCancel get true and imgAdd and imgEdit get false; a value such as 2 makes both flags
        // false, so all five get false.
        if ((dirtyFlags & 0x3L) != 0) {
            int selectedTabInt = ViewDataBinding.safeUnbox(selectedTab);
            selectedTabEqual1 = selectedTabInt == 1;
            selectedTabEqual0 = selectedTabInt == 0;
        }

        // When neither bit was set, no view is touched at all.
        if ((dirtyFlags & 0x3L) != 0) {
                ViewBindingAdapters.setVisible(this.imgAdd, selectedTabEqual0);
                ViewBindingAdapters.setVisible(this.imgEdit, selectedTabEqual0);
                ViewBindingAdapters.setVisible(this.tabSecond, selectedTabEqual1);
                ViewBindingAdapters.setVisible(this.mboundView4, selectedTabEqual1);
                ViewBindingAdapters.setVisible(this.tvCancel, selectedTabEqual1);
        }
    }
    // dirty flag: 0x1 selectedTab changed, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
