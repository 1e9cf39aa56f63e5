/*
 * Text view that loads the fonts/semi.ttf asset in each of its three constructors and applies it,
 * so every instance shows that typeface, whether it is built in code or from XML.
 */
package com.solmezo.motion.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class NumberTextView extends AppCompatTextView {
    public NumberTextView(@NonNull Context context) {
        super(context);
        setFont(context);
    }

    private void setFont (Context context){
        // A new Typeface is created from the asset on every construction, and
        // Typeface.createFromAsset throws if the asset cannot be found.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),"fonts/semi.ttf");
        this.setTypeface(typeface);
    }

    public NumberTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public NumberTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }
}
