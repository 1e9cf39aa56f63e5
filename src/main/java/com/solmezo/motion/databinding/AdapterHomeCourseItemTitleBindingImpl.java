/*
 * Binds a course section title row from a HomeCourseTitleBean. Because sViewsWithIds is null, none
 * of the five views is found by id. Two go to the superclass as icon and tvAll, and the rest are
 * kept as local fields. setTitleBean and invalidateAll raise bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock, then writes visibility and
 * text to every bound view in one pass. No observable fields are tracked, so edits inside a bound
 * bean show only after it is set again or the binding is invalidated.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.view.binding.ViewBindingAdapters;

public class AdapterHomeCourseItemTitleBindingImpl extends AdapterHomeCourseItemTitleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
     @NonNull
    public final android.widget.FrameLayout mboundView0;
     @NonNull
    public final android.view.View mboundView1;
     @NonNull
    public final android.widget.TextView mboundView3;

    public AdapterHomeCourseItemTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 4 cover the root, mboundView1, icon, mboundView3 and tvAll.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AdapterHomeCourseItemTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes icon and bindings[4] becomes tvAll. A different view type at either
        // index makes the cast throw.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAll.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind request sees every field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask that executeBindings tests, so assigning it forces
                // a full pass even before any title bean is set.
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
        // Any other id returns false and leaves the bound bean unchanged.
        boolean variableSet = true;
        // 1 is the id of the bound title bean variable
        if (1 == variableId) {
            setTitleBean((com.solmezo.motion.entity.home.HomeCourseTitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleBean(@Nullable com.solmezo.motion.entity.home.HomeCourseTitleBean TitleBean) {
        // Stores the bean first, then raises bit 0x1, notifies property 1 and requests a rebind.
        // Null is allowed and clears the row on the next pass.
        this.mTitleBean = TitleBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observed local fields, so nothing reaching here can mark
        // the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter called afterwards raises a fresh bit and
        // gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // titleBean.title
        java.lang.String titleBeanTitle = null;
        // TitleBean.getAllButtonText(titleBeanStyleType)
        java.lang.String titleBeanGetAllButtonTextTitleBeanStyleType = null;
        // titleBean
        com.solmezo.motion.entity.home.HomeCourseTitleBean titleBean = mTitleBean;
        // titleBean.isFirst()
        boolean titleBeanIsFirst = false;
        // titleBean.showAllButton
        boolean titleBeanShowAllButton = false;
        // titleBean.styleType
        int titleBeanStyleType = 0;

        // With a null bean the title clears, the icon, mboundView1 and tvAll are hidden, and
        // getAllButtonText is called with style 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // isFirst, title, showAllButton and styleType are read only from a non-null bean.
                // Otherwise they keep false, null, false and 0.
                if (titleBean != null) {
                    // read titleBean.isFirst()
                    titleBeanIsFirst = titleBean.isFirst();
                    // read titleBean.title
                    titleBeanTitle = titleBean.getTitle();
                    // read titleBean.showAllButton
                    titleBeanShowAllButton = titleBean.getShowAllButton();
                    // read titleBean.styleType
                    titleBeanStyleType = titleBean.getStyleType();
                }


                // read TitleBean.getAllButtonText(titleBeanStyleType)
                titleBeanGetAllButtonTextTitleBeanStyleType = com.solmezo.motion.entity.home.HomeCourseTitleBean.getAllButtonText(titleBeanStyleType);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon and mboundView1 share the isFirst flag, so they are always shown or hidden
            // together.
            ViewBindingAdapters.setVisible(this.icon, titleBeanIsFirst);
            ViewBindingAdapters.setVisible(this.mboundView1, titleBeanIsFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, titleBeanTitle);
            // tvAll gets its visibility and its text from two separate fields. Its text is set
            // even while it is hidden.
            ViewBindingAdapters.setVisible(this.tvAll, titleBeanShowAllButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAll, titleBeanGetAllButtonTextTitleBeanStyleType);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBean
        flag 1 (0x2L): null
    flag mapping end*/
}
