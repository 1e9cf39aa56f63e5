/*
 * Base type for the joint-course user row binding. It holds the avatar image, the button text and
 * the name text, together with the CourseTogetherUserBean that is currently bound. A subclass
 * passes these views in through the constructor and implements setCourseUser, which updates
 * mCourseUser and schedules the texts to refresh.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterCourseTogetherUserBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgAvatar;

    @NonNull
    public final android.widget.TextView tvBtn;

    @NonNull
    public final android.widget.TextView nameText;

    /**
     * Null until setCourseUser runs; getCourseUser returns this field directly.
     */
    @Bindable
    public com.solmezo.motion.entity.home.CourseTogetherUserBean mCourseUser;

    public AdapterCourseTogetherUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgAvatar
        , android.widget.TextView tvBtn
        , android.widget.TextView nameText
    ) {
        // The subclass passes 0 for the local field count, since it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.tvBtn = tvBtn;
        this.nameText = nameText;
    }

    public abstract void setCourseUser(@Nullable com.solmezo.motion.entity.home.CourseTogetherUserBean courseUser);

    @Nullable
    public com.solmezo.motion.entity.home.CourseTogetherUserBean getCourseUser() {
        return mCourseUser;
    }
}
