/*
 * Base for a cooperation course binding. It holds an inner ConstraintLayout and two
 * AppCompatTextViews passed in by the subclass, plus a bindable TagEntity. getTagEntity returns
 * whatever the abstract setTagEntity last stored, or null before any set.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.TagEntity;

public abstract class AdapterCooperationCourseBinding extends ViewDataBinding {
    /**
     * Receives whatever view the subclass passes first. The base class itself does not require it
     * to be the binding's root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView extraText;
    @Bindable
    public TagEntity mTagEntity;

    public AdapterCooperationCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, AppCompatTextView nameText, AppCompatTextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.extraText = extraText;
    }
    public abstract void setTagEntity(@Nullable TagEntity tagEntity);

    @Nullable
    public TagEntity getTagEntity() {
        return mTagEntity;
    }
}
