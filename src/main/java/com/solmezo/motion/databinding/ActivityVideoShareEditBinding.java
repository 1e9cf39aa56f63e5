/*
 * Holds sixteen typed view references on top of ViewDataBinding, covering text, image, layout,
 * progress and toolbar views. A subclass passes every view through the single constructor, which
 * assigns each parameter to the field of the same name in declaration order. The fields are final,
 * so they keep the views given at construction and are never reassigned afterwards.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.valratro.sdk.widget.roundwidget.QMUIRoundLinearLayout;
import com.valratro.sdk.widget.roundwidget.QMUIRoundRelativeLayout;
import com.valratro.sdk.widget.roundwidget.QMUIRoundTextView;

public abstract class ActivityVideoShareEditBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundTextView btnEdit;
    @NonNull
    public final AppCompatEditText etTitle;
    /**
     * ivCover, ivDelVideo and ivVideoFrame share AppCompatImageView, and the ImageView parameter
     * for thirdImage also accepts one, so only argument position tells these four apart.
     */
    @NonNull
    public final AppCompatImageView ivCover;
    @NonNull
    public final AppCompatImageView ivDelVideo;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final AppCompatImageView ivVideoFrame;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final QMUIRoundLinearLayout rlAddCover;
    /**
     * Same type as rlAddCover; only argument position tells them apart.
     */
    @NonNull
    public final QMUIRoundLinearLayout rlAddVideo;
    /**
     * roundRelativeLayout is the only QMUIRoundRelativeLayout and btnEdit the only
     * QMUIRoundTextView, so neither can be passed in the wrong position without a compile error.
     */
    @NonNull
    public final QMUIRoundRelativeLayout roundRelativeLayout;
    @NonNull
    public final AppCompatImageButton titleBack;
    @NonNull
    public final Toolbar toolbar;
    /**
     * titleText is a plain TextView, while tvDelCover, secondText and thirdText are
     * AppCompatTextView; an AppCompatTextView fits any of these four positions, so a swap still
     * compiles.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView tvDelCover;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * @param bindingComponent [DataBindingComponent]
     * @param view The root of the layout.
     * @param btnEdit [QMUIRoundTextView]
     * @param etTitle [AppCompatEditText]
     * @param ivCover [AppCompatImageView]
     * @param ivDelVideo [AppCompatImageView]
     * @param thirdImage [ImageView]
     * @param ivVideoFrame [AppCompatImageView]
     * @param progressBar [ProgressBar]
     * @param rlAddCover [QMUIRoundLinearLayout]
     * @param rlAddVideo [QMUIRoundLinearLayout]
     * @param roundRelativeLayout [QMUIRoundRelativeLayout]
     * @param titleBack [AppCompatImageButton]
     * @param toolbar [Toolbar]
     * @param titleText [TextView]
     * @param tvDelCover [AppCompatTextView]
     * @param secondText [AppCompatTextView]
     * @param thirdText [AppCompatTextView]
     */
    public ActivityVideoShareEditBinding(Object bindingComponent, View view, int localFieldCount,
            @NonNull QMUIRoundTextView btnEdit, @NonNull AppCompatEditText etTitle,
            @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivDelVideo,
            @NonNull ImageView thirdImage, @NonNull AppCompatImageView ivVideoFrame,
            @NonNull ProgressBar progressBar, @NonNull QMUIRoundLinearLayout rlAddCover,
            @NonNull QMUIRoundLinearLayout rlAddVideo,
            @NonNull QMUIRoundRelativeLayout roundRelativeLayout,
            @NonNull AppCompatImageButton titleBack, @NonNull Toolbar toolbar,
            @NonNull TextView titleText, @NonNull AppCompatTextView tvDelCover,
            @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText) {
        // super must run first; ViewDataBinding keeps bindingComponent and view, and
        // localFieldCount sizes its array of observed-field listeners.
        super(bindingComponent, view, localFieldCount);
        // @NonNull is annotation-only, so a null argument is stored here without any check.
        this.btnEdit = btnEdit;
        this.etTitle = etTitle;
        this.ivCover = ivCover;
        this.ivDelVideo = ivDelVideo;
        this.thirdImage = thirdImage;
        this.ivVideoFrame = ivVideoFrame;
        this.progressBar = progressBar;
        this.rlAddCover = rlAddCover;
        this.rlAddVideo = rlAddVideo;
        this.roundRelativeLayout = roundRelativeLayout;
        this.titleBack = titleBack;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.tvDelCover = tvDelCover;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
