/*
 * Declares the one bindable BodyDataItemBean of a layout whose views are bound entirely by the
 * subclass, which implements setBodyDataItem; no views are exposed as fields.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.userdata.BodyDataItemBean;

public abstract class ActivityBodyDetailBinding extends ViewDataBinding {
  @Bindable
  public BodyDataItemBean mBodyDataItem;

  public ActivityBodyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBodyDataItem(@Nullable BodyDataItemBean bodyDataItem);
}
