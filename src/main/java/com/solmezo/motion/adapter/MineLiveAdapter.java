/*
 * Binds booking records of type GroupCourseHomeListEntity into item_mine_live rows. convert sets
 * the start and end times, the title, an HTML tag line, a member count, a full badge and up to
 * five avatars. The count is only the current number, and the full badge follows the record's full
 * flag rather than a comparison of counts. No state lives in the adapter between binds.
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
import com.solmezo.motion.entity.GroupCourseHomeListEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：我的预约列表
 */
public final class MineLiveAdapter extends BaseQuickAdapter<GroupCourseHomeListEntity.DataBean, BaseViewHolder> {

    public MineLiveAdapter(@NotNull List<GroupCourseHomeListEntity.DataBean> data) {
        super(R.layout.item_mine_live, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull GroupCourseHomeListEntity.DataBean item) {
        holder.setText(R.id.tvStartTime, item.getStart());
        // The end value is followed by a space and the minute unit string. For example, 30 becomes
        // "30" plus the unit text.
        holder.setText(R.id.tvEndTime, item.getEnd() + " " + getContext().getResources().getString(R.string.unit_minute));
        holder.setText(R.id.tv_courseTitle, item.getTitle());
        AppCompatTextView tagText = holder.getView(R.id.tvCourseTag);
        // The first tag gets the colored font wrapper and the others are joined after single
        // spaces. A null or empty tag list renders blank text.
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

        // API level N and later use the fromHtml overload that takes flags. Earlier levels call
        // the single-argument version.
        tagText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(stringBuilder.toString(), 0x3F) :
                Html.fromHtml(stringBuilder.toString()));
        // The count is written with a leading space and no total. For example, 5 members gives "
        // 5".
        holder.setText(R.id.tvCourseMember, " " + item.getCurrentNums());

        // A full flag of 0 hides the badge, and any other value, such as 1, shows it.
        if (item.getFull() == 0) {
            holder.setGone(R.id.tvCourseFull, true);
        } else {
            holder.setVisible(R.id.tvCourseFull, true);
        }

        // Hiding all five slots before the loop clears avatars a recycled row showed for another
        // booking.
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
        // User index 0 to 4 maps to slots one to five. Users beyond the fifth fall outside the
        // switch and are skipped.
        int usersIndex = 0;
        if (item.getUsers() != null) {
            for (GroupCourseHomeListEntity.DataBean.UsersBean usersBean : item.getUsers()) {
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
