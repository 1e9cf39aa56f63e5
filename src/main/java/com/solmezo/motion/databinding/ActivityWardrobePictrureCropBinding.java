/*
 * Abstract base binding for a layout holding one UCropView. The generated subclass finds the view
 * and passes it here, and it is stored in the final cropView field.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.yalantis.ucrop.view.UCropView;

public abstract class ActivityWardrobePictrureCropBinding extends ViewDataBinding {
  @NonNull
  public final UCropView cropView;

  public ActivityWardrobePictrureCropBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UCropView cropView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
  }
}
