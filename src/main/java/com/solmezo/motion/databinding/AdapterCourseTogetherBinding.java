/*
 * Keeps references to the fifteen views of one course-together card, plus one bindable
 * CourseTogetherBean. The protected constructor hands the binding component, root and local field
 * count to ViewDataBinding, then stores each view in a final field. The bean lives in mShowBean
 * and is read through getShowBean. setShowBean is abstract, so a subclass decides how a bean
 * reaches the texts, the avatars and the rvUsers list.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solmezo.motion.entity.home.CourseTogetherBean;

/**
 * One course-together card: course texts, status, partner avatars and the joined users list.
 */
public abstract class AdapterCourseTogetherBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView imgOpen;

  /**
   * avatarImage to avatarImage5 are five separate fields rather than an array. Code that fills
   * them from a list must itself map index 0 to avatarImage and index 4 to avatarImage5, and must
   * handle lists shorter than five.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView avatarImage2;

  @NonNull
  public final ImageView avatarImage3;

  @NonNull
  public final ImageView avatarImage4;

  @NonNull
  public final ImageView avatarImage5;

  /**
   * This field is typed as LottieAnimationView, so callers drive it through Lottie's playback
   * methods rather than treating it as a plain ImageView.
   */
  @NonNull
  public final LottieAnimationView repairSuccessIcon;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final AppCompatImageView imgPartner;

  @NonNull
  public final AppCompatTextView tvAddCourse;

  @NonNull
  public final TextView combineDesText;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  public CourseTogetherBean mShowBean;

  protected AdapterCourseTogetherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent,
      AppCompatImageView imgOpen,
      ImageView avatarImage,
      ImageView avatarImage2,
      ImageView avatarImage3,
      ImageView avatarImage4,
      ImageView avatarImage5,
      LottieAnimationView repairSuccessIcon,
      RecyclerView rvUsers,
      AppCompatImageView imgPartner,
      AppCompatTextView tvAddCourse,
      TextView combineDesText,
      TextView courseNameText,
      TextView startTimeText,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.imgOpen = imgOpen;
    this.avatarImage = avatarImage;
    this.avatarImage2 = avatarImage2;
    this.avatarImage3 = avatarImage3;
    this.avatarImage4 = avatarImage4;
    this.avatarImage5 = avatarImage5;
    this.repairSuccessIcon = repairSuccessIcon;
    this.rvUsers = rvUsers;
    this.imgPartner = imgPartner;
    this.tvAddCourse = tvAddCourse;
    this.combineDesText = combineDesText;
    this.courseNameText = courseNameText;
    this.startTimeText = startTimeText;
    this.tvStatus = tvStatus;
  }

  public abstract void setShowBean(@Nullable CourseTogetherBean showBean);

  /**
   * Returns null while no bean is held.
   */
  @Nullable
  public CourseTogetherBean getShowBean() {
    return mShowBean;
  }
}
