/*
 * Binds group-course cards. It sets the start and end times, the title, and an HTML tag line with
 * the first tag coloured. It also shows the booking count, a status label when the course is full
 * or bought out, the coach's name, org and avatar, and up to three attendee avatars. Every avatar
 * slot is hidden first, then filled in list order.
 */
package com.solmezo.motion.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.GroupCourseHomeListEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.media.ImageLoader;

import kotlin.collections.CollectionsKt;

/**
 * 团课列表
 */
public final class CourseGroupNewAdapter extends BaseQuickAdapter<GroupCourseHomeListEntity.DataBean, BaseViewHolder> {

    /**
     * This passes no initial data.
     */
    protected CourseGroupNewAdapter() {
        // The constructor is protected, so only subclasses or code in this package can create it;
        // rows are supplied later through the base adapter.
        super(R.layout.item_course_group_new, null);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder holder, GroupCourseHomeListEntity.DataBean item) {
        holder.setText(R.id.tv_start, item.getStart());
        // The end time is followed by a space and the localized close string.
        holder.setText(R.id.tv_end, item.getEnd() + " " + getContext().getResources().getString(R.string.app_close));
        holder.setText(R.id.tv_course_title, item.getTitle());

        AppCompatTextView appCompatTextView = (AppCompatTextView) holder.getView(R.id.tv_course_tag);
        // Builds markup where only the first tag is wrapped in a coloured font tag; the others
        // follow, each after a space. For tags [A, B, C] the result is <font
        // color='#D33209'>A</font> B C.
        StringBuilder tag = new StringBuilder();
        if (item.getTags() != null) {
            int index = 0;
            Iterable tags = item.getTags();

            for (Object element : tags) {
                // The counter reproduces Kotlin's indexed loop: if it wraps to a negative value,
                // throwIndexOverflow throws instead of going on.
                int position = index++;
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                // Every tag must be a String; any other element type throws ClassCastException
                // here.
                String tagName = (String) element;
                if (position == 0) {
                    tag.append("<font color='#D33209'>" + tagName + "</font>");
                } else {
                    tag.append(" " + tagName);
                }

            }
        }
        // API 24 and up need the flags overload; older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            appCompatTextView.setText(Html.fromHtml(tag.toString(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            appCompatTextView.setText(Html.fromHtml(tag.toString()));
        }

        holder.setText(R.id.tv_number, item.getCurrentNums() + " / " + item.getNums());
        holder.setText(R.id.tv_name, item.getCoach() != null ? item.getCoach().getName() : null);

        // The status shows when the course is full (for example 10 / 10) or when buyout is 1;
        // otherwise it is removed.
        if (item.getCurrentNums() == item.getNums()||item.getBuyout()==1) {
            holder.setVisible(R.id.tv_status, true);
        } else {
            holder.setGone(R.id.tv_status, true);
        }
        holder.setText(R.id.tv_department_name, item.getCoach() != null ? item.getCoach().getOrgName() : null);
        // With no coach, null goes to the loader, just as the name and org fields above get null.
        ImageLoader.loadCorners( getContext(), item.getCoach() != null ? item.getCoach().getHead() : null, (ImageView) holder.getView(R.id.iv_head));
        CircleImageView mOneHeader = holder.getView(R.id.mImageViewOne);
        // All three avatar slots start invisible, keeping their space, so a recycled row shows no
        // attendees from earlier data.
        mOneHeader.setVisibility(View.INVISIBLE);
        CircleImageView mTwoHeader = holder.getView(R.id.mImageViewTwo);
        mTwoHeader.setVisibility(View.INVISIBLE);
        CircleImageView mThreeHeader = holder.getView(R.id.mImageViewThree);
        mThreeHeader.setVisibility(View.INVISIBLE);

        Iterable users = item.getUsers();
        if (users != null) {
            int index = 0;

            for (Object element : users) {
                int position = index++;
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                GroupCourseHomeListEntity.DataBean.UsersBean entity = (GroupCourseHomeListEntity.DataBean.UsersBean) element;
                // Only positions 0 to 2 get a slot; any further users are ignored, and with fewer
                // than three users the remaining slots stay invisible.
                if (position == 0) {
                    mOneHeader.setVisibility(View.VISIBLE);
                    ImageLoader.loadCorners( getContext(), entity.getHeadImgUrl(), mOneHeader);
                } else if (position == 1) {
                    mTwoHeader.setVisibility(View.VISIBLE);
                    ImageLoader.loadCorners( getContext(), entity.getHeadImgUrl(), mTwoHeader);
                } else if (position == 2) {
                    mThreeHeader.setVisibility(View.VISIBLE);
                    ImageLoader.loadCorners( getContext(), entity.getHeadImgUrl(), mThreeHeader);
                }
            }
        }


    }
}
