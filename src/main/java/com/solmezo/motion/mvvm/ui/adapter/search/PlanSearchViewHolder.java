/*
 * Binds one training plan search result to its data-bound row: name, period text, an optional
 * joint plan name, a price shown only for one joint type, a rounded cover image and an optional
 * divider. The nested Creator, reached through the shared static factory, inflates the row layout
 * without attaching it, so the RecyclerView can add the view itself.
 */
package com.solmezo.motion.mvvm.ui.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmezo.motion.R;
import com.solmezo.motion.databinding.PlanSearchItemBinding;
import com.solmezo.motion.entity.searchResult.Plan;
import com.solmezo.motion.mvvm.base.BaseDBViewHolder;

import app.media.ImageLoader;
import app.util.StringFormatUtils;

public final class PlanSearchViewHolder extends BaseDBViewHolder<PlanSearchItemBinding> {
    public static final Creator factory = new Creator();
    public PlanSearchViewHolder(View itemView) {
        super(itemView);
    }
    public final void bind(Plan bean) {
        getBinding().tvPlanName.setText(bean.getTrainingPlanName());
        getBinding().tvPlanPeriod.setText(bean.getPlanPeriodNameAndCourseNumName());
        CharSequence jointlyPlanName = bean.getJointlyPlanName();
        boolean isEmpty = jointlyPlanName == null || jointlyPlanName.length() == 0;
        // INVISIBLE keeps the label's space in the layout, unlike GONE, which removes it.
        if (isEmpty) getBinding().tvJointlyPlanName.setVisibility(View.INVISIBLE);
        else {
            getBinding().tvJointlyPlanName.setVisibility(View.VISIBLE);
            getBinding().tvJointlyPlanName.setText(bean.getJointlyPlanName());
        }

        TextView textView = getBinding().tvMoney;
        // The price is only shown for jointly type 1
        boolean showMoney = bean.getJointlyType() == 1;
        // Every other jointly type removes the price from the layout.
        int visible = showMoney ? View.VISIBLE : View.GONE;
        textView.setVisibility(visible);
        // The price text is written even when the view is hidden, and a null price clears it, so a
        // recycled row never keeps the previous plan's price.
        if (bean.getJointlyPlanPrice() != null) {
            getBinding().tvMoney.setText(StringFormatUtils.formatMoney(bean.getJointlyPlanPrice().toString(), true));
        } else {
            getBinding().tvMoney.setText("");
        }

        Context context = itemView.getContext();
        String bigPictureUrl = bean.getBigPictureUrl();
        ImageView imageView = getBinding().imgCover;
        ImageLoader.loadCorners(context, bigPictureUrl, imageView);

        View view = getBinding().viewDivider;
        Boolean showDivider = bean.getShowDivider();
        // showDivider is a boxed Boolean, so a null value throws NullPointerException when it is
        // unboxed here.
        view.setVisibility((showDivider ? View.VISIBLE : View.GONE));
    }

    public static final class Creator {
        public Creator() {
            super();
        }
        public final PlanSearchViewHolder create(Context context, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.s_plan_item_content, parent, false);
            return new PlanSearchViewHolder(view);
        }
    }
}
