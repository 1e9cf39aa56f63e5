/*
 * Holds a training date title row and shows the TrainTitle's calendar formatted as yyyy-MM-dd.
 */
package com.solmezo.motion.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.userdata.BaseBodyDataViewHolder;
import com.solmezo.motion.entity.userdata.BodyDataItemType;
import com.solmezo.motion.entity.userdata.TrainTitle;

import app.util.DateUtils2;

public final class TrainItemTitleViewHolder extends BaseBodyDataViewHolder {

    public final TextView dateView;

    public TrainItemTitleViewHolder(View itemView) {
        super(itemView);
        dateView = itemView.findViewById(R.id.tv_name_3);
    }

    @Override
    public void bindData(BodyDataItemType bean) {
        // Any other bean type returns early and leaves the date text unchanged.
        if (!(bean instanceof TrainTitle)) return;
        dateView.setText(DateUtils2.INSTANCE.formatCalendar(((TrainTitle) bean).getCalendar(), "yyyy-MM-dd"));
    }
}
