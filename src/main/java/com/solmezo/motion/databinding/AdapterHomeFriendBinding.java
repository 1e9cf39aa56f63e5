/*
 * Declares the friend row's two image views and its chat text view, with a bindable friend entry
 * whose abstract setter the Impl class implements. getFriend returns the last stored entry, or
 * null before any is set.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.FriendEntity;

public abstract class AdapterHomeFriendBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView sexIcon;

    @NonNull
    public final TextView tvChat;

    @Bindable
    public FriendEntity.DataBean mFriend;

    public AdapterHomeFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,ImageView imgIcon, ImageView sexIcon, TextView tvChat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;

        this.sexIcon = sexIcon;

        this.tvChat = tvChat;

    }
    public abstract void setFriend(@Nullable FriendEntity.DataBean friend);

    @Nullable
    public FriendEntity.DataBean getFriend() {
        return mFriend;
    }


}
