/*
 * Renders a mixed "my orders" list in a RecyclerView, where each item is an order, a section
 * title, an order row with or without action buttons, or an empty-state message. getItemViewType
 * picks a view type from the item's runtime class, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder casts the item and hands it to that holder. The shared listener
 * is passed into each holder at bind time, and most taps are forwarded to it. NewUIHolder instead
 * opens detail screens itself, choosing the screen from the order's relation type.
 */
package com.solmezo.motion.newv.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.media.ImageLoader
import app.media.RequestClient
import app.util.ApiUrls
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.solmezo.motion.R
import com.solmezo.motion.entity.CourseIsAddPlanEntity
import com.solmezo.motion.entity.RelationTypeEnum
import com.solmezo.motion.entity.order.MyOrderButtonEntity
import com.solmezo.motion.entity.order.MyOrderEmptyEntity
import com.solmezo.motion.entity.order.MyOrderNoButtonEntity
import com.solmezo.motion.entity.order.MyOrderTitleEntity
import com.solmezo.motion.entity.order.OrderResultBean
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendUserId
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendParam
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendToken
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.solmezo.motion.ui.course.CoursePackListActivity
import com.solmezo.motion.ui.course.InfoSelectCourseActivity
import com.solmezo.motion.ui.course.InfoSignPrivateCourseUserActivity

/**
 * Items are read by position on every call and are never changed here, so whoever changes the list
 * must call one of the adapter's notify methods afterwards. The context supplies the inflater and
 * the resources used for the two button-row holders.
 */
class MyOrderAdapter(private val context: Context, private val items: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * These five values are both what getItemViewType returns and what onCreateViewHolder branches
     * on, so they must stay distinct.
     */
    private val buttonViewType = 0
    private val noButtonViewType = 1
    private val titleViewType = 2
    private val emptyViewType = 3
    private val orderViewType = 4

    /**
     * Callbacks are split by holder. TitleViewHolder calls onTitleMoreClick, and NewUIHolder calls
     * onGoPayClick and onCancelClick. ButtonItemViewHolder calls onSeeProcessClick, onPayClick,
     * onCancelByOrderNo and onButtonItemClick, and NoButtonItemViewHolder calls
     * onNoButtonItemClick.
     */
    interface OrderActionListener {
        fun onTitleMoreClick(itemType: Int)
        fun onGoPayClick(orderData: OrderResultBean.DataBean)
        fun onCancelClick(orderData: OrderResultBean.DataBean)
        fun onSeeProcessClick(orderId: String)
        fun onButtonItemClick(orderData: MyOrderButtonEntity)
        fun onPayClick(totalFee: String, mchOrderNo: String, orderType: Int)
        fun onCancelByOrderNo(orderId: String)
        fun onNoButtonItemClick(orderData: MyOrderNoButtonEntity)
    }

    /**
     * The listener is read when a row is bound and captured in that row's click handlers, so
     * replacing it only reaches rows bound afterwards. While it is null, taps do nothing.
     */
    var listener: OrderActionListener? = null

    /**
     * Any item that is not one of the four checked classes falls into emptyViewType. That means
     * every other item must be a MyOrderEmptyEntity, because onBindViewHolder casts it to that
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is OrderResultBean.DataBean -> orderViewType
            item is MyOrderTitleEntity -> titleViewType
            item is MyOrderButtonEntity -> buttonViewType
            item is MyOrderNoButtonEntity -> noButtonViewType
            else -> emptyViewType
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The type is worked out again from the item rather than from the holder. The casts rely on
     * getItemViewType and onCreateViewHolder agreeing on which holder class each type gets.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == orderViewType) {
            val orderHolder = holder as NewUIHolder
            val orderData = items[position] as OrderResultBean.DataBean
            orderHolder.bindData(orderData, listener)
        } else if (viewType == emptyViewType){
            val emptyHolder = holder as EmptyViewHolder
            val emptyData = items[position] as MyOrderEmptyEntity
            emptyHolder.setData(emptyData)
        } else if (viewType == titleViewType){
            val titleHolder = holder as TitleViewHolder
            val titleData = items[position] as MyOrderTitleEntity
            titleHolder.setData(titleData, listener)
        } else if (viewType == buttonViewType){
            val itemHolder = holder as ButtonItemViewHolder
            val itemData = items[position] as MyOrderButtonEntity
            itemHolder.setData(context, itemData, listener)
        } else if (viewType == noButtonViewType){
            val itemHolder = holder as NoButtonItemViewHolder
            val itemData = items[position] as MyOrderNoButtonEntity
            itemHolder.setData(context, itemData, listener)
        }
    }

    /**
     * Order rows and button rows inflate the same layout but get different holders. The final else
     * branch covers emptyViewType and any value not listed here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == orderViewType) {
            val view = inflater.inflate(R.layout.new_course_item, parent, false)
            return NewUIHolder(view)
        } else if (viewType == buttonViewType) {
            val view = inflater.inflate(R.layout.new_course_item, parent, false)
            return ButtonItemViewHolder(view)
        } else if (viewType == noButtonViewType){
            val view = inflater.inflate(R.layout.new_order_content_item, parent, false)
            return NoButtonItemViewHolder(view)
        } else if (viewType == titleViewType){
            val view = inflater.inflate(R.layout.new_order_content_title_item, parent, false)
            return TitleViewHolder(view)
        } else{
            val view = inflater.inflate(R.layout.new_order_empty_item, parent, false)
            return EmptyViewHolder(view)
        }
    }

    /**
     * Shows a section heading. Tapping "more" reports the title's itemType, so the listener can
     * tell which section was tapped.
     */
    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_item_my_order_title)
        private val moreView: AppCompatTextView = itemView.findViewById(R.id.tv_item_my_order_title_more)
        fun setData(bean: MyOrderTitleEntity, listener: OrderActionListener?){
            titleView.text = bean.title
            moreView.setOnDebouncedClickListener {
                listener?.onTitleMoreClick(bean.itemType)
            }
        }
    }

    /**
     * Shows only the text of a MyOrderEmptyEntity.
     */
    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val contentView: AppCompatTextView = itemView.findViewById(R.id.tv_item_my_order_empty_content)
        fun setData(bean: MyOrderEmptyEntity){
            contentView.text = bean.content
        }
    }

    // UI为新UI的ViewHolder
    class NewUIHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverView = itemView.findViewById<AppCompatImageView>(R.id.iv_item_my_order_button_bg)
        private val bodyView = itemView.findViewById<AppCompatTextView>(R.id.tv_item_my_order_button_title)
        private val timeView = itemView.findViewById<AppCompatTextView>(R.id.tv_item_my_order_button_time)
        private val statusView = itemView.findViewById<AppCompatTextView>(R.id.tv_item_my_order_service_button_state)
        private val nextIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_item_my_order_button_next)
        private val goPayView = itemView.findViewById<AppCompatTextView>(R.id.tv_item_my_order_button_go_pay)
        private val cancelView = itemView.findViewById<AppCompatTextView>(R.id.tv_item_my_order_button_cancel)
        private val detailView = itemView.findViewById<AppCompatTextView>(R.id.tv_item_my_order_button_see_process)
        private val itemLayout = itemView.findViewById<ConstraintLayout>(R.id.itemLayout)
        private val arrowView = itemView.findViewById<ImageView>(R.id.arrow)

        /**
         * Fills one order row and sets its handlers again on each bind. Each click therefore acts
         * on the order bound now, not on one that an earlier position left in this recycled
         * holder.
         */
        fun bindData(item: OrderResultBean.DataBean, listener: OrderActionListener?) {
            // 显示图片
            ImageLoader.loadCorners(coverView.context, item.productImage, coverView)
            // 显示商品描述
            bodyView.text = item.body
            // 显示下单时间
            timeView.text = "下单时间：${item.createTime}"
            // 显示订单状态
            statusView.text = when(item.orderStatus) {
                // Status 1 and any unlisted value both show the unpaid text. For example, status 3
                // shows the cancelled text, while status 0 or 7 shows the unpaid text.
                1 -> StringUtils.getString(R.string.un_pay_with_out_stop)
                2 -> StringUtils.getString(R.string.awaiting_confirmation)
                3 -> StringUtils.getString(R.string.order_has_been_cancelled)
                else -> StringUtils.getString(R.string.un_pay_with_out_stop)
            }

            // Pay and cancel are shown only for unpaid orders. For every other status they are
            // GONE, so they take up no space.
            if (item.orderStatus == 1) {
                cancelView.visibility = View.VISIBLE
                goPayView.visibility = View.VISIBLE
            } else {
                cancelView.visibility = View.GONE
                goPayView.visibility = View.GONE
            }

            // 设置立即支付点击事件
            goPayView.setOnDebouncedClickListener {
                listener?.onGoPayClick(item)
            }

            // 设置取消支付点击事件
            cancelView.setOnDebouncedClickListener {
                listener?.onCancelClick(item)
            }
            // An orderType with no matching enum entry gives null, which counts as no detail. The
            // arrow is then INVISIBLE rather than GONE, so the row layout stays the same.
            val isHasDetail = RelationTypeEnum.getEnumByType(item.orderType)?.hasDetail ?: false
            arrowView.visibility = if (isHasDetail) View.VISIBLE else View.INVISIBLE
            // 点击查看详情
            itemView.setOnDebouncedClickListener {
                // The type is looked up again at click time. Types not listed below fall to the
                // empty else branch, so tapping those rows does nothing.
                val type = RelationTypeEnum.getEnumByType(item.orderType)
                when (type) {
                    RelationTypeEnum.RECORD,RelationTypeEnum.RECORD_PRACTICE_TOGETHER -> { // 录制课程
                        // The last argument is true only for status 2, the awaiting-confirmation
                        // status.
                        InfoSelectCourseActivity.startFromPlan(itemView.context, "type_select", item.relationId, item.orderStatus == 2)
                    }
                    RelationTypeEnum.PLAN -> { // 训练计划
                        // With no relationId there is nothing to query, so the tap is ignored.
                        if (item.relationId != null) {
                            item.checkPlan()
                        }
                    }
                    RelationTypeEnum.AI -> { // AI 定制课
                        // The AI, private-education and later branches start from
                        // ActivityUtils.getTopActivity(), while the recorded-course branch uses
                        // the row's own context.
                        InfoSelectCourseActivity.start(ActivityUtils.getTopActivity(), "type_select",
                            item.relationId, RelationTypeEnum.AI.relationType)
                    }
                    RelationTypeEnum.PRIVATE_EDUCATION -> { // 私教详情
                        InfoSignPrivateCourseUserActivity.start(ActivityUtils.getTopActivity(), item.courseId, item.orderStatus, null, item)
                    }
                    RelationTypeEnum.MATERIAL_SALES -> { // 材料销售类型
                        // Only statuses 1 and 2 open the detail page, and the page type is
                        // swapped. Status 1 passes 2 and status 2 passes 1. Any other status does
                        // nothing.
                        if (item.orderStatus == 1 || item.orderStatus == 2) {
                            val type = if (item.orderStatus == 1) 2 else 1
                            WebViewActivity.launchOrderDetail(
                                ActivityUtils.getTopActivity(),
                                type,
                                urlString = InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MATERIALS)
                                    .appendUserId()
                                    .appendToken()
                                    .toString(),
                                orderId = item.id
                            )
                        }
                    }
                    // All three game types open the same game details page. The order body is used
                    // as the title and relationId is passed as gameId.
                    RelationTypeEnum.POPULAR_SCIENCE_GAMES,
                    RelationTypeEnum.BRAIN_TRAINING,
                    RelationTypeEnum.AI_GAMES -> {
                        WebViewActivity.launchWithParam(
                            ActivityUtils.getTopActivity(),
                            item.body,
                            InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_GAME_DETAILS)
                                .appendToken()
                                .appendParam("gameId", item.relationId)
                                .toString()
                        )
                    }
                    // The coachUserId parameter is read from the "sp_base_info" preferences under
                    // "sp_key_id" at click time, not from the order.
                    RelationTypeEnum.LIVESTREAMING -> {
                        WebViewActivity.launch(
                            ActivityUtils.getTopActivity(),
                            StringUtils.getString(R.string.live_details),
                            InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_NEW_LIVE_DETAILS)
                                .appendToken()
                                .appendParam("classid", item.relationId)
                                .appendParam("coachUserId", SPUtils.getInstance("sp_base_info").getString("sp_key_id"))
                                .appendParam("type", "1")
                                .toString(),
                            classId = item.relationId
                        )
                    }
                    else -> {}
                }
            }
        }

        /**
         * Written as an extension on the order so the request callback can reach both the holder's
         * itemView and the order's fields. Inside the anonymous callback, this@checkPlan names the
         * order. itemView.context must be a LifecycleOwner for the request and an
         * AppCompatActivity for the dialog, because both are cast directly. The URL is the base
         * plan URL with relationId appended as text.
         */
        private fun OrderResultBean.DataBean.checkPlan() {
            RequestClient.getWithLifecycle(
                itemView.context as LifecycleOwner,
                ApiUrls.isAddPlanUrl() + this.relationId,
                object : BaseJsonCallback<CourseIsAddPlanEntity>() {
                    override fun onDataParsed(entity: CourseIsAddPlanEntity) {
                        // A sold-out plan shows a dialog whose action opens the course pack list.
                        // Otherwise the pack details screen opens marked as already paid, carrying
                        // the order's number and final price.
                        if (entity.data.isPlanSoldOut) {
                            BusinessDialogTool.planIsSoldOutDialog(itemView.context,
                                { CoursePackListActivity.startWithContext(itemView.context) })
                                .show((itemView.context as AppCompatActivity).supportFragmentManager)
                        } else {
                            CoursePackDetailsActivity.start(
                                itemView.context,
                                this@checkPlan.relationId,
                                doubleNumber = false,
                                courseIsAdd = entity.data.isTrainingPlanUser,
                                courseIsPay = true,
                                mchOrderNo = this@checkPlan.mchOrderNo,
                                totalFee = this@checkPlan.orderFinalPrice
                            )
                        }
                    }
                }
            )
        }

    }

    // 按钮item
    class ButtonItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These view ids come from new_course_item, the same layout NewUIHolder uses, which
         * onCreateViewHolder also inflates for this type.
         */
        private val backgroundView: AppCompatImageView = itemView.findViewById(R.id.iv_item_my_order_button_bg)
        private val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_item_my_order_button_title)
        private val timeView: AppCompatTextView = itemView.findViewById(R.id.tv_item_my_order_button_time)
        private val stateView: AppCompatTextView = itemView.findViewById(R.id.tv_item_my_order_service_button_state)
        private val nextIcon: AppCompatImageView = itemView.findViewById(R.id.iv_item_my_order_button_next)
        private val goPayView: AppCompatTextView = itemView.findViewById(R.id.tv_item_my_order_button_go_pay)
        private val cancelView: AppCompatTextView = itemView.findViewById(R.id.tv_item_my_order_button_cancel)
        private val seeProcessView: AppCompatTextView = itemView.findViewById(R.id.tv_item_my_order_button_see_process)


        /**
         * Used for rows whose itemType is not 10002. Codes "0" to "3" share one text and "4" has
         * its own. Any other code is shown as its raw string, so "7" displays as "7".
         */
        private fun getStatusText(context: Context, status: String): String {
            return when (status) {
                "0" -> context.resources.getString(R.string.service_status_type_0123)
                "1" -> context.resources.getString(R.string.service_status_type_0123)
                "2" -> context.resources.getString(R.string.service_status_type_0123)
                "3" -> context.resources.getString(R.string.service_status_type_0123)
                "4" -> context.resources.getString(R.string.has_been_return)
                else -> status
            }
        }

        /**
         * Used for itemType 10002. Codes "0", "1" and "3" map to unpaid, "2" to awaiting
         * confirmation, and "4", "5", "6" and "8" to cancelled. Unlisted codes such as "7" are
         * shown raw.
         */
        private fun getOrderStatusText(context: Context, status: String): String {
            return when (status) {
                "0" -> context.resources.getString(R.string.un_pay_with_out_stop)
                "1" -> context.resources.getString(R.string.un_pay_with_out_stop)
                "2" -> context.resources.getString(R.string.awaiting_confirmation)
                "3" -> context.resources.getString(R.string.un_pay_with_out_stop)
                "4" -> context.resources.getString(R.string.order_has_been_cancelled)
                "5" -> context.resources.getString(R.string.order_has_been_cancelled)
                "6" -> context.resources.getString(R.string.order_has_been_cancelled)
                "8" -> context.resources.getString(R.string.order_has_been_cancelled)
                else -> status
            }
        }

        /**
         * itemType 10002 marks an order-style row, and any other value gives a service-style row
         * with see-process shown instead of pay and cancel.
         */
        fun setData(context: Context, bean: MyOrderButtonEntity, listener: OrderActionListener?){
            ImageLoader.loadCorners(context, bean.coverImage, backgroundView)
            titleView.text = bean.title
            timeView.text = "下单时间：${bean.classBeginTimeStr}"
            // With orderType "2", pay is GONE, and cancel is INVISIBLE only when type is also 5.
            // For example, orderType "2" with type 3 shows cancel, no pay, the
            // awaiting-confirmation text and no next icon.
            if (bean.itemType == 10002){
                goPayView.visibility = if (bean.orderType == "2") View.GONE else View.VISIBLE
                cancelView.visibility = if (bean.orderType == "2" && bean.type == 5) View.INVISIBLE else View.VISIBLE
                seeProcessView.visibility = View.INVISIBLE
                stateView.text = getOrderStatusText(context, bean.orderType)
                if (bean.type == 5) {
                    nextIcon.visibility = View.VISIBLE
                } else {
                    nextIcon.visibility = View.GONE
                }
            } else{
                // INVISIBLE rather than GONE keeps the service row's layout the same as the order
                // row's.
                goPayView.visibility = View.INVISIBLE
                cancelView.visibility = View.INVISIBLE
                seeProcessView.visibility = View.VISIBLE
                stateView.text = getStatusText(context, bean.orderType)
                nextIcon.visibility = View.GONE
            }

            seeProcessView.setOnDebouncedClickListener {
                // A null id sends no callback.
                bean.id?.let { id ->
                    listener?.onSeeProcessClick(id)
                }
            }
            goPayView.setOnDebouncedClickListener {
                // The entity's int type is what the listener receives as orderType.
                listener?.onPayClick(bean.totalFee, bean.mchOrderNo, bean.type)
            }
            cancelView.setOnDebouncedClickListener {
                listener?.onCancelByOrderNo(bean.mchOrderNo)
            }
            // The whole row is clickable, but only order-style rows (itemType 10002) report the
            // tap.
            itemView.setOnDebouncedClickListener {
                if (bean.itemType == 10002){
                    listener?.onButtonItemClick(bean)
                }
            }

        }

    }

    // 无按钮的item
    class NoButtonItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These view ids come from new_order_content_item, which has no action buttons.
         */
        private val coverView: AppCompatImageView = itemView.findViewById(R.id.iv_item_my_order_no_button_bg)
        private val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_item_my_order_no_button_title)
        private val timeView: AppCompatTextView = itemView.findViewById(R.id.tv_item_my_order_no_button_time)
        private val stateView: AppCompatTextView = itemView.findViewById(R.id.tv_item_my_order_service_no_button_state)
        private val nextIcon: AppCompatImageView = itemView.findViewById(R.id.iv_item_my_order_button_no_next)

        /**
         * Same mapping as ButtonItemViewHolder.getStatusText: "0" to "3" share one text, "4" has
         * its own, and other codes are shown raw.
         */
        private fun getStatusText(context: Context, status: String): String {
            return when (status) {
                "0" -> context.resources.getString(R.string.service_status_type_0123)
                "1" -> context.resources.getString(R.string.service_status_type_0123)
                "2" -> context.resources.getString(R.string.service_status_type_0123)
                "3" -> context.resources.getString(R.string.service_status_type_0123)
                "4" -> context.resources.getString(R.string.has_been_return)
                else -> status
            }
        }

        /**
         * Same mapping as ButtonItemViewHolder.getOrderStatusText. Codes such as "7" that are not
         * listed are shown raw.
         */
        private fun getOrderStatusText(context: Context, status: String): String {
            return when (status) {
                "0" -> context.resources.getString(R.string.un_pay_with_out_stop)
                "1" -> context.resources.getString(R.string.un_pay_with_out_stop)
                "2" -> context.resources.getString(R.string.awaiting_confirmation)
                "3" -> context.resources.getString(R.string.un_pay_with_out_stop)
                "4" -> context.resources.getString(R.string.order_has_been_cancelled)
                "5" -> context.resources.getString(R.string.order_has_been_cancelled)
                "6" -> context.resources.getString(R.string.order_has_been_cancelled)
                "8" -> context.resources.getString(R.string.order_has_been_cancelled)
                else -> status
            }
        }

        /**
         * Follows the same itemType 10002 split as ButtonItemViewHolder.setData, but only chooses
         * the status text and the next icon. The icon shows only for order-style rows with type 5.
         */
        fun setData(context: Context, bean: MyOrderNoButtonEntity, listener: OrderActionListener?){
            ImageLoader.loadCorners(context, bean.coverImage, coverView)
            titleView.text = bean.title
            timeView.text = "下单时间：${bean.classBeginTimeStr}"
            if (bean.itemType == 10002){
                stateView.text = getOrderStatusText(context, bean.orderType)
                if (bean.type == 5) {
                    nextIcon.visibility = View.VISIBLE
                } else {
                    nextIcon.visibility = View.GONE
                }
            } else{
                stateView.text = getStatusText(context, bean.orderType)
                nextIcon.visibility = View.GONE
            }

            // Only order-style rows report taps, and other rows ignore the click.
            itemView.setOnDebouncedClickListener {
                if (bean.itemType == 10002){
                    listener?.onNoButtonItemClick(bean)
                }
            }
        }

    }
}
