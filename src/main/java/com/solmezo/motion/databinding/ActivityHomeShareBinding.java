/*
 * An abstract binding base exposing an EditText and a TextView as public final fields, assigned
 * once from the subclass constructor in parameter order.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeShareBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputText;
    @NonNull
    public final TextView tvSubmit;

    public ActivityHomeShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText inputText, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputText = inputText;
        this.tvSubmit = tvSubmit;
    }
}
