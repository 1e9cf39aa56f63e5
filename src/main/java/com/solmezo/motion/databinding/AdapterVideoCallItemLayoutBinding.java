/*
 * Declares the five views and the bindable VideoCallFriendBean for a video-call friend row. The
 * concrete subclass passes the views into the constructor and implements setFriendBean. The views
 * are exposed as public final fields and the bean through getFriendBean.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterVideoCallItemLayoutBinding extends ViewDataBinding {

    /**
     * The bean from the last setFriendBean call, null until one is set.
     */
    @Bindable
    public com.solmezo.motion.entity.videoCall.VideoCallFriendBean mFriendBean;

    public AdapterVideoCallItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatImageView iconImage
        , @NonNull androidx.appcompat.widget.AppCompatImageView ivHead
        , @NonNull android.widget.RelativeLayout rlVideoCallItem
        , @NonNull androidx.appcompat.widget.AppCompatImageView switchCallStatus
        , @NonNull androidx.appcompat.widget.AppCompatTextView nickNameText) {
        // Stores each view in its matching field. The order follows these parameters, not the
        // subclass's slot numbers.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.ivHead = ivHead;
        this.rlVideoCallItem = rlVideoCallItem;
        this.switchCallStatus = switchCallStatus;
        this.nickNameText = nickNameText;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHead;
    @NonNull
    public final android.widget.RelativeLayout rlVideoCallItem;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView switchCallStatus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nickNameText;
    public abstract void setFriendBean(@Nullable com.solmezo.motion.entity.videoCall.VideoCallFriendBean friendBean);

    @Nullable
    public com.solmezo.motion.entity.videoCall.VideoCallFriendBean getFriendBean() {
        return mFriendBean;
    }
}
