/*
 * Binds the home welcome header from a Top bean: avatar image, today and week task markers with
 * their texts, and the welcome message. Nine views are gathered, two of them by id. Three go to
 * the superclass and six stay as local fields. setTop and invalidateAll raise dirty bits and
 * request a rebind. executeBindings clears the bits under the lock, reads the bean once and writes
 * all six bound views together, calling the static Top text helpers even when no bean is set.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmezo.motion.R;

import app.util.view.binding.ViewBindingAdapters;

public class AdapterHomeCourseTopWelcomeBindingImpl extends AdapterHomeCourseTopWelcomeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 7 and 8 hold the top layout and the bottom-margin view. They are passed to the
        // superclass as llWeekTask and weekTaskView.
        sViewsWithIds.put(R.id.top_layout, 7);
        sViewsWithIds.put(R.id.pro_bottom_margin, 8);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.ImageView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;

    public AdapterHomeCourseTopWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots. 7 and 8 come from the id table, and the constructor reads 0 to 6 as the
        // remaining bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AdapterHomeCourseTopWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the three views passed up, only welcomeText is written by executeBindings. The other
        // two are stored and never touched here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.welcomeText.setTag(null);
        setRootTag(root);
        // Last, so the requested rebind sees every field set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, forcing one full pass even before setTop is called.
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
        // Other ids return false. A non-Top value for id 1 fails the cast.
        boolean variableSet = true;
        // 1 is the id of the bound top variable
        if (1 == variableId) {
            setTop((com.solmezo.motion.entity.home.Top) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTop(@Nullable com.solmezo.motion.entity.home.Top Top) {
        // Writes the field before raising bit 0x1, so the scheduled rebind reads the new Top. Null
        // is accepted.
        this.mTop = Top;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed local fields exist, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a setTop made after it raises a
        // new bit and gets a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // top.weekTask
        boolean topWeekTask = false;
        // Top.getWeekTaskStr(topWeekTask, topWeekTaskFinishCount, topWeekTaskTotalCount)
        java.lang.String topGetWeekTaskStrTopWeekTaskTopWeekTaskFinishCountTopWeekTaskTotalCount = null;
        // top
        com.solmezo.motion.entity.home.Top top = mTop;
        // top.todayTask
        boolean topTodayTask = false;
        // top.headImageUrl
        java.lang.String topHeadImageUrl = null;
        // top.weekTaskTotalCount
        int topWeekTaskTotalCount = 0;
        // Top.getTodayTaskStr(topTodayTask)
        java.lang.String topGetTodayTaskStrTopTodayTask = null;
        // top.weekTaskFinishCount
        int topWeekTaskFinishCount = 0;
        // top.welcomeContent
        java.lang.String topWelcomeContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Top both task flags are false, the counts are 0 and the URL and
                // welcome text are null. getWeekTaskStr(false, 0, 0) and getTodayTaskStr(false)
                // still run and supply the two texts.
                if (top != null) {
                    // read top.weekTask
                    topWeekTask = top.getWeekTask();
                    // read top.todayTask
                    topTodayTask = top.getTodayTask();
                    // read top.headImageUrl
                    topHeadImageUrl = top.getHeadImageUrl();
                    // read top.weekTaskTotalCount
                    topWeekTaskTotalCount = top.getWeekTaskTotalCount();
                    // read top.weekTaskFinishCount
                    topWeekTaskFinishCount = top.getWeekTaskFinishCount();
                    // read top.welcomeContent
                    topWelcomeContent = top.getWelcomeContent();
                }


                // read Top.getWeekTaskStr(topWeekTask, topWeekTaskFinishCount, topWeekTaskTotalCount)
                topGetWeekTaskStrTopWeekTaskTopWeekTaskFinishCountTopWeekTaskTotalCount = com.solmezo.motion.entity.home.Top.getWeekTaskStr(topWeekTask, topWeekTaskFinishCount, topWeekTaskTotalCount);
                // read Top.getTodayTaskStr(topTodayTask)
                topGetTodayTaskStrTopTodayTask = com.solmezo.motion.entity.home.Top.getTodayTaskStr(topTodayTask);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar goes through the same loadImage adapter as the course cover but with true
            // as the third argument. A null URL is passed through as is.
            ViewBindingAdapters.loadImage(this.mboundView1, topHeadImageUrl, true, 0, 0);
            // Each task marker's selected state follows the same boolean that feeds its text
            // helper, so the icon and text change together.
            ViewBindingAdapters.setSelected(this.mboundView3, topTodayTask);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, topGetTodayTaskStrTopTodayTask);
            ViewBindingAdapters.setSelected(this.mboundView5, topWeekTask);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, topGetWeekTaskStrTopWeekTaskTopWeekTaskFinishCountTopWeekTaskTotalCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeText, topWelcomeContent);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
    flag mapping end*/
}
