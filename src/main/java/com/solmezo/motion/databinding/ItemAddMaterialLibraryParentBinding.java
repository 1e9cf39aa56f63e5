/*
 * Declares the data-binding class for the item_add_material_library_parent layout, keeping its
 * three TextViews and its RecyclerView in final fields set once by the constructor. Both inflate
 * methods end in ViewDataBinding.inflateInternal with that layout resource; the three-argument
 * form supplies DataBindingUtil's default component.
 */
package com.solmezo.motion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.solmezo.motion.R;

public abstract class ItemAddMaterialLibraryParentBinding extends ViewDataBinding {
  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView tvChangeBatch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Passes the binding component, root view and count of observed local fields to ViewDataBinding,
   * then stores the four child views chosen by the subclass.
   */
  public ItemAddMaterialLibraryParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView secondText, TextView thirdText, TextView tvChangeBatch,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.tvChangeBatch = tvChangeBatch;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemAddMaterialLibraryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout into root, adding it to root when attachToRoot is true, and returns it
   * typed as this binding, using the given component, which may be null.
   */
  @Deprecated
  @NonNull
  public static ItemAddMaterialLibraryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddMaterialLibraryParentBinding>inflateInternal(inflater, R.layout.item_add_material_library_parent, root, attachToRoot, component);
  }
}
