/*
 * Backs a RecyclerView of labelled bars, one row per DeviceProtocol in items, each drawn by a
 * HistogramView scaled against maxValue. Callers fill items and call setMaxValue before rows are
 * bound, because every bind divides by maxValue. A tap on a row goes through selectItem, which
 * reports the position, records it as selectedPosition and rebinds every row.
 */
package com.solmezo.motion.custom.histogram;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.chart.histogram.model.DeviceProtocol;
import com.solmezo.motion.R;
import com.blankj.utilcode.util.ColorUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HistogramAdapter extends RecyclerView.Adapter<HistogramAdapter.ViewHolder> {

    public final ArrayList<DeviceProtocol> items = new ArrayList<>();
    /**
     * Defaults to 0, so the first row is highlighted until something is tapped.
     */
    public int selectedPosition;
    public float maxValue;
    public Function1<? super Integer, Unit> selectListener;

    public final ArrayList<DeviceProtocol> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DeviceProtocol item = items.get(position);
        holder.getTitleView().setText(item.getTitle());
        // Bar fill is value divided by maxValue: value 30 with maxValue 120 gives 0.25, so the bar
        // covers the bottom quarter of the view. A maxValue of 0 yields infinity or NaN instead of
        // throwing.
        holder.getHistogramView().setPercentage((double) item.getValue() / maxValue);
        // The lambda keeps the position passed to this bind and does not look it up again, so rows
        // moved without a rebind would report their old position.
        holder.getParentLayout().setOnClickListener(v -> selectItem(HistogramAdapter.this, position, v));

        // setHistogramIsSelected does not invalidate; onDraw reads the flag when it runs the
        // redraw that setPercentage already requested.
        holder.getHistogramView().setHistogramIsSelected(selectedPosition == position);
        if (selectedPosition == position) {
            holder.getTitleView().setTextColor(ColorUtils.getColor(R.color.text_primary_dark));
        } else {
            holder.getTitleView().setTextColor(ColorUtils.getColor(R.color.text_unselected));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_histogram, parent, false);
        return new ViewHolder(view);
    }

    public final void setSelectListener(Function1<? super Integer, Unit> listener) {
        this.selectListener = listener;
    }

    public final void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final HistogramView histogramView;
        public final View parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            View titleViewFind = itemView.findViewById(R.id.tv_title);
            this.titleView = (TextView) titleViewFind;
            View histogramViewFind = itemView.findViewById(R.id.histogram_view);
            this.histogramView = (HistogramView) histogramViewFind;
            View parentLayoutFind = itemView.findViewById(R.id.ll_parent);
            this.parentLayout = parentLayoutFind;
        }

        public final HistogramView getHistogramView() {
            return this.histogramView;
        }

        public final View getParentLayout() {
            return this.parentLayout;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }

    public static final void selectItem(HistogramAdapter adapter, int position, View view) {
        // The listener runs before selectedPosition changes, so reading the adapter inside it
        // still gives the previous selection.
        if (adapter.selectListener != null) {
            adapter.selectListener.invoke(position);
        }
        adapter.selectedPosition = position;
        // A full rebind clears the old row's highlight and sets the new one in the same pass.
        adapter.notifyDataSetChanged();
    }
}
