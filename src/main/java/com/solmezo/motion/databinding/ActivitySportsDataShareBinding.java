/*
 * Keeps typed references to the twenty views of the body data share card, plus one bindable bean.
 * The protected constructor passes the binding component, root and local field count up to
 * ViewDataBinding, then stores every view in a final field. The bean is held in the field
 * bodyShare and read back through getBean. setBean is abstract, so a subclass decides how a new
 * bean reaches bodyShare and the views.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.BodyShareBean;

/**
 * Body data share card. The Impl writes three strings of the bean into the tagged text views.
 */
public abstract class ActivitySportsDataShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final LinearLayoutCompat llSave;

  @NonNull
  public final LinearLayoutCompat llWx;

  @NonNull
  public final LinearLayoutCompat llWxAction;

  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final ImageView shareTip;

  @NonNull
  public final AppCompatImageButton titleBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  /**
   * The field is named bodyShare, while its accessors are getBean and setBean. Code that reads the
   * field directly and code that calls getBean see the same object.
   */
  @Bindable
  public BodyShareBean bodyShare;

  /**
   * The twenty views arrive in this fixed order and are assigned one by one. Several neighbours
   * share the TextView type, so a caller that swaps two of them still compiles but fills the wrong
   * fields; for example, tvDay could end up holding the month view.
   */
  protected ActivitySportsDataShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHead,
      ImageView imgSex,
      LinearLayoutCompat llAction,
      LinearLayoutCompat llSave,
      LinearLayoutCompat llWx,
      LinearLayoutCompat llWxAction,
      ConstraintLayout rlContent,
      ImageView shareTip,
      AppCompatImageButton titleBack,
      Toolbar toolbar,
      TextView tvTitle,
      TextView completeText,
      TextView tvName,
      TextView dayText,
      TextView durationText,
      TextView tvWeek,
      TextView tvAll,
      TextView tvDate,
      TextView tvDay,
      TextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHead;
    this.imgSex = imgSex;
    this.llAction = llAction;
    this.llSave = llSave;
    this.llWx = llWx;
    this.llWxAction = llWxAction;
    this.rlContent = rlContent;
    this.shareTip = shareTip;
    this.titleBack = titleBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.completeText = completeText;
    this.tvName = tvName;
    this.dayText = dayText;
    this.durationText = durationText;
    this.tvWeek = tvWeek;
    this.tvAll = tvAll;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
  }

  public abstract void setBean(@Nullable BodyShareBean bean);

  /**
   * Returns whatever is in bodyShare, which is null before any bean is stored. Callers must check
   * it before reading the bean's fields.
   */
  @Nullable
  public BodyShareBean getBean() {
    return bodyShare;
  }
}
