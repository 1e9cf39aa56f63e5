/*
 * Maps the views of a layout into the base class fields and binds nothing else, as the layout has
 * no variables. The constructor asks mapBindings for eight slots, with slot 0 the root
 * ConstraintLayout and slots 1 to 7 taken from the id table. It then clears the root tag and
 * schedules one bind that only resets the dirty flag.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.R;
import com.valratro.sdk.widget.roundwidget.QMUIRoundTextView;
import com.evvero.pose.camera.CameraSourcePreview;
import com.evvero.pose.graphic.GraphicOverlay;

public class ActivityGameControllerBindingImpl extends ActivityGameControllerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must agree with the indices the constructor casts; for example
        // R.id.camera_preview goes to slot 1, which is cast to CameraSourcePreview.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_preview, 1);
        sViewsWithIds.put(R.id.graphic_overlay, 2);
        sViewsWithIds.put(R.id.title_text_4, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.toolbar_2, 5);
        sViewsWithIds.put(R.id.action_button, 6);
        sViewsWithIds.put(R.id.round_text_view_2, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityGameControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must cover index 7, the highest slot in sViewsWithIds, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityGameControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each base field gets the slot of its layout id: btnExit is slot 7
        // (R.id.round_text_view_2), titleBack is slot 6 (R.id.action_button) and titleText is slot
        // 3 (R.id.title_text_4).
        super(bindingComponent, root, 0
            , (QMUIRoundTextView) bindings[7]
            , (GraphicOverlay) bindings[2]
            , (LinearLayout) bindings[4]
            , (CameraSourcePreview) bindings[1]
            , (AppCompatImageButton) bindings[6]
            , (Toolbar) bindings[5]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the single initial pass, after which hasPendingBindings reports false.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag only; the views keep whatever state the layout gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
