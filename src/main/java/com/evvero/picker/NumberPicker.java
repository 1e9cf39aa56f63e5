/*
 * Shows a bottom dialog with one wheel of evenly spaced integers and reports the chosen position
 * and number on OK. setRange builds the list and hands it to the OptionWheelLayout created during
 * construction.
 */
package com.evvero.picker;

import android.app.Activity;
import android.view.View;

import com.evvero.picker.contract.OnNumberPickedListener;
import com.evvero.picker.dialog.ModalDialog;
import com.evvero.picker.widget.OptionWheelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog picking a whole number from a range.
 */
public class NumberPicker extends ModalDialog {
    /**
     * Assigned in createBodyView before this class's field initializers run, so it has none.
     */
    protected OptionWheelLayout wheelLayout;
    private OnNumberPickedListener onNumberPickedListener;

    public NumberPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new OptionWheelLayout(activity);
        return wheelLayout;
    }

    /** The numbers min, min + step, ... up to max. */
    public void setRange(int min, int max, int step) {
        List<Integer> numbers = new ArrayList<>();
        // A step of zero or less is treated as 1, and max is included only when reached exactly.
        // For example, min 0, max 10, step 3 gives 0, 3, 6, 9, and a min above max gives an empty
        // wheel.
        for (int number = min; number <= max; number += Math.max(1, step)) {
            numbers.add(number);
        }
        wheelLayout.setData(numbers);
    }

    public void setDefaultValue(Object number) {
        wheelLayout.setDefaultValue(number);
    }

    public void setOnNumberPickedListener(OnNumberPickedListener listener) {
        onNumberPickedListener = listener;
    }

    @Override
    protected void onOk() {
        if (onNumberPickedListener != null) {
            // The cast holds for data from setRange, whose items are Integers.
            onNumberPickedListener.onNumberPicked(wheelLayout.getWheelView().getCurrentPosition(),
                    (Number) wheelLayout.getWheelView().getCurrentItem());
        }
    }
}
