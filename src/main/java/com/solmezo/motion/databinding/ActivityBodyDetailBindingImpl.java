/*
 * Shows the values of one BodyDataItemBean as text in fifteen views found purely by tag: a root
 * NestedScrollView and fourteen TextViews. setBodyDataItem or invalidateAll flags the binding
 * dirty and requests a rebind. executeBindings then clears the flags under a lock, reads eleven
 * values from the item, and turns each into a string by concatenation or date formatting. It
 * writes fourteen texts, so the weight, getMirrorBmi and getMirrorBfr strings each appear in two
 * views.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmezo.motion.entity.userdata.BodyDataItemBean;

import app.util.DateUtils2;

public class ActivityBodyDetailBindingImpl extends ActivityBodyDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all 15 views by their binding tags, so slots 0 to 14
        // match the mboundView numbers.
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a new bodyDataItem and bit 0x2 a full invalidation; the initial -1 is replaced
     * by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final TextView mboundView14;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView9;

    public ActivityBodyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots: the root at 0 and one per TextView from 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityBodyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up, because the abstract class holds only the variable.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Each setTag(null) removes the tag that mapBindings used to locate that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root so it can be looked up later from that view.
        setRootTag(root);
        // Sets bit 0x2 and requests the first pass, so the views are filled once even if
        // setBodyDataItem is never called.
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
        // Variable id 5 is the only one accepted and other ids return false. A non-null value of
        // another type fails the cast with ClassCastException.
        if (5 == variableId) {
            setBodyDataItem((BodyDataItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBodyDataItem(@Nullable BodyDataItemBean BodyDataItem) {
        this.mBodyDataItem = BodyDataItem;
        // Set under the lock shared with executeBindings, and before requestRebind, so the next
        // pass sees the new item.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding that variable 5 changed.
        notifyPropertyChanged(5);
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
            // Taking and clearing the flags in one locked step means a setter call made while this
            // pass runs flags a later pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at its zero value; if bodyDataItem is null the getters are skipped and
        // these zeros are what gets formatted.
        int bodyDataItemMirrorUvi = 0;
        float bodyDataItemMirrorVwc = 0f;
        java.lang.String bodyDataItemMirrorVwcJavaLangObjectNullBodyDataItemMirrorVwcFFloatWithSuffix = null;
        java.lang.String bodyDataItemMirrorUviJavaLangObject = null;
        float bodyDataItemMirrorBfr = 0f;
        java.lang.String bodyDataItemMirrorBfrJavaLangObjectNullBodyDataItemMirrorBfrFFloatWithSuffix = null;
        float bodyDataItemMirrorBmi = 0f;
        java.lang.String bodyDataItemMirrorBmiJavaLangObject = null;
        float bodyDataItemMirrorBm = 0f;
        java.lang.String bodyDataItemMirrorBmJavaLangObjectNullBodyDataItemMirrorBmFFloatWithSuffix = null;
        float bodyDataItemMirrorRom = 0f;
        java.lang.String bodyDataItemMirrorRomJavaLangObjectNullBodyDataItemMirrorRomFFloatWithSuffix = null;
        float bodyDataItemMirrorBmr = 0f;
        long bodyDataItemCrtTime = 0;
        float bodyDataItemMirrorSfr = 0f;
        java.lang.String bodyDataItemMirrorSfrJavaLangObjectNullBodyDataItemMirrorSfrFFloatWithSuffix = null;
        java.lang.String bodyDataItemMirrorBmrJavaLangObject = null;
        java.lang.String bodyDataItemParseTime = null;
        BodyDataItemBean bodyDataItem = mBodyDataItem;
        float bodyDataItemCalculationWeight = 0f;
        java.lang.String bodyDataItemCalculationWeightJavaLangObjectNullBodyDataItemCalculationWeightFFloatWithSuffix1 = null;
        float bodyDataItemMirrorPp = 0f;
        java.lang.String bodyDataItemMirrorPpJavaLangObjectNullBodyDataItemMirrorPpFFloatWithSuffix = null;

        // Runs on a new item (0x1) or after invalidateAll (0x2); with neither bit set, no string
        // is rebuilt and no view is written.
        if ((dirtyFlags & 0x3L) != 0) {



                // The null check guards only the getter calls. The string building after it still
                // runs, so a null item shows zeros rather than blank text.
                if (bodyDataItem != null) {
                    // read bodyDataItem.getMirrorUvi()
                    bodyDataItemMirrorUvi = bodyDataItem.getMirrorUvi();
                    // read bodyDataItem.getMirrorVwc()
                    bodyDataItemMirrorVwc = bodyDataItem.getMirrorVwc();
                    // read bodyDataItem.getMirrorRom()
                    bodyDataItemMirrorRom = bodyDataItem.getMirrorRom();
                    // read bodyDataItem.getCrtTime()
                    bodyDataItemCrtTime = bodyDataItem.getCrtTime();
                    // read bodyDataItem.getMirrorBfr()
                    bodyDataItemMirrorBfr = bodyDataItem.getMirrorBfr();
                    // read bodyDataItem.getMirrorSfr()
                    bodyDataItemMirrorSfr = bodyDataItem.getMirrorSfr();
                    // read bodyDataItem.getMirrorBmi()
                    bodyDataItemMirrorBmi = bodyDataItem.getMirrorBmi();
                    // read bodyDataItem.calculationWeight()
                    bodyDataItemCalculationWeight = bodyDataItem.calculationWeight();
                    // read bodyDataItem.getMirrorBmr()
                    bodyDataItemMirrorBmr = bodyDataItem.getMirrorBmr();
                    // read bodyDataItem.getMirrorPp()
                    bodyDataItemMirrorPp = bodyDataItem.getMirrorPp();
                    // read bodyDataItem.getMirrorBm()
                    bodyDataItemMirrorBm = bodyDataItem.getMirrorBm();
                }


                // read ("" + bodyDataItem.getMirrorUvi())
                bodyDataItemMirrorUviJavaLangObject = ("" + bodyDataItemMirrorUvi);
                // read (bodyDataItem.getMirrorVwc() + "%")
                bodyDataItemMirrorVwcJavaLangObjectNullBodyDataItemMirrorVwcFFloatWithSuffix = (bodyDataItemMirrorVwc + "%");
                // read (bodyDataItem.getMirrorRom() + "%")
                bodyDataItemMirrorRomJavaLangObjectNullBodyDataItemMirrorRomFFloatWithSuffix = (bodyDataItemMirrorRom + "%");
                // read (DateUtils2.INSTANCE.formatTimestamp(bodyDataItem.getCrtTime(), "yyyy年MM月dd日 HH:mm:ss"))
                bodyDataItemParseTime = (DateUtils2.INSTANCE.formatTimestamp(bodyDataItemCrtTime, "yyyy年MM月dd日 HH:mm:ss"));
                // read (bodyDataItem.getMirrorBfr() + "%")
                bodyDataItemMirrorBfrJavaLangObjectNullBodyDataItemMirrorBfrFFloatWithSuffix = (bodyDataItemMirrorBfr + "%");
                // read (bodyDataItem.getMirrorSfr() + "%")
                bodyDataItemMirrorSfrJavaLangObjectNullBodyDataItemMirrorSfrFFloatWithSuffix = (bodyDataItemMirrorSfr + "%");
                // read ("" + bodyDataItem.getMirrorBmi())
                bodyDataItemMirrorBmiJavaLangObject = ("" + bodyDataItemMirrorBmi);
                // read (bodyDataItem.calculationWeight() + "kg")
                bodyDataItemCalculationWeightJavaLangObjectNullBodyDataItemCalculationWeightFFloatWithSuffix1 = (bodyDataItemCalculationWeight + "kg");
                // read ("" + bodyDataItem.getMirrorBmr())
                bodyDataItemMirrorBmrJavaLangObject = ("" + bodyDataItemMirrorBmr);
                // read (bodyDataItem.getMirrorPp() + "%")
                bodyDataItemMirrorPpJavaLangObjectNullBodyDataItemMirrorPpFFloatWithSuffix = (bodyDataItemMirrorPp + "%");
                // read (bodyDataItem.getMirrorBm() + "%")
                bodyDataItemMirrorBmJavaLangObjectNullBodyDataItemMirrorBmFFloatWithSuffix = (bodyDataItemMirrorBm + "%");
        }
        // With a null item, the float zeros become "0.0kg" in mboundView1 and mboundView3 and
        // "0.0%" in the percentage views. The int uvi becomes "0" and getMirrorBmr's 0f becomes
        // "0.0".
        if ((dirtyFlags & 0x3L) != 0) {

            // Float concatenation uses Float.toString: a calculationWeight() of 65.5f gives
            // "65.5kg" and 70f gives "70.0kg". Values of 10 million or more switch to exponent
            // form, such as "1.0E7kg".
            TextViewBindingAdapter.setText(this.mboundView1, bodyDataItemCalculationWeightJavaLangObjectNullBodyDataItemCalculationWeightFFloatWithSuffix1);
            TextViewBindingAdapter.setText(this.mboundView10, bodyDataItemMirrorBmJavaLangObjectNullBodyDataItemMirrorBmFFloatWithSuffix);
            // getMirrorBmr is a float with no suffix, so 1400f shows as "1400.0".
            TextViewBindingAdapter.setText(this.mboundView11, bodyDataItemMirrorBmrJavaLangObject);
            // getMirrorUvi returns an int, so 3 becomes "3" with no decimal point, unlike the
            // float fields.
            TextViewBindingAdapter.setText(this.mboundView12, bodyDataItemMirrorUviJavaLangObject);
            TextViewBindingAdapter.setText(this.mboundView13, bodyDataItemMirrorSfrJavaLangObjectNullBodyDataItemMirrorSfrFFloatWithSuffix);
            TextViewBindingAdapter.setText(this.mboundView14, bodyDataItemMirrorPpJavaLangObjectNullBodyDataItemMirrorPpFFloatWithSuffix);
            // The timestamp goes to DateUtils2.formatTimestamp with a fixed pattern; when the item
            // is null it receives a crtTime of 0.
            TextViewBindingAdapter.setText(this.mboundView2, bodyDataItemParseTime);
            // mboundView3 shows the same weight string as mboundView1.
            TextViewBindingAdapter.setText(this.mboundView3, bodyDataItemCalculationWeightJavaLangObjectNullBodyDataItemCalculationWeightFFloatWithSuffix1);
            TextViewBindingAdapter.setText(this.mboundView4, bodyDataItemMirrorBmiJavaLangObject);
            // mboundView4 and mboundView6 share the getMirrorBmi string, and mboundView5 and
            // mboundView7 share the getMirrorBfr string; each string is computed once per pass.
            TextViewBindingAdapter.setText(this.mboundView5, bodyDataItemMirrorBfrJavaLangObjectNullBodyDataItemMirrorBfrFFloatWithSuffix);
            TextViewBindingAdapter.setText(this.mboundView6, bodyDataItemMirrorBmiJavaLangObject);
            TextViewBindingAdapter.setText(this.mboundView7, bodyDataItemMirrorBfrJavaLangObjectNullBodyDataItemMirrorBfrFFloatWithSuffix);
            // Percentage fields get a bare "%" suffix: a getMirrorRom of 12.5f gives "12.5%" and
            // 0f gives "0.0%".
            TextViewBindingAdapter.setText(this.mboundView8, bodyDataItemMirrorRomJavaLangObjectNullBodyDataItemMirrorRomFFloatWithSuffix);
            TextViewBindingAdapter.setText(this.mboundView9, bodyDataItemMirrorVwcJavaLangObjectNullBodyDataItemMirrorVwcFFloatWithSuffix);
        }
    }
}
