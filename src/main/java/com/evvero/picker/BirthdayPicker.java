/*
 * Shows a bottom dialog with year, month and day wheels limited to dates between a hundred years
 * ago and today, and reports the chosen date on OK. The dialog's construction calls
 * createBodyView, which installs a BirthdayProvider into a LinkageWheelLayout. The provider turns
 * wheel indexes into years, months and days and back again. setDefaultValue moves the wheels to a
 * date through the provider's find methods, and onOk reads the three current items back as
 * Integers.
 */
package com.evvero.picker;

import android.app.Activity;
import android.view.View;

import com.evvero.picker.contract.LinkageProvider;
import com.evvero.picker.contract.OnDatePickedListener;
import com.evvero.picker.dialog.ModalDialog;
import com.evvero.picker.widget.LinkageWheelLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A dialog picking a birthday: year, month and day wheels over the last hundred years, up to
 * today.
 */
public class BirthdayPicker extends ModalDialog {
    /**
     * Assigned by createBodyView while the superclass constructor runs, before this class's field
     * initializers; giving this field an initializer would overwrite the wheel layout with that
     * value.
     */
    protected LinkageWheelLayout wheelLayout;
    private OnDatePickedListener onDatePickedListener;

    public BirthdayPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new LinkageWheelLayout(activity);
        wheelLayout.setData(new BirthdayProvider());
        return wheelLayout;
    }

    /** month is 1 to 12. */
    public void setDefaultValue(int year, int month, int day) {
        // Works any time after construction, since the body is built then; out-of-range parts are
        // clamped, e.g. day 31 in a 30-day month selects day 30.
        wheelLayout.setDefaultValue(year, month, day);
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        onDatePickedListener = listener;
    }

    @Override
    protected void onOk() {
        if (onDatePickedListener != null) {
            // These casts hold because every item the provider supplies is an Integer built by
            // range.
            onDatePickedListener.onDatePicked((Integer) wheelLayout.getFirstWheelView().getCurrentItem(),
                    (Integer) wheelLayout.getSecondWheelView().getCurrentItem(),
                    (Integer) wheelLayout.getThirdWheelView().getCurrentItem());
        }
    }

    /** Years (oldest first), their months and the months' days, none after today. */
    private static final class BirthdayProvider implements LinkageProvider {
        /**
         * Captured once when the provider is built, so the latest selectable date is the day the
         * dialog was created.
         */
        private final Calendar today = Calendar.getInstance();
        private final int thisYear = today.get(Calendar.YEAR);

        @Override
        public boolean firstLevelVisible() {
            return true;
        }

        @Override
        public boolean thirdLevelVisible() {
            return true;
        }

        @Override
        public List<?> provideFirstData() {
            // 101 years, oldest first: index 0 is thisYear - 100 and index 100 is thisYear.
            return range(thisYear - 100, thisYear);
        }

        @Override
        public List<?> linkageSecondData(int firstIndex) {
            int year = thisYear - 100 + firstIndex;
            // Month values are 1-based while Calendar.MONTH is 0-based, hence the + 1; in the
            // current year the list stops at the current month.
            return range(1, year == thisYear ? today.get(Calendar.MONTH) + 1 : 12);
        }

        @Override
        public List<?> linkageThirdData(int firstIndex, int secondIndex) {
            int year = thisYear - 100 + firstIndex;
            int month = secondIndex + 1;
            Calendar first = Calendar.getInstance();
            // clear() drops the current time fields, so the date set next is exactly the first of
            // that month and getActualMaximum yields the month's length, e.g. 29 for February of a
            // leap year.
            first.clear();
            first.set(year, month - 1, 1);
            boolean current = year == thisYear && month == today.get(Calendar.MONTH) + 1;
            return range(1, current ? today.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        @Override
        public int findFirstIndex(Object firstValue) {
            // Maps a year to its index and clamps it into 0..100; a value that is not an Integer
            // selects the oldest year.
            return firstValue instanceof Integer ? clamp((Integer) firstValue - (thisYear - 100), 101) : 0;
        }

        @Override
        public int findSecondIndex(int firstIndex, Object secondValue) {
            return secondValue instanceof Integer ? clamp((Integer) secondValue - 1, linkageSecondData(firstIndex).size()) : 0;
        }

        @Override
        public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
            return thirdValue instanceof Integer
                    ? clamp((Integer) thirdValue - 1, linkageThirdData(firstIndex, secondIndex).size()) : 0;
        }

        /**
         * Keeps index within 0..size - 1; an empty list (size 0) still yields 0.
         */
        private static int clamp(int index, int size) {
            return Math.max(0, Math.min(index, size - 1));
        }

        /**
         * Inclusive at both ends; from greater than to gives an empty list.
         */
        private static List<Integer> range(int from, int to) {
            List<Integer> values = new ArrayList<>();
            for (int value = from; value <= to; value++) {
                values.add(value);
            }
            return values;
        }
    }
}
