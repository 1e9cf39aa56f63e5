/*
 * Holds typed references to the seventeen views of the base user info form. These run from the
 * circular head image and nick name field to the sex radio group and the two ScaleRuleView rulers
 * with their value labels. The protected constructor forwards the binding component, root and
 * local field count to ViewDataBinding and stores each view in a final field. The class carries no
 * bindable value, so screens drive the form only through these references.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.mvvm.customView.ScaleRuleView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base user info form: head image, nick name, sex, birthday and the height and weight rulers.
 */
public abstract class ActivityUserBaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUserBaseInfoNext;

  @NonNull
  public final AppCompatEditText etNickName;

  @NonNull
  public final AppCompatImageView ivHeightIcon;

  @NonNull
  public final AppCompatImageView ivWeightIcon;

  @NonNull
  public final CircleImageView ivUserBaseInfoHead;

  @NonNull
  public final AppCompatRadioButton rbSexFemale;

  @NonNull
  public final AppCompatRadioButton rbSexMale;

  @NonNull
  public final RadioGroup rgSex;

  /**
   * rulerHeight and rulerWeight are both ScaleRuleView, and their readouts live in
   * tvUserHeightValue and tvUserWeightValue. This class does not link a ruler to its label, so
   * keeping the two in step is left to the code that holds the binding.
   */
  @NonNull
  public final ScaleRuleView rulerHeight;

  @NonNull
  public final ScaleRuleView rulerWeight;

  @NonNull
  public final AppCompatTextView tvSexTitle;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final AppCompatTextView tvHeightTitle;

  @NonNull
  public final AppCompatTextView tvNickNameTitle;

  @NonNull
  public final AppCompatTextView tvUserInfoTip;

  @NonNull
  public final AppCompatTextView tvUserHeightValue;

  @NonNull
  public final AppCompatTextView tvUserWeightValue;

  /**
   * Takes seventeen arguments in a fixed order. Several share AppCompatTextView or
   * AppCompatImageView, so a caller that swaps two of them still compiles but fills the wrong
   * fields; for example, tvUserHeightValue could receive the weight label.
   */
  protected ActivityUserBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnUserBaseInfoNext,
      AppCompatEditText etNickName,
      AppCompatImageView ivHeightIcon,
      AppCompatImageView ivWeightIcon,
      CircleImageView ivUserBaseInfoHead,
      AppCompatRadioButton rbSexFemale,
      AppCompatRadioButton rbSexMale,
      RadioGroup rgSex,
      ScaleRuleView rulerHeight,
      ScaleRuleView rulerWeight,
      AppCompatTextView tvSexTitle,
      TextView tvBirthday,
      AppCompatTextView tvHeightTitle,
      AppCompatTextView tvNickNameTitle,
      AppCompatTextView tvUserInfoTip,
      AppCompatTextView tvUserHeightValue,
      AppCompatTextView tvUserWeightValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUserBaseInfoNext = btnUserBaseInfoNext;
    this.etNickName = etNickName;
    this.ivHeightIcon = ivHeightIcon;
    this.ivWeightIcon = ivWeightIcon;
    this.ivUserBaseInfoHead = ivUserBaseInfoHead;
    this.rbSexFemale = rbSexFemale;
    this.rbSexMale = rbSexMale;
    this.rgSex = rgSex;
    this.rulerHeight = rulerHeight;
    this.rulerWeight = rulerWeight;
    this.tvSexTitle = tvSexTitle;
    this.tvBirthday = tvBirthday;
    this.tvHeightTitle = tvHeightTitle;
    this.tvNickNameTitle = tvNickNameTitle;
    this.tvUserInfoTip = tvUserInfoTip;
    this.tvUserHeightValue = tvUserHeightValue;
    this.tvUserWeightValue = tvUserWeightValue;
  }
}
