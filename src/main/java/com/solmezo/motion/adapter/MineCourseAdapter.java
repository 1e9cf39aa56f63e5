/*
 * Binds each of the user's group-course records into an item_mine_course row. convert fills in the
 * start and end times, the title, and a tag line built as HTML. It then sets a member count and a
 * status label chosen by type, toggles the full badge and the cancel button, and shows up to five
 * member avatars. No state is kept between calls, and each conditional view is set both ways so
 * that recycled rows reset.
 */
package com.solmezo.motion.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.media.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.MineCourseEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：我的小组课adapter
 */

public final class MineCourseAdapter extends BaseQuickAdapter<MineCourseEntity.DataBean, BaseViewHolder> {
    public MineCourseAdapter(@NotNull List<MineCourseEntity.DataBean> data) {
        super(R.layout.item_mine_course, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull MineCourseEntity.DataBean item) {
        holder.setText(R.id.tvStartTime, item.getStart());
        // The end field is shown with a space and the minute unit string appended. For example, an
        // end of 45 becomes "45" followed by the unit text.
        holder.setText(R.id.tvEndTime, item.getEnd() + " " + getContext().getResources().getString(R.string.unit_minute));
        holder.setText(R.id.tv_courseTitle, item.getTitle());
        AppCompatTextView tagText = holder.getView(R.id.tvCourseTag);
        // The tag line wraps the first tag in a font element with a fixed color and appends each
        // later tag after a single space. Tags ["Yoga","Core"] give <font
        // color='#D33209'>Yoga</font> Core. A null tag list leaves the builder empty, so the text
        // view shows nothing.
        StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        if (item.getTags() != null) {
            for (String tag : item.getTags()) {
                index++;
                if (index - 1 == 0) {
                    stringBuilder.append("<font color='#D33209'>" + tag + "</font>");
                } else {
                    stringBuilder.append(" " + tag);
                }
            }
        }

        // From API level N on, the overload of fromHtml that takes flags is used. Older levels
        // fall back to the single-argument form.
        tagText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(stringBuilder.toString(), 0x3F) :
                Html.fromHtml(stringBuilder.toString()));
        // The default member text is current / total, for example "3 / 8". The type switch below
        // may replace it.
        holder.setText(R.id.tvCourseMember, item.getCurrentNums() + " / " + item.getNums());

        // Type 0 shows the training-start text unless the counts are equal, in which case it keeps
        // the count. Types 1 and 3 keep the count and differ only in the date label. Any other
        // type keeps the count set above and does not touch the date label.
        switch (item.getType()) {
            case 0:
                if (item.getCurrentNums() != item.getNums()) {
                    holder.setText(R.id.tvCourseMember, getContext().getResources().getString(R.string.training_stat));
                } else {
                    holder.setText(R.id.tvCourseMember, item.getCurrentNums() + " / " + item.getNums());
                }
                holder.setText(R.id.tvCourseDate, getContext().getResources().getString(R.string.reserve_already_success));
                break;
            case 1:
                holder.setText(R.id.tvCourseMember, item.getCurrentNums() + " / " + item.getNums());
                holder.setText(R.id.tvCourseDate, getContext().getResources().getString(R.string.reserve_already_cancel));
                break;
            case 3:
                holder.setText(R.id.tvCourseMember, item.getCurrentNums() + " / " + item.getNums());
                holder.setText(R.id.tvCourseDate, getContext().getResources().getString(R.string.reserve_already_completed));
                break;
        }
        // The full badge uses a strict equality test. With current 8 and total 8 it shows; with
        // current 9 and total 8 it is hidden.
        if (item.getCurrentNums() == item.getNums()) {
            holder.setVisible(R.id.tvCourseFull, true);
        } else {
            holder.setGone(R.id.tvCourseFull, true);
        }

        // Cancel shows only when cancelEnable is 0, current is 0 and type is not 3. For example,
        // cancelEnable 0, current 0 and type 1 shows it, while the same values with current 1 hide
        // it.
        if (item.getCancelEnable() == 0 && item.getCurrentNums() == 0 && item.getType() != 3) {
            holder.setVisible(R.id.btn_cancel, true);
        } else {
            holder.setGone(R.id.btn_cancel, true);
        }

        // All five avatar slots are hidden before the loop, so a recycled row never shows avatars
        // left over from a previous course.
        CircleImageView pictureOne = holder.getView(R.id.item_picture_one);
        pictureOne.setVisibility(View.GONE);
        CircleImageView pictureTwo = holder.getView(R.id.item_picture_two);
        pictureTwo.setVisibility(View.GONE);
        CircleImageView pictureThree = holder.getView(R.id.item_picture_three);
        pictureThree.setVisibility(View.GONE);
        CircleImageView pictureFour = holder.getView(R.id.item_picture_four);
        pictureFour.setVisibility(View.GONE);
        CircleImageView pictureFive = holder.getView(R.id.item_picture_five);
        pictureFive.setVisibility(View.GONE);
        // The loop reveals slots in order using the zero-based user index. Three users fill slots
        // one to three, and a sixth user or later matches no case and is not shown.
        int usersIndex = 0;
        if (item.getUsers() != null) {
            for (MineCourseEntity.DataBean.UsersBean usersBean : item.getUsers()) {
                usersIndex++;
                switch (usersIndex - 1) {
                    case 0:
                        pictureOne.setVisibility(View.VISIBLE);
                        ImageLoader.loadCorners(getContext(), usersBean.getHeadImgUrl(), pictureOne);
                        break;
                    case 1:
                        pictureTwo.setVisibility(View.VISIBLE);
                        ImageLoader.loadCorners(getContext(), usersBean.getHeadImgUrl(), pictureTwo);
                        break;
                    case 2:
                        pictureThree.setVisibility(View.VISIBLE);
                        ImageLoader.loadCorners(getContext(), usersBean.getHeadImgUrl(), pictureThree);
                        break;
                    case 3:
                        pictureFour.setVisibility(View.VISIBLE);
                        ImageLoader.loadCorners(getContext(), usersBean.getHeadImgUrl(), pictureFour);
                        break;
                    case 4:
                        pictureFive.setVisibility(View.VISIBLE);
                        ImageLoader.loadCorners(getContext(), usersBean.getHeadImgUrl(), pictureFive);
                        break;
                }
            }
        }


    }


}
