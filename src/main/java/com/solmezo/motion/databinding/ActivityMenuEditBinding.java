/*
 * Abstract data-binding base holding final references to five views, including a RecyclerView and
 * a Toolbar; a subclass finds the views and passes them in through the constructor, which first
 * initialises ViewDataBinding with the component, root and observed-field count.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMenuEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton titleBack;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional and follow a different order from the field declarations; titleText
   * and tvEdit share a type, so swapping them still compiles and binds the wrong views.
   */
  public ActivityMenuEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatImageButton titleBack, Toolbar toolbar,
      TextView titleText, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBack = titleBack;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.tvEdit = tvEdit;
  }
}
