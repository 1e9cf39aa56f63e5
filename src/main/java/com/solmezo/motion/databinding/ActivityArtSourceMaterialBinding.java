/*
 * Gives a screen typed handles to the source material layout's views, so it can reach the pager,
 * the tabs and both bottom bars without id lookups. ViewDataBinding owns the root view and
 * rebinding; this class adds only final view fields, each set once in the constructor.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Source material screen: two tabs over a pager, with a normal and an edit bottom bar.
 */
public abstract class ActivityArtSourceMaterialBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageView tabFirst;

  @NonNull
  public final ImageView tabSecond;

  @NonNull
  public final ImageButton ivEdit;

  @NonNull
  public final LinearLayoutCompat llAllCheck;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final RelativeLayout normalLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUnlockNow;

  /**
   * A subclass must pass the twelve views in this order: each argument lands in the field of the
   * same position, and swapping two views of the same type, such as tvSave and tvSubmit, would
   * still compile but wire the wrong view.
   */
  protected ActivityArtSourceMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgBack,
      ImageView tabFirst,
      ImageView tabSecond,
      ImageButton ivEdit,
      LinearLayoutCompat llAllCheck,
      ViewPager2 viewPager,
      RelativeLayout editLayout,
      RelativeLayout normalLayout,
      TextView tvDelete,
      TextView tvSave,
      TextView tvSubmit,
      TextView tvUnlockNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.ivEdit = ivEdit;
    this.llAllCheck = llAllCheck;
    this.viewPager = viewPager;
    this.editLayout = editLayout;
    this.normalLayout = normalLayout;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
    this.tvSubmit = tvSubmit;
    this.tvUnlockNow = tvUnlockNow;
  }
}
