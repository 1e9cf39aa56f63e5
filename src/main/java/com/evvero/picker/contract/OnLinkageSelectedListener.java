package com.evvero.picker.contract;

/**
 * The items under the indicator of a linkage wheel changed.
 */
public interface OnLinkageSelectedListener {
    void onLinkageSelected(Object first, Object second, Object third);
}
