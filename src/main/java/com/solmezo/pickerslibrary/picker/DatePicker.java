/*
 * A dialog with two linked wheels, year then month, limited to a start and an end year-month, that
 * reports the chosen pair as strings on OK. The setters only store values; show builds a
 * RangeProvider from the stored range and puts the wheels on the stored selection, so setters
 * affect the wheels only if called before show. RangeProvider works out each year's months from
 * the range bounds. onOk reads the wheels' current Integer items and passes them on to a listener
 * that implements OnYearMonthPickListener.
 */
package com.solmezo.pickerslibrary.picker;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.evvero.picker.contract.LinkageProvider;
import com.evvero.picker.dialog.ModalDialog;
import com.evvero.picker.widget.LinkageWheelLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A dialog picking a year and month between a start and an end date (mode YEAR_MONTH, the one
 * mode the screens use). Months are 1 to 12.
 */
public class DatePicker extends ModalDialog {
    public static final int YEAR_MONTH = 1;

    private LinkageWheelLayout wheelLayout;
    /**
     * The range runs from January 2000 to December 2100 until setRangeStart or setRangeEnd changes
     * it.
     */
    private int startYear = 2000, startMonth = 1;
    private int endYear = 2100, endMonth = 12;
    /**
     * Both start at the current year and 1-based month, and setSelectedItem can replace them.
     */
    private int selectedYear, selectedMonth;
    private OnDatePickListener onDatePickListener;

    public DatePicker(Activity activity, int mode) {
        super(activity);
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 turns 0 (January) into 1 to match the month
        // wheel.
        selectedMonth = today.get(Calendar.MONTH) + 1;
    }

    @Override
    protected View createBodyView() {
        // show and onOk use this field, so the body view has to exist before either of them runs.
        wheelLayout = new LinkageWheelLayout(activity);
        return wheelLayout;
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        // With no window, the gravity is not applied.
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    public void setTopLineVisible(boolean visible) {
        topLineView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // The range's day is not used: there is no day wheel.
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    /** Fills the wheels from the range, on the selected item, then shows the dialog. */
    @Override
    public void show() {
        // A new provider on each show reads the range fields as they are at that moment.
        wheelLayout.setData(new RangeProvider());
        // A selection outside the range lands on the first item, since indexIn maps a missing
        // value to 0; e.g. year 2019 with a 2020 start selects 2020.
        wheelLayout.setDefaultValue(selectedYear, selectedMonth, null);
        super.show();
    }

    @Override
    protected void onOk() {
        // The wheels hold the Integer items from range, so 7 becomes "7", not "07".
        String year = String.valueOf(wheelLayout.getFirstWheelView().<Integer>getCurrentItem());
        String month = String.valueOf(wheelLayout.getSecondWheelView().<Integer>getCurrentItem());
        // A listener that implements only OnDatePickListener gets no call.
        if (onDatePickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(year, month);
        }
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    /** Years of the range and their months, none before the start or after the end. */
    private final class RangeProvider implements LinkageProvider {
        @Override
        public boolean firstLevelVisible() {
            return true;
        }

        @Override
        public boolean thirdLevelVisible() {
            return false;
        }

        @Override
        public List<?> provideFirstData() {
            return range(startYear, endYear);
        }

        @Override
        public List<?> linkageSecondData(int firstIndex) {
            // The years are consecutive from startYear, so adding the wheel index to startYear
            // gives the year.
            int year = startYear + firstIndex;
            // Only the first year starts at startMonth and only the last ends at endMonth; e.g.
            // 2020-05 to 2021-03 gives months 5 to 12 for 2020 and 1 to 3 for 2021, and a
            // single-year range applies both bounds.
            return range(year == startYear ? startMonth : 1, year == endYear ? endMonth : 12);
        }

        @Override
        public List<?> linkageThirdData(int firstIndex, int secondIndex) {
            // Empty because the third level is hidden.
            return new ArrayList<>();
        }

        @Override
        public int findFirstIndex(Object firstValue) {
            return indexIn(provideFirstData(), firstValue);
        }

        @Override
        public int findSecondIndex(int firstIndex, Object secondValue) {
            return indexIn(linkageSecondData(firstIndex), secondValue);
        }

        @Override
        public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
            return 0;
        }

        private int indexIn(List<?> values, Object value) {
            // indexOf gives -1 for a value that is not in the list; this clamps it to the first
            // item.
            return Math.max(0, values.indexOf(value));
        }

        private List<Integer> range(int from, int to) {
            List<Integer> values = new ArrayList<>();
            // Both ends are included; a from greater than to gives an empty list.
            for (int value = from; value <= to; value++) {
                values.add(value);
            }
            return values;
        }
    }
}
