/*
 * mapBindings collects the inflated views into an 18-slot array, and the constructor casts
 * seventeen of them into the base constructor's parameters, keeping slot 0 as the root
 * LinearLayout. Afterwards the binding only tracks whether a rebind is pending: dirtyFlags,
 * guarded by synchronizing on this, is set to 1 by invalidateAll, checked by hasPendingBindings
 * and zeroed by executeBindings, which writes no view values.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solmezo.motion.R;

public class ActivityUserBaseInfoBindingImpl extends ActivityUserBaseInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each listed id gets its own slot, 1 to 17; the root is not listed and is read from slot
        // 0.
        viewIdMap.put(R.id.iv_user_base_info_head, 1);
        viewIdMap.put(R.id.tv_user_info_tip, 2);
        viewIdMap.put(R.id.et_nick_name, 3);
        viewIdMap.put(R.id.rg_sex, 4);
        viewIdMap.put(R.id.rb_sex_female, 5);
        viewIdMap.put(R.id.rb_sex_male, 6);
        viewIdMap.put(R.id.tv_sex_title, 7);
        viewIdMap.put(R.id.tv_height_title, 8);
        viewIdMap.put(R.id.tv_nick_name_title, 9);
        viewIdMap.put(R.id.iv_height_icon, 10);
        viewIdMap.put(R.id.ruler_height, 11);
        viewIdMap.put(R.id.tv_user_height_value, 12);
        viewIdMap.put(R.id.tv_user_weight_value, 13);
        viewIdMap.put(R.id.iv_weight_icon, 14);
        viewIdMap.put(R.id.ruler_weight, 15);
        viewIdMap.put(R.id.tv_birthday, 16);
        viewIdMap.put(R.id.btn_user_base_info_next, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public ActivityUserBaseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot, 17, so every listed id has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }
    public ActivityUserBaseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the first is
        // slot 17 (R.id.btn_user_base_info_next) and the last is slot 13. Neighbours often share a
        // type, such as the ScaleRuleView slots 11 and 15 or the AppCompatTextView slots, so a
        // swapped index still compiles; a wrong view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[4]
            , (com.solmezo.motion.mvvm.customView.ScaleRuleView) bindings[11]
            , (com.solmezo.motion.mvvm.customView.ScaleRuleView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout once it has been mapped.
        this.linearLayout.setTag(null);
        // Registers this binding on root so it can be retrieved from the view.
        setRootTag(root);
        // Moves dirtyFlags from its all-ones initializer to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, so hasPendingBindings turns false without any view being
            // updated.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
