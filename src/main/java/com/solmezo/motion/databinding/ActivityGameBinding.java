/*
 * An abstract binding base that declares no views and only passes its three constructor arguments
 * on to ViewDataBinding.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameBinding extends ViewDataBinding {

    public ActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
