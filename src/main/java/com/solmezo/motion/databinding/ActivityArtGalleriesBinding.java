/*
 * Declares the art galleries screen binding: thirty-one views held as final fields, each set once
 * by the constructor, plus a bindable state bean. The views are fifteen text views, eight image
 * views, five switches, an image button, a container and a seek bar. A subclass finds the views
 * and passes them in, and it implements setState to decide how the bean in mState reaches them.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.artgalleries.model.ArtGalleriesMessageBean;

public abstract class ActivityArtGalleriesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageBack;
    @NonNull
    public final AppCompatImageView imageShare;
    @NonNull
    public final ImageButton buttonClose;
    @NonNull
    public final AppCompatImageView imageArrow;
    @NonNull
    public final LinearLayoutCompat layoutContainer;
    /**
     * Each switch is followed by the image view of the same feature (sound, vibrate, light, sync
     * and push), both in the fields and in the constructor parameters.
     */
    @NonNull
    public final Switch switchSound;
    @NonNull
    public final AppCompatImageView imageSound;
    @NonNull
    public final Switch switchVibrate;
    @NonNull
    public final AppCompatImageView imageVibrate;
    @NonNull
    public final Switch switchLight;
    @NonNull
    public final AppCompatImageView imageLight;
    @NonNull
    public final Switch switchSync;
    @NonNull
    public final AppCompatImageView imageSync;
    @NonNull
    public final Switch switchPush;
    @NonNull
    public final AppCompatImageView imagePush;
    @NonNull
    public final AppCompatTextView textTitle;
    @NonNull
    public final AppCompatTextView textSubtitle;
    @NonNull
    public final TextView textLabelOne;
    @NonNull
    public final TextView textLabelTwo;
    @NonNull
    public final TextView textLabelThree;
    @NonNull
    public final AppCompatTextView textValueOne;
    @NonNull
    public final AppCompatTextView textValueTwo;
    @NonNull
    public final TextView textValueThree;
    @NonNull
    public final AppCompatTextView textValueFour;
    @NonNull
    public final TextView textNoteOne;
    @NonNull
    public final TextView textNoteTwo;
    @NonNull
    public final TextView textNoteThree;
    @NonNull
    public final AppCompatTextView textStatusOne;
    @NonNull
    public final AppCompatTextView textStatusTwo;
    @NonNull
    public final TextView textHint;
    @NonNull
    public final AppCompatSeekBar seekBarVolume;

    @Bindable
    public ArtGalleriesMessageBean mState;
    /**
     * The thirty-one view arguments must arrive in this exact order. Many share a type, such as
     * the eight AppCompatImageView and the five Switch parameters, so a swapped pair still
     * compiles but binds the wrong view.
     */
    public ActivityArtGalleriesBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView imageBack, AppCompatImageView imageShare, ImageButton buttonClose
        , AppCompatImageView imageArrow, LinearLayoutCompat layoutContainer, Switch switchSound
        , AppCompatImageView imageSound, Switch switchVibrate, AppCompatImageView imageVibrate
        , Switch switchLight, AppCompatImageView imageLight, Switch switchSync
        , AppCompatImageView imageSync, Switch switchPush, AppCompatImageView imagePush
        , AppCompatTextView textTitle, AppCompatTextView textSubtitle, TextView textLabelOne
        , TextView textLabelTwo, TextView textLabelThree, AppCompatTextView textValueOne
        , AppCompatTextView textValueTwo, TextView textValueThree, AppCompatTextView textValueFour
        , TextView textNoteOne, TextView textNoteTwo, TextView textNoteThree
        , AppCompatTextView textStatusOne, AppCompatTextView textStatusTwo, TextView textHint
        , AppCompatSeekBar seekBarVolume) {
        // localFieldCount goes to ViewDataBinding as the number of observable fields the binding
        // may listen to. super must run first, and each final field below is assigned exactly once
        // here.
        super(bindingComponent, root, localFieldCount);
        this.imageBack = imageBack;
        this.imageShare = imageShare;
        this.buttonClose = buttonClose;
        this.imageArrow = imageArrow;
        this.layoutContainer = layoutContainer;
        this.switchSound = switchSound;
        this.imageSound = imageSound;
        this.switchVibrate = switchVibrate;
        this.imageVibrate = imageVibrate;
        this.switchLight = switchLight;
        this.imageLight = imageLight;
        this.switchSync = switchSync;
        this.imageSync = imageSync;
        this.switchPush = switchPush;
        this.imagePush = imagePush;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textLabelOne = textLabelOne;
        this.textLabelTwo = textLabelTwo;
        this.textLabelThree = textLabelThree;
        this.textValueOne = textValueOne;
        this.textValueTwo = textValueTwo;
        this.textValueThree = textValueThree;
        this.textValueFour = textValueFour;
        this.textNoteOne = textNoteOne;
        this.textNoteTwo = textNoteTwo;
        this.textNoteThree = textNoteThree;
        this.textStatusOne = textStatusOne;
        this.textStatusTwo = textStatusTwo;
        this.textHint = textHint;
        this.seekBarVolume = seekBarVolume;
    }
    /**
     * Left abstract, so each concrete subclass chooses how a new bean is stored in mState and
     * pushed to the views; the annotation allows a null bean.
     */
    public abstract void setState(@Nullable ArtGalleriesMessageBean state);
}
