/*
 * Abstract base binding for a header item that keeps no view references, only a bindable
 * AreaTitleBean field. setAreaTitle is left for the generated subclass to implement.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.area.AreaTitleBean;

public abstract class AdapterAreaHeadLayoutBinding extends ViewDataBinding {
  @Bindable
  public AreaTitleBean mAreaTitle;

  public AdapterAreaHeadLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAreaTitle(@Nullable AreaTitleBean areaTitle);
}
