package com.evvero.picker.contract;

/**
 * A number picker's OK was tapped with this number.
 */
public interface OnNumberPickedListener {
    void onNumberPicked(int position, Number item);
}
