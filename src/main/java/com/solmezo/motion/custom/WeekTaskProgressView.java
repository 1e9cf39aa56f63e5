/*
 * Horizontal row of day cells for a week of task states. setData inflates one cell per list entry
 * and labels it by index starting from Monday. Each cell shows one of three markers chosen by the
 * entry's type, and its connector is coloured by whether that day is before today. Today's cell is
 * relabelled, and its visible marker is kept in targetView for other code to read.
 */
package com.solmezo.motion.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.WeekTaskItemBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Calendar;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeekTaskProgressView extends LinearLayout {

    /**
     * Index 0 is Monday and index 6 is Sunday; getWeekDayName throws IndexOutOfBoundsException
     * past 6, so setData accepts at most seven entries.
     */
    public final ArrayList<String> weekDayList;
    public Map<Integer, View> views;
    public View targetView;

    public final String getWeekDayName(int day) {
        String dayName = weekDayList.get(day);
        Intrinsics.checkNotNullExpressionValue(dayName, "weekDayList[day]");
        return dayName;
    }

    public WeekTaskProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.weekDayList = CollectionsKt.arrayListOf(new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"});
        this.views = new LinkedHashMap();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    // Calendar.DAY_OF_WEEK (周日 = 1) 转换为以周一为 0 的下标
    public final int toWeekIndex(int nowWeek) {
        // Calendar.DAY_OF_WEEK runs from Sunday 1 to Saturday 7: Monday 2 maps to 0, Saturday 7
        // maps to 5, and Sunday 1 gives -1, which becomes 6.
        int nowWeek_1 = nowWeek - 2;
        return nowWeek_1 < 0 ? 6 : nowWeek_1;
    }

    public WeekTaskProgressView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask drops attributeSet and bit 4 drops defStyleAttr before delegating.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final View getTargetView() {
        return this.targetView;
    }

    public final void setData(ArrayList<WeekTaskItemBean> list) {
        int next;
        Intrinsics.checkNotNullParameter(list, "list");
        // Clears earlier cells so repeated calls replace the row; targetView is not cleared, so it
        // keeps its old value when no cell matches today.
        removeAllViews();
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Today is read once per call, so the highlight follows the day on which setData last ran.
        int nowWeek = toWeekIndex(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        int size = list.size();
        for (int index = 0; index < size; index = next) {
            next = index + 1;
            WeekTaskItemBean weekTaskItemBean = list.get(index);
            // Inflated with attachToRoot false so the layout params come from this layout, and the
            // cell is added only at the end of the loop body.
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_week_task, this, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_week_day_name);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_week_day_complete);
            FrameLayout smileFrame = (FrameLayout) view.findViewById(R.id.fl_week_day_smile);
            FrameLayout normalFrame = (FrameLayout) view.findViewById(R.id.fl_week_day_normal);
            final View lineView = view.findViewById(R.id.view_right);
            textView.setText(getWeekDayName(index));
            int type = weekTaskItemBean.getType();
            // Type 0 shows the smile frame, type 1 shows the completion image, and any other value
            // shows the normal frame, so exactly one of the three stays visible.
            if (type != 0) {
                if (type == 1) {
                    imageView.setVisibility(View.VISIBLE);
                    smileFrame.setVisibility(View.GONE);
                    normalFrame.setVisibility(View.GONE);
                    if (nowWeek == index) {
                        this.targetView = imageView;
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                    smileFrame.setVisibility(View.GONE);
                    normalFrame.setVisibility(View.VISIBLE);
                    if (nowWeek == index) {
                        this.targetView = normalFrame;
                    }
                }
            } else {
                imageView.setVisibility(View.GONE);
                smileFrame.setVisibility(View.VISIBLE);
                normalFrame.setVisibility(View.GONE);
                if (nowWeek == index) {
                    this.targetView = smileFrame;
                }
            }
            // Days before today get the first line colour, and today and later days get the
            // second.
            if (nowWeek > index) {
                lineView.setBackgroundColor(Color.parseColor("#ff47dbdf"));
            } else {
                lineView.setBackgroundColor(Color.parseColor("#DBDBDB"));
            }
            if (nowWeek == index) {
                textView.setTextColor(Color.parseColor("#1ED4D9"));
                textView.setText("今天");
            }
            // The seventh cell keeps its inflated layout params and hides its connector; the
            // others get width 0 and weight 1, so they share the remaining width equally.
            if (index == 6) {
                lineView.setVisibility(View.GONE);
            } else {
                view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
            }
            addView(view);
        }
    }

    public final void setTargetView(View view) {
        this.targetView = view;
    }

    public WeekTaskProgressView(Context context) {
        // Mask 6 sets both bits, so the attributes become null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public WeekTaskProgressView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the attributes and sets only defStyleAttr to 0.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
