/*
 * Declares the views and the single bindable BloodMessageBean that a subclass binds. The subclass
 * supplies every view through the constructor and implements setBloodMessage. The view fields are
 * final and are assigned once from the constructor arguments, in parameter order.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.blood.BloodMessageBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBloodGlucoseDetectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgUserIcon;

  @NonNull
  public final LinearLayoutCompat llDiabetesType;

  @NonNull
  public final LinearLayoutCompat llFastingBloodSugar;

  @NonNull
  public final LinearLayoutCompat llUserDrug;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView tvBottomBtn;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  /**
   * Read by executeBindings. If it is null, every bound text is set to null and false is passed
   * for llUserDrug's visibility.
   */
  @Bindable
  public BloodMessageBean mBloodMessage;

  /**
   * Takes the views in a fixed parameter order, and the subclass decides which mapped view fills
   * each one, so a field's name need not match its layout id. _localFieldCount is passed through
   * to ViewDataBinding as the number of observable fields it tracks.
   */
  public ActivityBloodGlucoseDetectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, ImageView imgEdit, ImageView imgUserIcon,
      LinearLayoutCompat llDiabetesType, LinearLayoutCompat llFastingBloodSugar,
      LinearLayoutCompat llUserDrug, SmartRefreshLayout refreshLayout, TextView textFirst,
      TextView tvBottomBtn, TextView textThird, TextView textFourth, TextView textFifth,
      TextView textSixth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.imgUserIcon = imgUserIcon;
    this.llDiabetesType = llDiabetesType;
    this.llFastingBloodSugar = llFastingBloodSugar;
    this.llUserDrug = llUserDrug;
    this.refreshLayout = refreshLayout;
    this.textFirst = textFirst;
    this.tvBottomBtn = tvBottomBtn;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
  }

  /**
   * ActivityBloodGlucoseDetectionBindingImpl stores the bean, marks it dirty, notifies property
   * callbacks and schedules a rebind.
   */
  public abstract void setBloodMessage(@Nullable BloodMessageBean bloodMessage);

  /**
   * Returns the stored bean as is without starting a binding pass; it is null unless a bean has
   * been assigned.
   */
  @Nullable
  public BloodMessageBean getBloodMessage() {
    return mBloodMessage;
  }
}
