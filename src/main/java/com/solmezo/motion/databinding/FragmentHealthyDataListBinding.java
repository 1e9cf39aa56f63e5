/*
 * Declares the healthy data page binding. It has fifteen view fields, including two PagerLineChart
 * charts, blood min, max and measure-time texts, weight high and low texts and a
 * SmartRefreshLayout. It also has four @Bindable values the layout can read. Each value has an
 * abstract setter that the subclass supplies and a concrete getter that returns one of the m
 * fields as stored, without any conversion.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solmezo.motion.entity.blood.BodyResult;
import com.solmezo.motion.entity.userdata.HealthyDetailBean;
import com.solmezo.motion.mvvm.customView.PagerLineChart;
import java.lang.Boolean;

/**
 * Healthy data list: blood and weight charts with their ranges, and the latest body detail values.
 */
public abstract class FragmentHealthyDataListBinding extends ViewDataBinding {
  @NonNull
  public final PagerLineChart bloodChart;

  @NonNull
  public final LinearLayoutCompat chartLayout;

  @NonNull
  public final LinearLayoutCompat bloodDataLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShadowLayout historyChart;

  @NonNull
  public final ShadowLayout onlineCard;

  @NonNull
  public final TextView tvBloodMax;

  @NonNull
  public final TextView tvBloodMeasureTime;

  @NonNull
  public final TextView tvBloodMin;

  @NonNull
  public final TextView tvDetailDate;

  @NonNull
  public final TextView tvIntegralTip;

  @NonNull
  public final TextView tvWeightHigh;

  @NonNull
  public final TextView sleepWeekData;

  @NonNull
  public final TextView tvWeightLow;

  @NonNull
  public final PagerLineChart weightChart;

  /**
   * This is a nullable Boolean, so null, true and false are three distinct states, and unboxing a
   * null read throws NullPointerException.
   */
  @Bindable
  public Boolean mShowChart;

  @Bindable
  public BodyResult mBodyResult;

  @Bindable
  public Boolean mOnline;

  @Bindable
  public HealthyDetailBean mDetail;

  /**
   * Views arrive in field order. The four bindable values are not parameters and start as null.
   */
  protected FragmentHealthyDataListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerLineChart bloodChart,
      LinearLayoutCompat chartLayout,
      LinearLayoutCompat bloodDataLayout,
      SmartRefreshLayout refreshLayout,
      ShadowLayout historyChart,
      ShadowLayout onlineCard,
      TextView tvBloodMax,
      TextView tvBloodMeasureTime,
      TextView tvBloodMin,
      TextView tvDetailDate,
      TextView tvIntegralTip,
      TextView tvWeightHigh,
      TextView sleepWeekData,
      TextView tvWeightLow,
      PagerLineChart weightChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodChart = bloodChart;
    this.chartLayout = chartLayout;
    this.bloodDataLayout = bloodDataLayout;
    this.refreshLayout = refreshLayout;
    this.historyChart = historyChart;
    this.onlineCard = onlineCard;
    this.tvBloodMax = tvBloodMax;
    this.tvBloodMeasureTime = tvBloodMeasureTime;
    this.tvBloodMin = tvBloodMin;
    this.tvDetailDate = tvDetailDate;
    this.tvIntegralTip = tvIntegralTip;
    this.tvWeightHigh = tvWeightHigh;
    this.sleepWeekData = sleepWeekData;
    this.tvWeightLow = tvWeightLow;
    this.weightChart = weightChart;
  }

  public abstract void setBloodEmpty(@Nullable Boolean bloodEmpty);

  /**
   * Returns mShowChart, so the value read here is whatever that field holds.
   */
  @Nullable
  public Boolean getBloodEmpty() {
    return mShowChart;
  }

  public abstract void setBloodResult(@Nullable BodyResult bloodResult);

  /**
   * Returns mBodyResult as stored, which is null unless something has assigned it.
   */
  @Nullable
  public BodyResult getBloodResult() {
    return mBodyResult;
  }

  public abstract void setWeightEmpty(@Nullable Boolean weightEmpty);

  /**
   * The getter and field names differ: this getter reads mOnline, so code calling getWeightEmpty
   * and code reading mOnline see the same value.
   */
  @Nullable
  public Boolean getWeightEmpty() {
    return mOnline;
  }

  public abstract void setHealthyDetail(@Nullable HealthyDetailBean healthyDetail);

  /**
   * Returns the HealthyDetailBean in mDetail, which is null unless something has assigned it.
   */
  @Nullable
  public HealthyDetailBean getHealthyDetail() {
    return mDetail;
  }
}
