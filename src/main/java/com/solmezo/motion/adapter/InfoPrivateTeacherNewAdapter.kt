/*
 * Renders one scrollable list that mixes a coach profile card, course rows, no-data rows and
 * static header, divider and footer rows. getItemViewType picks a row kind from the runtime class
 * of each list element. onCreateViewHolder inflates the layout for that kind, and onBindViewHolder
 * casts both the holder and the element back using the same kind. The listener set through
 * setListener is handed to every bind call, and clicks reach it through CourseAdapterListener. The
 * coach card keeps its measured line count and selected flag on its entity, so a recycled row can
 * restore that state when it is bound again.
 */
package com.solmezo.motion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageLoader
import app.util.TextViewHelper
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ColorUtils
import com.solmezo.motion.R
import com.solmezo.motion.entity.InfoPrivateTeacherNewEntity
import com.solmezo.motion.entity.PrivateCourseItemEntity
import com.solmezo.motion.entity.PrivateCourseItemNoDataEntity
import com.solmezo.motion.entity.PrivateCourseMoreDayDividerEntity
import com.solmezo.motion.entity.PrivateCourseOneDayDividerEntity
import com.solmezo.motion.entity.PrivateCourseStartFooterEntity
import com.solmezo.motion.entity.PrivateCourseStartHeaderEntity
import com.solmezo.motion.entity.PrivateTeacherDetailsEntity
import de.hdodenhof.circleimageview.CircleImageView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The list is only read, never modified here, and item count and row kinds are taken from it on
 * every call. Fields inside its entities are written during binding and clicks.
 */
class InfoPrivateTeacherNewAdapter(val context: Context, val data: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from the adapter's context and reused for every row inflation.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * These keys tie getItemViewType to onCreateViewHolder and onBindViewHolder, so every value
     * must stay distinct. TYPE_ITEM is not matched by name when views are created; the else branch
     * there produces course rows.
     */
    var TYPE_TEACHER_DETAILS = 0//教练信息
    private val TYPE_START_HEADER = 1//开课头部
    private val TYPE_ITEM = 2//课程详细信息
    private val TYPE_NO_DATA = 3//无数据显示
    private val TYPE_ONE_DAY_DIVIDER = 4//一天课
    private val TYPE_MORE_DAY_DIVIDER = 5//多天课
    private val TYPE_START_FOOTER = 6//开课尾部

    /**
     * Row click handlers capture the listener passed to bind, so rows bound before this call keep
     * the previous listener until they are bound again.
     */
    fun setListener(listener: CourseAdapterListener?) {
        this.listener = listener
    }

    /**
     * While this is null, every click handler calls it through a safe call and does nothing.
     */
    private var listener: CourseAdapterListener? = null

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Any element that is none of the listed classes becomes TYPE_ITEM, so it must be a
     * PrivateCourseItemEntity or the cast in onBindViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is PrivateTeacherDetailsEntity -> TYPE_TEACHER_DETAILS
            is PrivateCourseStartHeaderEntity -> TYPE_START_HEADER
            is PrivateCourseItemNoDataEntity -> TYPE_NO_DATA
            is PrivateCourseOneDayDividerEntity -> TYPE_ONE_DAY_DIVIDER
            is PrivateCourseMoreDayDividerEntity -> TYPE_MORE_DAY_DIVIDER
            is PrivateCourseStartFooterEntity -> TYPE_START_FOOTER
            else -> TYPE_ITEM
        }
    }

    /**
     * Recomputes the row kind for the position and casts the holder to match it. This relies on
     * onCreateViewHolder having built the holder class for that same kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            TYPE_TEACHER_DETAILS -> {
                (holder as PrivateTeacherDetailsViewHolder).setData(
                    context,
                    position,
                    data[position] as PrivateTeacherDetailsEntity,
                    listener
                )
            }

            TYPE_START_HEADER -> {
                (holder as PrivateCourseStartHeaderViewHolder).bind(
                    context,
                    data[position] as PrivateCourseStartHeaderEntity,
                    listener
                )
            }

            TYPE_ITEM -> {
                (holder as PrivateCourseItemViewHolder).setData(
                    context,
                    data[position] as PrivateCourseItemEntity,
                    listener
                )
            }

            TYPE_NO_DATA -> {
                (holder as PrivateCourseNoDataViewHolder).bind(
                    context,
                    data[position] as PrivateCourseItemNoDataEntity,
                    listener
                )
            }

            TYPE_ONE_DAY_DIVIDER -> {
                (holder as PrivateCourseOneDayDividerViewHolder).bind(
                    context,
                    data[position] as PrivateCourseOneDayDividerEntity,
                    listener
                )
            }

            TYPE_MORE_DAY_DIVIDER -> {
                (holder as PrivateCourseMoreDayDividerViewHolder).bind(
                    context,
                    data[position] as PrivateCourseMoreDayDividerEntity,
                    listener
                )
            }

            TYPE_START_FOOTER -> {
                (holder as PrivateCourseStartFooterViewHolder).bind(
                    context,
                    data[position] as PrivateCourseStartFooterEntity,
                    listener
                )
            }
        }
    }

    /**
     * Each kind gets its own layout, inflated without attaching to the parent so RecyclerView can
     * add it itself. The else branch builds the course-item row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            TYPE_TEACHER_DETAILS -> {
                val view: View =
                    inflater.inflate(R.layout.info_item_private_course_teacher_details, parent, false)
                PrivateTeacherDetailsViewHolder(
                    view
                )
            }
            TYPE_START_HEADER -> {
                val view: View =
                    inflater.inflate(R.layout.info_item_private_course_start_header, parent, false)
                PrivateCourseStartHeaderViewHolder(
                    view
                )
            }

            TYPE_NO_DATA -> {
                val view: View =
                    inflater.inflate(R.layout.info_item_private_course_item_no_data, parent, false)
                PrivateCourseNoDataViewHolder(
                    view
                )
            }

            TYPE_ONE_DAY_DIVIDER -> {
                val view: View =
                    inflater.inflate(R.layout.info_item_private_course_one_day_divider, parent, false)
                PrivateCourseOneDayDividerViewHolder(
                    view
                )
            }

            TYPE_MORE_DAY_DIVIDER -> {
                val view: View =
                    inflater.inflate(R.layout.info_item_private_course_more_day_divider, parent, false)
                PrivateCourseMoreDayDividerViewHolder(
                    view
                )
            }

            TYPE_START_FOOTER -> {
                val view: View =
                    inflater.inflate(R.layout.info_item_private_course_start_footer, parent, false)
                PrivateCourseStartFooterViewHolder(
                    view
                )
            }

            else -> {
                val view: View =
                    inflater.inflate(R.layout.info_item_private_course_item_course, parent, false)
                PrivateCourseItemViewHolder(
                    view
                )
            }
        }

    /**
     * Child views are looked up once when the holder is created and reused on every bind.
     */
    class PrivateTeacherDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: AppCompatImageView = itemView.findViewById(R.id.iv_item_teacher_details_img)
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_item_teacher_details_title)
        val statusIcon: AppCompatImageView = itemView.findViewById(R.id.iv_item_teacher_details_status)
        val subView: AppCompatTextView = itemView.findViewById(R.id.btn_item_teacher_details_sub)
        val contentView: AppCompatTextView = itemView.findViewById(R.id.tv_item_teacher_details_des)
        fun setData(
            context: Context,
            position: Int,
            privateTeacherDetailsEntityEntity: PrivateTeacherDetailsEntity,
            myListener: CourseAdapterListener?
        ) {
            titleView.text = privateTeacherDetailsEntityEntity.coach.name
            // Only friendShip values 0 and 1 set the button. Any other value leaves the text,
            // color and background from the previous use of a recycled holder.
            when (privateTeacherDetailsEntityEntity.coach.friendShip) {
                0 -> {
                    subView.text = context.resources.getString(R.string.order_for_him)
                    subView.setTextColor(ColorUtils.getColor(R.color.text_color_white80))
                    subView.setBackgroundResource(R.drawable.shape_btn_order_for_him)
                }

                1 -> {
                    subView.text = context.resources.getString(R.string.public_have_friend)
                    subView.setTextColor(ColorUtils.getColor(R.color.text_gray_50))
                    subView.setBackgroundResource(R.drawable.round_gray50_text_rounds3)
                }
            }
            // Only orgType 0, 2 and 3 load an icon. Other values load nothing, so a recycled row
            // keeps whatever icon it showed before.
            when (privateTeacherDetailsEntityEntity.coach.orgType) {
                0 -> ImageLoader.loadWithPlaceholder(
                    context,
                    R.drawable.icon_teacher_type_wrz,
                    statusIcon
                )
                2 -> ImageLoader.loadWithPlaceholder(
                    context,
                    R.drawable.icon_teacher_type_rz_zjs,
                    statusIcon
                )
                3 -> ImageLoader.loadWithPlaceholder(
                    context,
                    R.drawable.icon_teacher_type_rz_wd,
                    statusIcon
                )
            }
            ImageLoader.loadCorners(
                context,
                privateTeacherDetailsEntityEntity.coach.head,
                avatarView
            )

            contentView.text = privateTeacherDetailsEntityEntity.coach.content
            // Restores the selected flag saved on the entity by an earlier click, so a recycled
            // view shows the same state.
            contentView.isSelected = privateTeacherDetailsEntityEntity.isTextSelect

            // The 200 ms delay lets the text view lay out first; before layout, lineCount is 0 and
            // the cached count would be wrong.
            contentView.postDelayed({
                refreshTextLines(privateTeacherDetailsEntityEntity, this, context)
            }, 200)
            // Toggles the nine-line collapse on tap. It then stores the negation of the view's
            // selected flag on the entity, and the next bind restores that flag from there.
            contentView.setOnDebouncedClickListener {
                TextViewHelper.toggleExpand(
                    context,
                    contentView,
                    9
                )
                privateTeacherDetailsEntityEntity.isTextSelect = !contentView.isSelected
            }
            // Reports the position captured at bind time, the coach id and name, and treats
            // friendShip 1 as being a friend.
            subView.setOnDebouncedClickListener {
                myListener?.onTeacherClick(
                    position,
                    privateTeacherDetailsEntityEntity.coach.userId,
                    privateTeacherDetailsEntityEntity.coach.name,
                    privateTeacherDetailsEntityEntity.coach.friendShip == 1
                )
            }
        }

        /**
         * Callable without a holder instance, so the delayed runnable in setData can pass the
         * holder and entity explicitly.
         */
        companion object {
            // Caches the measured line count and collapses the text when it overflows
            fun refreshTextLines(
                privateTeacherDetailsDetailsEntity: PrivateTeacherDetailsEntity,
                holder: PrivateTeacherDetailsViewHolder,
                context: Context
            ) {
                // -1 marks an unmeasured entity. The count is stored only on the first
                // measurement, so later binds reuse the full length even when the view is
                // collapsed. For example, 12 lines measured once stays 12 even though a collapsed
                // view reports 9.
                if (privateTeacherDetailsDetailsEntity.textLineCount == -1) {
                    privateTeacherDetailsDetailsEntity.textLineCount =
                        holder.contentView.lineCount
                }
                // Collapses only when the cached count exceeds the nine-line limit. Each call
                // toggles, so a second call for the same view would switch it back.
                if (TextViewHelper.isOverflow(
                        context,
                        holder.contentView,
                        privateTeacherDetailsDetailsEntity.textLineCount,
                        9
                    )
                ) {
                    TextViewHelper.toggleExpand(
                        context,
                        holder.contentView,
                        9
                    )
                }
            }
        }
    }

    class PrivateCourseStartHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The header layout is static, so nothing is bound.
         */
        fun bind(
            context: Context,
            privateCourseStartHeaderEntity: PrivateCourseStartHeaderEntity,
            listener: CourseAdapterListener?
        ) {
        }
    }

    class PrivateCourseNoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeView: AppCompatTextView = itemView.findViewById(R.id.tv_item_course_item_time1)
        fun bind(
            context: Context,
            privateCourseItemNoDataEntity: PrivateCourseItemNoDataEntity,
            listener: CourseAdapterListener?
        ) {
            // Shows only the date. The view id is shared with the course-item layout's first time
            // label.
            timeView.text = privateCourseItemNoDataEntity.date
        }
    }

    class PrivateCourseOneDayDividerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Static divider row; nothing to bind.
         */
        fun bind(
            context: Context,
            privateCourseOneDayDividerEntity: PrivateCourseOneDayDividerEntity,
            listener: CourseAdapterListener?
        ) {
        }
    }

    class PrivateCourseMoreDayDividerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Static divider row; nothing to bind.
         */
        fun bind(
            context: Context,
            privateCourseMoreDayDividerEntity: PrivateCourseMoreDayDividerEntity,
            listener: CourseAdapterListener?
        ) {
        }
    }

    class PrivateCourseStartFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Static footer row; nothing to bind.
         */
        fun bind(
            context: Context,
            privateCourseStartFooterEntity: PrivateCourseStartFooterEntity,
            listener: CourseAdapterListener?
        ) {
        }
    }

    /**
     * Views are resolved once per holder. setData sets every visibility it changes on both
     * branches so recycled rows stay consistent.
     */
    class PrivateCourseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeView1: AppCompatTextView = itemView.findViewById(R.id.tv_item_course_item_time1)
        val timeView2: AppCompatTextView = itemView.findViewById(R.id.tv_item_course_item_time2)
        val backgroundImage: AppCompatImageView = itemView.findViewById(R.id.iv_item_course_item_bg)
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_item_course_item_title)
        val contentView: AppCompatTextView = itemView.findViewById(R.id.tv_item_course_item_content)
        val userAvatar: CircleImageView = itemView.findViewById(R.id.civ_item_course_item_user)
        val statusView: AppCompatTextView = itemView.findViewById(R.id.tv_item_course_item_status)
        val statusIcon: AppCompatImageView = itemView.findViewById(R.id.iv_item_course_item_status)
        val moneyView: AppCompatTextView = itemView.findViewById(R.id.tv_item_course_item_money)


        fun setData(
            context: Context,
            privateCourseItemEntity: PrivateCourseItemEntity,
            myListener: CourseAdapterListener?
        ) {
            ImageLoader.loadCorners(
                context,
                privateCourseItemEntity.items.backImg,
                backgroundImage
            )
            // A null price shows an empty label instead of a number.
            if (privateCourseItemEntity.items.itemPrice != null) {
                val price = BigDecimal(privateCourseItemEntity.items.itemPrice)
                // Divides by 100 and rounds to two decimals, half up: 12345 becomes 123.45 and 5
                // becomes 0.05. Dividing by 100 always terminates, so divide needs no MathContext.
                val displayPrice = price.divide(100.toBigDecimal()).setScale(2, RoundingMode.HALF_UP)
                moneyView.text = displayPrice.toEngineeringString()
            } else {
                moneyView.text = ""
            }
            timeView2.text = privateCourseItemEntity.items?.itemDateStr
            titleView.text = privateCourseItemEntity.items?.itemTitle
            contentView.text = privateCourseItemEntity.items?.itemContent
            timeView1.text = privateCourseItemEntity.date
            // Hides the date when it equals the previous row's date, so a run of courses on the
            // same day shows it once. For example, dates A, A, B show A, hidden, B.
            if (privateCourseItemEntity.date == privateCourseItemEntity.beforeDate) {
                timeView1.visibility = View.GONE
            } else {
                timeView1.visibility = View.VISIBLE
            }

            // The whole row reports its items bean on tap.
            this.itemView.setOnDebouncedClickListener {
                myListener?.onItemClick(privateCourseItemEntity.items)
            }

            // Attached on every bind, but the avatar is hidden when there are no onlookers, so it
            // can only be tapped when the list has entries.
            userAvatar.setOnDebouncedClickListener {
                myListener?.onOnlookersClick(privateCourseItemEntity.items.onlookers)
            }
            // Null and empty onlooker lists are treated alike: avatar and icon are hidden and the
            // status text is cleared.
            if (privateCourseItemEntity.items.onlookers == null || privateCourseItemEntity.items.onlookers.size == 0) {
                userAvatar.visibility = View.GONE
                statusIcon.visibility = View.GONE
                statusView.text = ""
            } else {
                statusIcon.visibility = View.VISIBLE
                statusView.text = context.resources.getString(R.string.public_all_see)
                // Only the first onlooker's head image is shown, whatever the list size.
                ImageLoader.loadCorners(
                    context,
                    privateCourseItemEntity.items.onlookers[0].headImg,
                    userAvatar
                )
                userAvatar.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Callbacks the host supplies through setListener. Each one is invoked from a debounced click
     * handler set during binding.
     */
    interface CourseAdapterListener {
        fun onItemClick(items: InfoPrivateTeacherNewEntity.DataBean.SchedulesBean.ItemsBean)
        fun onOnlookersClick(onlookers: List<InfoPrivateTeacherNewEntity.DataBean.SchedulesBean.ItemsBean.OnlookersBean>)
        /**
         * pos is the adapter position at bind time; isFriend is true only when friendShip equals
         * 1.
         */
        fun onTeacherClick(pos: Int, userId: String, name: String, isFriend: Boolean)
    }
}
