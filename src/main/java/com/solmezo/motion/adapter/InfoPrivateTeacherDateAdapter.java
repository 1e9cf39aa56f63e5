/*
 * Builds one list that mixes month header rows and day cells, choosing the row kind from each
 * entry's isMonth flag. A day cell shows the day number and the entry's select flag. Tapping an
 * unselected day reports the adapter position and the entry's start position to the
 * OnDateSelectListener. A month row only shows the month number followed by "月". The adapter never
 * changes selection itself, so the listener's owner must update the flags and refresh the list.
 */
package com.solmezo.motion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.InfoPrivateCourseDateEntity;

import java.util.List;

public final class InfoPrivateTeacherDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final Context context;
	public final List<InfoPrivateCourseDateEntity> items;
	public final LayoutInflater inflater;
	public final int dayViewType = 1;
	/**
	 * In this class the field keeps its default of 0. It must differ from dayViewType, because
	 * onCreateViewHolder and onBindViewHolder test for the month type first and would otherwise
	 * treat every row as a month.
	 */
	public int monthViewType;
	public InfoPrivateTeacherDateAdapter.OnDateSelectListener listener;

	public InfoPrivateTeacherDateAdapter(Context context, List<InfoPrivateCourseDateEntity> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Each bound day cell captures the listener it was bound with, so a new listener only reaches
	 * rows bound after this call.
	 */
	public void setListener(InfoPrivateTeacherDateAdapter.OnDateSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position).isMonth() ? monthViewType : dayViewType;
	}

	public interface OnDateSelectListener {
		/**
		 * position is the adapter index of the tapped day; allPosition is that entry's start
		 * position, passed through unchanged.
		 */
		void onDateSelected(int position, int allPosition);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The type is computed again here so that each cast matches the holder onCreateViewHolder
		// built for the same type.
		int type = getItemViewType(position);
		if (type == monthViewType) {
			((InfoPrivateTeacherDateAdapter.MonthViewHolder) holder).bindMonth(context, items.get(position), listener);
		} else if (type == dayViewType) {
			((InfoPrivateTeacherDateAdapter.DayViewHolder) holder).bindDay(context, position, items.get(position), listener);
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Any type other than the month type gets a day holder.
		if (viewType == monthViewType) {
			return new InfoPrivateTeacherDateAdapter.MonthViewHolder(
							inflater.inflate(R.layout.item_date_month, parent, false));
		} else {
			return new InfoPrivateTeacherDateAdapter.DayViewHolder(
							inflater.inflate(R.layout.item_date_day, parent, false));
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public static final class DayViewHolder extends RecyclerView.ViewHolder {
		public final AppCompatTextView dayTitle;

		public DayViewHolder(@NonNull View itemView) {
			super(itemView);
			dayTitle = itemView.findViewById(R.id.tv_item_date_day_title);
		}

		public void bindDay(Context context, int position,
		             InfoPrivateCourseDateEntity infoPrivateCourseDateEntity,
		             InfoPrivateTeacherDateAdapter.OnDateSelectListener listener) {
			dayTitle.setText(String.valueOf(infoPrivateCourseDateEntity.getDay()));
			dayTitle.setSelected(infoPrivateCourseDateEntity.isSelect());
			// The handler captures position and the entry at bind time, so it reports the row as
			// it was when last bound.
			itemView.setOnClickListener(view -> {
				// A tap on an already selected day is ignored, so choosing the same date again
				// does not call the listener.
				if (!infoPrivateCourseDateEntity.isSelect() && listener != null)
					listener.onDateSelected(position, infoPrivateCourseDateEntity.getStartPosition());
			});
		}
	}

	public static final class MonthViewHolder extends RecyclerView.ViewHolder {
		public final AppCompatTextView monthTitle;

		public MonthViewHolder(@NonNull View itemView) {
			super(itemView);
			monthTitle = itemView.findViewById(R.id.tv_item_date_month_title);
		}

		public void bindMonth(Context context,
		               InfoPrivateCourseDateEntity infoPrivateCourseDateEntity,
		               InfoPrivateTeacherDateAdapter.OnDateSelectListener listener) {
			// Month rows set no click handler, so tapping them does nothing.
			monthTitle.setText(infoPrivateCourseDateEntity.getMonth() + "月");
		}
	}

}
