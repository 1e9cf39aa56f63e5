/*
 * Renders one row per list adapter under Robolectric and reads back the text of one view in it.
 * Each item is parsed from a small JSON string with Gson, so it carries only the fields its row
 * needs. row() attaches the adapter to a fresh RecyclerView, gives the list a fixed size and lays
 * it out so the row is created and bound, then returns the text the binding wrote.
 */
package com.solmezo.motion.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.ixreno.bluetoothmanager.GetContent;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.CourseNetPrivateHomeEntity;
import com.solmezo.motion.entity.GroupCourseHomeListEntity;
import com.solmezo.motion.entity.GroupTagList;
import com.solmezo.motion.entity.RecommendTeacherListEntity;
import com.solmezo.motion.entity.SelectCourseListEntity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RowAdaptersTest {

    /**
     * Rows are inflated from this context, so the attributes their layouts resolve come from
     * AppTheme rather than from the bare application.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * Fields left out of a JSON string stay at their Java defaults, null or zero, so each item is
     * as sparse as its row allows.
     */
    private final Gson gson = new Gson();

    /** Each list adapter shows a row for one plain item, with the item's text where its row puts it. */
    @Test
    public void eachAdapterShowsARowForAPlainItem() {
        // The process start creates the Bluetooth library's provider, which the device state the tag rows read needs.
        Robolectric.setupContentProvider(GetContent.class);
        assertEquals("Morning yoga", row(new CourseGroupNewAdapter(), gson.fromJson(
            "{\"start\":\"08:00\",\"end\":\"09:00\",\"title\":\"Morning yoga\",\"nums\":10,\"currentNums\":2,\"tags\":[\"Yoga\"]}",
            GroupCourseHomeListEntity.DataBean.class), R.id.tv_course_title));
        // The expected title is the one inside the nested channel object, not the one on the entry
        // in data.
        assertEquals("Private coaching", row(new CoursePrivateAdapter(), gson.fromJson(
            "{\"channel\":{\"title\":\"Private coaching\"},\"data\":[{\"title\":\"Coach Lin\"}]}",
            CourseNetPrivateHomeEntity.DataBean.class), R.id.tv_item_course_sel_title));
        assertEquals("Yoga", row(new CourseTagNewAdapter(),
            gson.fromJson("{\"name\":\"Yoga\"}", GroupTagList.DataBean.ItemsBean.class), R.id.chip_course_tag_name));
        assertEquals("Yoga", row(new HomeRightMenuFilterTagAdapter(),
            gson.fromJson("{\"name\":\"Yoga\"}", GroupTagList.DataBean.ItemsBean.class), R.id.tv_tag_title));
        assertEquals("Coach Lin", row(new RecommendTeacherAdapter(),
            gson.fromJson("{\"title\":\"Coach Lin\"}", RecommendTeacherListEntity.class), R.id.count_text));
        assertEquals("Coach Lin", row(new RecommendTeacherNewAdapter(),
            gson.fromJson("{\"title\":\"Coach Lin\"}", CourseNetPrivateHomeEntity.DataBean.DataBeanImage.class), R.id.tv_teacher_title));
        assertEquals("Core strength", row(new SelectCourseInfoAdapter(), gson.fromJson(
            "{\"title\":\"Core strength\",\"duration\":\"30\",\"tags\":[{\"name\":\"Strength\"}]}",
            SelectCourseListEntity.class), R.id.tv_course_info_title));
    }

    /**
     * Returns the text of view textId in the single row the adapter builds for item; the generic
     * type ties the item to the adapter's item type.
     */
    private <T> String row(BaseQuickAdapter<T, BaseViewHolder> adapter, T item, int textId) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // A mutable copy, because the adapter may hold on to the list it is given, and the
        // immutable singleton list would fail if it were changed.
        adapter.setList(new ArrayList<>(Collections.singletonList(item)));
        // Without an exact size the RecyclerView has no room to fill and lays out no rows; 1080 by
        // 1920 leaves room for far more than one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Exactly one child shows the adapter added no header, footer or empty view beside the
        // item's row.
        assertEquals(1, list.getChildCount());
        // The cast needs the view under textId to be a TextView or a subclass of it.
        return ((TextView) list.getChildAt(0).findViewById(textId)).getText().toString();
    }
}
