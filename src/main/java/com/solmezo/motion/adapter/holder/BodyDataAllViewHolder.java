/*
 * Holds the summary row of body data and shows the body-fat rate with a percent sign, the BMI as
 * given, and the weight divided by 10 with a kg suffix.
 */
package com.solmezo.motion.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.userdata.BaseBodyDataViewHolder;
import com.solmezo.motion.entity.userdata.BodyDataAllBean;
import com.solmezo.motion.entity.userdata.BodyDataItemType;

public final class BodyDataAllViewHolder extends BaseBodyDataViewHolder {

    public final TextView bfrView;
    public final TextView weightView;
    public final TextView bmiView;

    public BodyDataAllViewHolder(View itemView) {
        super(itemView);
        bfrView = itemView.findViewById(R.id.tv_bfr);
        weightView = itemView.findViewById(R.id.tv_weight_2);
        bmiView = itemView.findViewById(R.id.tv_bmi);
    }

    @Override
    public void bindData(BodyDataItemType bean) {
        // Beans of any other type return early and leave the views holding whatever an earlier
        // bind put there.
        if (!(bean instanceof BodyDataAllBean)) return;
        BodyDataAllBean allBean = (BodyDataAllBean) bean;
        bfrView.setText(allBean.getBfr() + "%");
        bmiView.setText(String.valueOf(allBean.getBmi()));
        // The stored weight is divided by 10 before display; 655 shows as "65kg" if it is an
        // integer type, since integer division drops the .5, or as 65.5 if it is a floating type.
        weightView.setText(allBean.getWeight() / 10 + "kg");
    }
}
