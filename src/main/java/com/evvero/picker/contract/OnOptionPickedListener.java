package com.evvero.picker.contract;

/**
 * An option picker's OK was tapped with this item.
 */
public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
