/*
 * Wraps an inflated layout so callers get typed references to sixteen views, found once by
 * mapBindings and handed to the base class constructor. No view is bound to data: setVariable,
 * onFieldChange and executeBindings touch no view. The only state kept is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears under the object's lock.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.R;
import com.valratro.sdk.widget.roundwidget.QMUIRoundLinearLayout;
import com.valratro.sdk.widget.roundwidget.QMUIRoundRelativeLayout;
import com.valratro.sdk.widget.roundwidget.QMUIRoundTextView;

public class ActivityVideoShareEditBindingImpl extends ActivityVideoShareEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids take slots 1 to 16, and each index must match the cast that reads it in the
        // constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_2, 1);
        sViewsWithIds.put(R.id.action_button, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.third_image, 4);
        sViewsWithIds.put(R.id.third_text, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.bottom_round_layout, 7);
        sViewsWithIds.put(R.id.fourth_image, 8);
        sViewsWithIds.put(R.id.second_image_3, 9);
        sViewsWithIds.put(R.id.round_linear_layout, 10);
        sViewsWithIds.put(R.id.first_image_3, 11);
        sViewsWithIds.put(R.id.round_relative_layout, 12);
        sViewsWithIds.put(R.id.first_text, 13);
        sViewsWithIds.put(R.id.edit_text_2, 14);
        sViewsWithIds.put(R.id.second_text, 15);
        sViewsWithIds.put(R.id.round_text_view, 16);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityVideoShareEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 17 slots, the root plus the sixteen ids above; the count must stay
        // above the highest slot the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityVideoShareEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order; for example, round_text_view in slot 16 is
        // passed first. Keep each index paired with its cast.
        super(bindingComponent, root, 0
            , (QMUIRoundTextView) bindings[16]
            , (AppCompatEditText) bindings[14]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[9]
            , (ImageView) bindings[4]
            , (AppCompatImageView) bindings[8]
            , (ProgressBar) bindings[6]
            , (QMUIRoundLinearLayout) bindings[10]
            , (QMUIRoundLinearLayout) bindings[7]
            , (QMUIRoundRelativeLayout) bindings[12]
            , (AppCompatImageButton) bindings[2]
            , (Toolbar) bindings[1]
            , (TextView) bindings[3]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[5]
            );
        // Slot 0 is the root ConstraintLayout, which is not among the views the base class holds.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root before setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, but this runs in the constructor after field
                // initialisers. A new binding therefore holds 0x1 until executeBindings resets it.
                mDirtyFlags = 0x1L;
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
        // Returns true for every variable id without storing the value or marking anything dirty.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
