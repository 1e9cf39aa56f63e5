/*
 * Shows a bottom dialog with a single wheel of arbitrary items and, on OK, reports the position
 * and item under the indicator. The wheel layout is built while the superclass constructor runs,
 * so setData and setDefaultValue can be called right after construction. Items are passed through
 * unchanged.
 */
package com.evvero.picker;

import android.app.Activity;
import android.view.View;

import com.evvero.picker.contract.OnOptionPickedListener;
import com.evvero.picker.dialog.ModalDialog;
import com.evvero.picker.widget.OptionWheelLayout;

import java.util.List;

/**
 * A dialog picking one item from a list.
 */
public class OptionPicker extends ModalDialog {
    /**
     * Assigned in createBodyView before this class's field initializers run, so it must keep
     * having none.
     */
    protected OptionWheelLayout wheelLayout;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new OptionWheelLayout(activity);
        return wheelLayout;
    }

    public void setData(List<?> data) {
        wheelLayout.setData(data);
    }

    public void setDefaultValue(Object item) {
        wheelLayout.setDefaultValue(item);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        onOptionPickedListener = listener;
    }

    public final OptionWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (onOptionPickedListener != null) {
            onOptionPickedListener.onOptionPicked(wheelLayout.getWheelView().getCurrentPosition(),
                    wheelLayout.getWheelView().getCurrentItem());
        }
    }
}
