/*
 * Binds one CourseTogetherUserBean to a user row, filling the button text from parseBtnTip and the
 * name text from parseName. The constructor maps four slots, where slot 0 is the root, 1 and 2 are
 * the bound texts and 3 is the avatar found by id. setCourseUser sets dirty bit 0x1 and requests a
 * rebind, and executeBindings takes and clears the flags under the lock and then writes both texts
 * whenever bit 0x1 or 0x2 is set.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solmezo.motion.R;

public class AdapterCourseTogetherUserBindingImpl extends AdapterCourseTogetherUserBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their binding indices
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The avatar has an id but no expression; slot 3 reaches the base constructor as imgAvatar
        // and is never bound here.
        sViewsWithIds.put(R.id.avatar_image, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public AdapterCourseTogetherUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, since the highest index used is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AdapterCourseTogetherUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root layout is slot 0 and the only view kept in this class; its tag is cleared along
        // with the two bound texts, while the avatar keeps its tag.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBtn.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Ensures one initial pass, which with no user sets both texts to null, shown as empty.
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
        // Id 1 must carry a CourseTogetherUserBean; any other id is rejected with false.
        boolean variableSet = true;
        // 1 is the id of the course user variable
        if (1 == variableId) {
            setCourseUser((com.solmezo.motion.entity.home.CourseTogetherUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseUser(@Nullable com.solmezo.motion.entity.home.CourseTogetherUserBean CourseUser) {
        // Replacing the user sets bit 0x1, and the pass that follows reads the new reference into
        // a local.
        this.mCourseUser = CourseUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Edits made inside the bean are not observed; call setCourseUser again to show them.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String courseUserParseName = null;
        com.solmezo.motion.entity.home.CourseTogetherUserBean courseUser = mCourseUser;
        java.lang.String courseUserParseBtnTip = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user neither parse method runs and both texts are set to null.
                if (courseUser != null) {
                    // read courseUser.parseBtnTip()
                    courseUserParseBtnTip = courseUser.parseBtnTip();
                    // read courseUser.parseName()
                    courseUserParseName = courseUser.parseName();
                }
        }
        // Both texts are rewritten on every pass, even when only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtn, courseUserParseBtnTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, courseUserParseName);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
