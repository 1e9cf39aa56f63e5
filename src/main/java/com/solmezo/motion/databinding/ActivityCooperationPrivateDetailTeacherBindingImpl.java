/*
 * Builds the coach-side course detail binding: the public constructor asks mapBindings for a
 * fifteen-slot array, casts slots 1 to 14 into the base fields and keeps slot 0 as the root
 * LinearLayout, then schedules a first rebind. Because no variables are stored and no fields
 * observed, setVariable and onFieldChange always report false and executeBindings writes nothing
 * to the views.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.R;

public class ActivityCooperationPrivateDetailTeacherBindingImpl extends ActivityCooperationPrivateDetailTeacherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // A new view needs a free slot here, a matching cast in the private constructor and a
        // larger array size in the public one.
        sViewsWithIds.put(R.id.btn_cancel_course, 1);
        sViewsWithIds.put(R.id.coach_description, 2);
        sViewsWithIds.put(R.id.coach_name, 3);
        sViewsWithIds.put(R.id.content_text, 4);
        sViewsWithIds.put(R.id.cover_image, 5);
        sViewsWithIds.put(R.id.date_text, 6);
        sViewsWithIds.put(R.id.duration_text, 7);
        sViewsWithIds.put(R.id.img_back, 8);
        sViewsWithIds.put(R.id.img_user, 9);
        sViewsWithIds.put(R.id.org_name, 10);
        sViewsWithIds.put(R.id.pay_status_text, 11);
        sViewsWithIds.put(R.id.price_text, 12);
        sViewsWithIds.put(R.id.tag_text, 13);
        sViewsWithIds.put(R.id.title_text, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCooperationPrivateDetailTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root at slot 0 plus the fourteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCooperationPrivateDetailTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces mDirtyFlags to 0x1 and requests a rebind, so hasPendingBindings is true from the
        // end of construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts no variable: every id is refused with false, so the caller knows nothing was
        // stored.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the same lock means an invalidateAll racing with this call
            // is either consumed here or leaves 0x1 for the next pass.
            mDirtyFlags = 0;
        }
    }
    // Dirty flag bits:
    // 0x1L: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
