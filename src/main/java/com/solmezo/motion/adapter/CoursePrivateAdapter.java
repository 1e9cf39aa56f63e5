/*
 * Shows one section per DataBean, with its channel title above a horizontal
 * CoursePrivateImageAdapter list of the bean's images. Taps on an inner image are forwarded
 * through the listener field as the outer row position and the inner image index.
 */
package com.solmezo.motion.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.CourseNetPrivateHomeEntity;

public final class CoursePrivateAdapter extends BaseQuickAdapter<CourseNetPrivateHomeEntity.DataBean, BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, int subPosition); // 外层项 position 和内层图片 position
    }

    /**
     * Read at tap time, so a listener assigned after rows bind still receives taps; while it is
     * null, taps are dropped.
     */
    public OnItemClickListener listener;


    @Override
    public void convert(BaseViewHolder holder, CourseNetPrivateHomeEntity.DataBean item) {

        RecyclerView recyclerView = holder.getView(R.id.rv_item_content);
        holder.setText(R.id.tv_item_course_sel_title, item.getChannel().getTitle());


        CoursePrivateImageAdapter adapter = new CoursePrivateImageAdapter(item.getData());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((a, v, pos) -> {
            if (listener != null) {
                // The outer position comes from getLayoutPosition at tap time, not from the
                // position at bind time.
                listener.onItemClick(holder.getLayoutPosition(), pos);
            }
        });
    }

    protected CoursePrivateAdapter() {
        super(R.layout.adapter_course_select_content, null);
    }

}
