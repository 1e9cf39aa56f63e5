/*
 * Keeps typed references to the views of one plan search row: a cover image, an item container,
 * four text views and a divider. Each is set once by the subclass constructor.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One training plan in the search results.
 */
public abstract class PlanSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvJointlyPlanName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPeriod;

  @NonNull
  public final View viewDivider;

  /**
   * Views arrive by position only, so this order must match the casts of slots 1 to 7 in the
   * subclass.
   */
  protected PlanSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCover,
      LinearLayout llItem,
      TextView tvJointlyPlanName,
      TextView tvMoney,
      TextView tvPlanName,
      TextView tvPlanPeriod,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.llItem = llItem;
    this.tvJointlyPlanName = tvJointlyPlanName;
    this.tvMoney = tvMoney;
    this.tvPlanName = tvPlanName;
    this.tvPlanPeriod = tvPlanPeriod;
    this.viewDivider = viewDivider;
  }
}
