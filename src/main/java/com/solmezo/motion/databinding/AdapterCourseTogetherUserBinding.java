package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a joint-course user row: avatar, tip text and name, plus the
 * CourseTogetherUserBean they show.
 */
public abstract class AdapterCourseTogetherUserBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.widget.TextView btnTipText;

    @NonNull
    public final android.widget.TextView nameText;

    @Bindable
    public com.solmezo.motion.entity.home.CourseTogetherUserBean mCourseUser;

    public AdapterCourseTogetherUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatarImage
        , android.widget.TextView btnTipText
        , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.btnTipText = btnTipText;
        this.nameText = nameText;
    }

    public abstract void setCourseUser(@Nullable com.solmezo.motion.entity.home.CourseTogetherUserBean courseUser);
}
