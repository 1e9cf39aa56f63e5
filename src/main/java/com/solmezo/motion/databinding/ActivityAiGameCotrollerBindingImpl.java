/*
 * Generated binding for the game controller layout. The static table maps eight view ids to slots
 * 1 to 8, mapBindings fills nine slots with the root at 0, and the constructor passes them to the
 * base in its parameter order. No variables are declared, so a binding pass only clears the dirty
 * flag.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solmezo.motion.R;

public class ActivityAiGameCotrollerBindingImpl extends ActivityAiGameCotrollerBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Every child view is found by id, so only the root at slot 0 has a binding tag to clear
    // below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.img_play_controller, 1);
    sViewsWithIds.put(R.id.controller_layout, 2);
    sViewsWithIds.put(R.id.iv_volume_jia, 3);
    sViewsWithIds.put(R.id.iv_volume, 4);
    sViewsWithIds.put(R.id.iv_volume_jian, 5);
    sViewsWithIds.put(R.id.iv_brightness_less, 6);
    sViewsWithIds.put(R.id.iv_brightness_plus, 7);
    sViewsWithIds.put(R.id.iv_course_close, 8);
  }
  /**
   * Holds -1 until invalidateAll sets 0x1; either value makes hasPendingBindings return true.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public ActivityAiGameCotrollerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ActivityAiGameCotrollerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      // No variables exist here, so every id is reported as accepted and the argument is ignored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to write, so clearing the flag is the whole pass, after which
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
