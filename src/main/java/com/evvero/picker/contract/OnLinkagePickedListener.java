package com.evvero.picker.contract;

/**
 * A linkage picker's OK was tapped with these items.
 */
public interface OnLinkagePickedListener {
    void onLinkagePicked(Object first, Object second, Object third);
}
