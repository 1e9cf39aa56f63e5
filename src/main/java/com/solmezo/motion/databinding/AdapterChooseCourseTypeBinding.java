/*
 * Base for a course type binding. It holds the AppCompatTextView passed in by the subclass and a
 * bindable TagEntity, which getTagEntity returns and the abstract setTagEntity must store.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.TagEntity;

public abstract class AdapterChooseCourseTypeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textView;
    @Bindable
    public TagEntity mTagEntity;

    public AdapterChooseCourseTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setTagEntity(@Nullable TagEntity tagEntity);

    @Nullable
    public TagEntity getTagEntity() {
        return mTagEntity;
    }
}
