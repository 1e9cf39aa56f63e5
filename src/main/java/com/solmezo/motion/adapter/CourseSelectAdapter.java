/*
 * Builds a course selection list with two row kinds: each CourseSelectEntity whose dict code is
 * "0" becomes a banner row paging through its courses, and every other entity becomes a section
 * row with the dict name, a horizontal CourseSelectImageAdapter list and two more controls.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder and calls its bind. Every tap goes to one
 * OnCourseSelectListener, either as a course id string or as the section's DictBean.
 */
package com.solmezo.motion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.CourseSelectEntity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CourseSelectAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null when a banner row binds, because BannerViewHolder.bind checks it and throws
     * otherwise.
     */
    @Nullable
    public Fragment fragment;
    /**
     * Must be non-null whenever any row binds, because both bind methods check it.
     */
    @Nullable
    public Context context;
    /**
     * Built once from the constructor's context and reused for both row layouts.
     */
    public LayoutInflater inflater;

    public List<CourseSelectEntity> courses;
    /**
     * The two type values must differ: onCreateViewHolder and onBindViewHolder test the banner
     * value first, so equal values would make every row a banner.
     */
    public int bannerViewType = 0;  // Banner类型标识符
    public int contentViewType = 1; // 内容类型标识符

    /**
     * Each row captures this value when it binds, so replacing the field affects only rows bound
     * afterwards; null turns every tap into a no-op.
     */
    @Nullable
    public OnCourseSelectListener listener;

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed to the CourseBean pages of a CourseSelectHomeBannerAdapter; the cast from the
         * found view is unchecked.
         */
        public final Banner<CourseSelectEntity.CourseBean, CourseSelectHomeBannerAdapter> banner;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View bannerFind = itemView.findViewById(R.id.banner_item_banner_course_select);
            Intrinsics.checkNotNullExpressionValue(bannerFind, "itemView.findViewById(R.…tem_banner_course_select)");
            this.banner = (Banner<CourseSelectEntity.CourseBean, CourseSelectHomeBannerAdapter>) bannerFind;
        }

        public final void bind(
                @NonNull Context context,
                @NonNull Fragment fragment,
                @NonNull CourseSelectEntity courseSelectEntity,
                @Nullable OnCourseSelectListener listener,
                int position) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(courseSelectEntity, "courseSelectEntity");

            // A new banner adapter is built from the entity's course list on every bind, so the
            // pages match the entity now bound to this row.
            CourseSelectHomeBannerAdapter adapter = new CourseSelectHomeBannerAdapter(courseSelectEntity.getCourse(), context);
            // Registers the banner as an observer of the fragment's lifecycle; the returned banner
            // is then given the adapter and indicator.
            Banner banner = this.banner.addBannerLifecycleObserver(fragment);
            banner.setAdapter(adapter);
            banner.setIndicator(new RectangleIndicator(context));
            // pagePosition indexes the same getCourse() list the banner adapter was built from, so it
            // matches the tapped page.
            this.banner.setOnBannerListener((data, pagePosition) -> {
                if (listener != null) {
                    listener.onBannerClick(courseSelectEntity.getCourse().get(pagePosition).getId().toString());
                }
            });
        }

    }

    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView nextIcon;
        public final AppCompatTextView titleView;
        public final AppCompatTextView moreView;
        public final RecyclerView contentView;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View nextIconFind = itemView.findViewById(R.id.iv_item_next);
            Intrinsics.checkNotNullExpressionValue(nextIconFind, "itemView.findViewById(R.id.iv_item_next)");
            this.nextIcon = (AppCompatImageView) nextIconFind;
            View titleViewFind = itemView.findViewById(R.id.tv_item_course_sel_title);
            Intrinsics.checkNotNullExpressionValue(titleViewFind, "itemView.findViewById(R.…tv_item_course_sel_title)");
            this.titleView = (AppCompatTextView) titleViewFind;
            View moreViewFind = itemView.findViewById(R.id.tv_item_course_sel_all);
            Intrinsics.checkNotNullExpressionValue(moreViewFind, "itemView.findViewById(R.id.tv_item_course_sel_all)");
            this.moreView = (AppCompatTextView) moreViewFind;
            View contentViewFind = itemView.findViewById(R.id.rv_item_content);
            Intrinsics.checkNotNullExpressionValue(contentViewFind, "itemView.findViewById(R.id.rv_item_content)");
            this.contentView = (RecyclerView) contentViewFind;
        }

        public final void bind(
                @NonNull Context context,
                @NonNull CourseSelectEntity courseSelectEntity,
                @Nullable OnCourseSelectListener listener,
                int position) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(courseSelectEntity, "courseSelectEntity");

            this.titleView.setText(courseSelectEntity.getDict().getName());

            CourseSelectImageAdapter adapter = new CourseSelectImageAdapter(courseSelectEntity.getCourse());
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, giving a sideways strip of course
            // cards.
            this.contentView.setLayoutManager(new LinearLayoutManager(context, 0, false));
            this.contentView.setAdapter(adapter);

            // pos indexes the same getCourse() list the image adapter was built from, so the id
            // sent belongs to the tapped course.
            adapter.setOnItemClickListener((a, v, pos) -> {
                if (listener != null) {
                    listener.onCourseClick(courseSelectEntity.getCourse().get(pos).getId().toString());
                }
            });

            // The next icon and the more text both report the section's DictBean through
            // onMoreClick.
            this.nextIcon.setOnClickListener(v -> {
                if (listener != null) {
                    CourseSelectEntity.DictBean dict = courseSelectEntity.getDict();
                    Intrinsics.checkNotNullExpressionValue(dict, "courseSelectEntity.dict");
                    listener.onMoreClick(dict);
                }
            });

            this.moreView.setOnClickListener(v -> {
                if (listener != null) {
                    CourseSelectEntity.DictBean dict = courseSelectEntity.getDict();
                    Intrinsics.checkNotNullExpressionValue(dict, "courseSelectEntity.dict");
                    listener.onMoreClick(dict);
                }
            });
        }

    }

    // 点击事件接口
    public interface OnCourseSelectListener {
        /**
         * Called from either more control of a content row, with that row's dict.
         */
        void onMoreClick(@NonNull CourseSelectEntity.DictBean dict);

        /**
         * Called with the tapped banner page's course id as a string.
         */
        void onBannerClick(@NonNull String courseId);

        /**
         * Called with the tapped course card's id as a string.
         */
        void onCourseClick(@NonNull String courseId);
    }

    // 构造函数，数据源和点击监听器
    public CourseSelectAdapter(Context context, Fragment fragment, List<CourseSelectEntity> courses, @Nullable OnCourseSelectListener listener) {
        // The list is stored as given rather than copied, so later changes to it need a matching
        // RecyclerView notify call.
        this.context = context;
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
        this.courses = courses;
        this.listener = listener;
    }

    // 获取列表项的总数
    @Override
    public int getItemCount() {
        return courses.size();
    }

    // 设置不同的视图类型
    @Override
    public int getItemViewType(int position) {
        // Intrinsics.areEqual treats a null code as unequal to "0", so such an entity renders as a
        // content row; a null dict throws here.
        return Intrinsics.areEqual(courses.get(position).getDict().getCode(), "0")
                ? bannerViewType
                : contentViewType;
    }

    // 创建视图持有者
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");

        if (viewType == bannerViewType) {
            View view = inflater.inflate(
                    R.layout.adapter_course_select_banner,
                    parent,
                    false
            );
            Intrinsics.checkNotNullExpressionValue(view, "mInflater.inflate(\n     …lse\n                    )");
            viewHolder = new BannerViewHolder(view);
        } else {
            View view = inflater.inflate(
                    R.layout.adapter_course_select_content,
                    parent,
                    false
            );
            Intrinsics.checkNotNullExpressionValue(view, "mInflater.inflate(\n     …lse\n                    )");
            viewHolder = new ContentViewHolder(view);
        }
        return viewHolder;
    }

    // 绑定视图
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The type is recomputed with the same rule onCreateViewHolder used, so each cast matches
        // the holder built for this position.
        int itemViewType = getItemViewType(position);
        if (itemViewType == bannerViewType) {
            ((BannerViewHolder) holder).bind(this.context, this.fragment, courses.get(position), listener, position);
        } else if (itemViewType == contentViewType) {
            ((ContentViewHolder) holder).bind(this.context, courses.get(position), listener, position);
        }
    }

}
