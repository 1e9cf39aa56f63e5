/*
 * Holds the living-course block without moving data into its views: setLivingBean only stores the
 * bean, and executeBindings only clears the dirty bits. The constructor maps five slots and passes
 * every one to the superclass, then clears the root's tag. Changes to the title, pager or panels
 * must go through the public view fields.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmezo.motion.R;

public class AdapterHomeMainLivingBindingImpl extends AdapterHomeMainLivingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tagLayout, titleText and llGoLive take slots 1 to 3. Id recyclerView takes slot 4 and
        // is cast to ViewPager2.
        sViewsWithIds.put(R.id.tagLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        // The leftPanel id becomes the llGoLive field.
        sViewsWithIds.put(R.id.leftPanel, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public AdapterHomeMainLivingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds five slots, 0 to 4, which the next constructor reads by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AdapterHomeMainLivingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view, passed as livingContainer.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root's tag is cleared; the other four views are found through the ids above.
        this.livingContainer.setTag(null);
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
        // Only id 1 is accepted, and any other id returns false.
        if (1 == variableId) {
            setLivingBean((com.solmezo.motion.entity.home.HomeCourseLivingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLivingBean(@Nullable com.solmezo.motion.entity.home.HomeCourseLivingBean courseLiving) {
        // No dirty bit or rebind request is issued, so a new bean does not cause a binding pass.
        this.mCourseLiving = courseLiving;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits makes hasPendingBindings return false, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
