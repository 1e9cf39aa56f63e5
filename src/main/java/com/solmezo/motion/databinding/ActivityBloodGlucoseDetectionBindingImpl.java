/*
 * Fills views from one BloodMessageBean. setBloodMessage or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under a
 * lock, reads five values from the bean when any bit in 0x3 is set, and writes four texts plus one
 * visibility flag. Sixteen views are mapped: slots 0 to 5 hold the root and the views with
 * expressions, and slots 6 to 15 come from ids and are only handed to the superclass.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.blood.BloodMessageBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.view.binding.ViewBindingAdapters;

public class ActivityBloodGlucoseDetectionBindingImpl extends ActivityBloodGlucoseDetectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 6 because slots 0 to 5 are taken by the root and by the views that
        // carry binding expressions.
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.iv_second, 7);
        sViewsWithIds.put(R.id.iv_third, 8);
        sViewsWithIds.put(R.id.text_fifth, 9);
        sViewsWithIds.put(R.id.text_first, 10);
        sViewsWithIds.put(R.id.text_fourth, 11);
        sViewsWithIds.put(R.id.text_sixth, 12);
        sViewsWithIds.put(R.id.layout_first, 13);
        sViewsWithIds.put(R.id.layout_second, 14);
        sViewsWithIds.put(R.id.iv_first, 15);
    }
    /**
     * Bit 0x1 marks a new bloodMessage and bit 0x2 a full invalidation; the -1 only lasts until
     * the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView4;

    public ActivityBloodGlucoseDetectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityBloodGlucoseDetectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // imgBack, imgEdit and imgUserIcon receive the views with ids iv_first, iv_second and
        // iv_third. llDiabetesType and llFastingBloodSugar receive layout_first and layout_second.
        super(bindingComponent, root, 0
            , (ImageView) bindings[15]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayoutCompat) bindings[13]
            , (LinearLayoutCompat) bindings[14]
            , (LinearLayoutCompat) bindings[3]
            , (SmartRefreshLayout) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            );
        // Clears the tag on each view that has an expression, tvBottomBtn and textThird included,
        // after mapBindings has used those tags to find them.
        this.llUserDrug.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvBottomBtn.setTag(null);
        this.textThird.setTag(null);
        setRootTag(root);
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
        // Only variable id 4 is accepted and any other id returns false. A non-null value that is
        // not a BloodMessageBean throws ClassCastException at the cast.
        if (4 == variableId) {
            setBloodMessage((BloodMessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBloodMessage(@Nullable BloodMessageBean BloodMessage) {
        this.mBloodMessage = BloodMessage;
        // The bit is set under the same lock executeBindings uses, and before requestRebind, so
        // the scheduled pass sees it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property callbacks registered on this binding that variable 4 changed.
        notifyPropertyChanged(4);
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
            // Copies and clears the flags in one locked step. A setter call made during this pass
            // then sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean bloodMessageIsDiabetes = false;
        BloodMessageBean bloodMessage = mBloodMessage;
        java.lang.String bloodMessageFastingBloodSugar = null;
        java.lang.String bloodMessageParseBottomText = null;
        java.lang.String bloodMessageParseDiabetesType = null;
        java.lang.String bloodMessageParseDrug = null;

        // For example, after setBloodMessage the flags are 0x1 and 0x1 & 0x3 is 1, and after
        // invalidateAll they are 0x2 and 0x2 & 0x3 is 2, so both paths reach the reads.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bloodMessage != null) {
                    // read bloodMessage.parseBottomText()
                    bloodMessageParseBottomText = bloodMessage.parseBottomText();
                    // read bloodMessage.isDiabetes()
                    bloodMessageIsDiabetes = bloodMessage.isDiabetes();
                    // read bloodMessage.parseDiabetesType()
                    bloodMessageParseDiabetesType = bloodMessage.parseDiabetesType();
                    // read bloodMessage.getFastingBloodSugar()
                    bloodMessageFastingBloodSugar = bloodMessage.getFastingBloodSugar();
                    // read bloodMessage.parseDrug()
                    bloodMessageParseDrug = bloodMessage.parseDrug();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes run under the same mask as the reads, so a pass never updates the views with
            // values it did not just compute.
            ViewBindingAdapters.setVisible(this.llUserDrug, bloodMessageIsDiabetes);
            TextViewBindingAdapter.setText(this.mboundView2, bloodMessageFastingBloodSugar);
            TextViewBindingAdapter.setText(this.mboundView4, bloodMessageParseDrug);
            TextViewBindingAdapter.setText(this.tvBottomBtn, bloodMessageParseBottomText);
            TextViewBindingAdapter.setText(this.textThird, bloodMessageParseDiabetesType);
        }
    }
}
