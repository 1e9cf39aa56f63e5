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

/**
 * Holds sixteen views of this layout, several from the roundwidget package; all are handed in
 * through the constructor.
 */
public abstract class ActivityVideoShareEditBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundTextView roundTextView;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    /**
     * Typed as plain ImageView, so any of the AppCompatImageView views would also be accepted
     * here.
     */
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final AppCompatImageView fourthImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final QMUIRoundLinearLayout roundLinearLayout;
    /**
     * Same type as roundLinearLayout; only argument position tells them apart.
     */
    @NonNull
    public final QMUIRoundLinearLayout bottomRoundLayout;
    @NonNull
    public final QMUIRoundRelativeLayout roundRelativeLayout;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * @param bindingComponent [DataBindingComponent]
     * @param view The root of the layout.
     * @param roundTextView [QMUIRoundTextView]
     * @param editText [AppCompatEditText]
     * @param firstImage [AppCompatImageView]
     * @param secondImage [AppCompatImageView]
     * @param thirdImage [ImageView]
     * @param fourthImage [AppCompatImageView]
     * @param progressBar [ProgressBar]
     * @param roundLinearLayout [QMUIRoundLinearLayout]
     * @param bottomRoundLayout [QMUIRoundLinearLayout]
     * @param roundRelativeLayout [QMUIRoundRelativeLayout]
     * @param backButton [AppCompatImageButton]
     * @param toolbar [Toolbar]
     * @param titleText [TextView]
     * @param firstText [AppCompatTextView]
     * @param secondText [AppCompatTextView]
     * @param thirdText [AppCompatTextView]
     */
    public ActivityVideoShareEditBinding(Object bindingComponent, View view, int localFieldCount,
            @NonNull QMUIRoundTextView roundTextView, @NonNull AppCompatEditText editText,
            @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
            @NonNull ImageView thirdImage, @NonNull AppCompatImageView fourthImage,
            @NonNull ProgressBar progressBar, @NonNull QMUIRoundLinearLayout roundLinearLayout,
            @NonNull QMUIRoundLinearLayout bottomRoundLayout,
            @NonNull QMUIRoundRelativeLayout roundRelativeLayout,
            @NonNull AppCompatImageButton backButton, @NonNull Toolbar toolbar,
            @NonNull TextView titleText, @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText) {
        // Arguments bind purely by position. The two QMUIRoundLinearLayout fields, the three
        // AppCompatImageView fields and the three AppCompatTextView fields share types, so
        // misordered arguments compile and attach the wrong views.
        super(bindingComponent, view, localFieldCount);
        this.roundTextView = roundTextView;
        this.editText = editText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.progressBar = progressBar;
        this.roundLinearLayout = roundLinearLayout;
        this.bottomRoundLayout = bottomRoundLayout;
        this.roundRelativeLayout = roundRelativeLayout;
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
