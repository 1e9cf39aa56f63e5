package com.evvero.picker.contract;

/**
 * A date picker's OK was tapped with this date (month 1 to 12).
 */
public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
