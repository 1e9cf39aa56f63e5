/*
 * Declares the views and the bindable VideoCallHeadBean for a video-call header layout. The
 * concrete subclass supplies the view instances through the constructor and implements setHeadBean
 * to store the bean and refresh the views. Callers reach the views through the public final fields
 * and the bean through getHeadBean.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterVideoCallHeadLayoutBinding extends ViewDataBinding {

    @Bindable
    public com.solmezo.motion.entity.videoCall.VideoCallHeadBean mHeadBean;

    public AdapterVideoCallHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatImageView avatar
        , @NonNull androidx.appcompat.widget.AppCompatImageView statusIcon
        , @NonNull androidx.appcompat.widget.LinearLayoutCompat iconTipsLayout
        , @NonNull androidx.appcompat.widget.AppCompatTextView badgeText
        , @NonNull androidx.appcompat.widget.AppCompatTextView levelText
        , @NonNull androidx.appcompat.widget.AppCompatTextView macText
        , @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText
        , @NonNull androidx.appcompat.widget.AppCompatTextView textUnFind
        , @NonNull androidx.appcompat.widget.AppCompatTextView remainingTimeText) {
        // Each view argument is stored as given in its matching final field. The subclass passes
        // them in this parameter order, not in the order of its binding slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.statusIcon = statusIcon;
        this.iconTipsLayout = iconTipsLayout;
        this.badgeText = badgeText;
        this.levelText = levelText;
        this.macText = macText;
        this.subtitleText = subtitleText;
        this.textUnFind = textUnFind;
        this.remainingTimeText = remainingTimeText;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusIcon;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat iconTipsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView badgeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView levelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView macText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textUnFind;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView remainingTimeText;
    /**
     * The subclass stores the bean in mHeadBean, marks it dirty and requests a rebind. Null is
     * accepted.
     */
    public abstract void setHeadBean(@Nullable com.solmezo.motion.entity.videoCall.VideoCallHeadBean headBean);

    @Nullable
    public com.solmezo.motion.entity.videoCall.VideoCallHeadBean getHeadBean() {
        return mHeadBean;
    }
}
