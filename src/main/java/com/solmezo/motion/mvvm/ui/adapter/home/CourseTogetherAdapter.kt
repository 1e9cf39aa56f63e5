/*
 * Binds the cards of a group-course list where members join together: each card shows five avatar
 * slots, a horizontal member list held by a nested CourseTogetherUserAdapter, a status area and an
 * add button. Expand and collapse state lives on each bean's isOpen flag and is reapplied on every
 * bind by updateExpandState. Adding the course reaches the caller through addCourseListener along
 * two paths, the add button and a tap on a placeholder member in the nested list. Both paths pass
 * only when status is 2.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import app.media.ImageLoader
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterCourseTogetherBinding
import com.solmezo.motion.entity.home.CourseTogetherBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder

class CourseTogetherAdapter : BaseAbstractAdapter<CourseTogetherBean, AdapterCourseTogetherBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.adapter_course_together
    }

    override fun createViewHolder(parent: View): BaseAbstractViewHolder<CourseTogetherBean, AdapterCourseTogetherBinding> {
        return CourseTogetherViewHolder(parent)
    }

    /**
     * Set from outside. While it is null, taps on the add button or on a placeholder avatar do
     * nothing.
     */
    private var addCourseListener: ((bean: CourseTogetherBean, pos: Int) -> Unit)? = null
    fun setAddCourseListener(addCourseListener: ((bean: CourseTogetherBean, pos: Int) -> Unit)) {
        this.addCourseListener = addCourseListener
    }

    inner class CourseTogetherViewHolder(itemView: View) :
        BaseAbstractViewHolder<CourseTogetherBean, AdapterCourseTogetherBinding>(itemView) {
        /**
         * 支持显示5个人头像
         */
        val avatarView: ArrayList<ImageView> by lazy {
            arrayListOf(
                binding.avatarImage,
                binding.avatarImage2,
                binding.avatarImage3,
                binding.avatarImage4,
                binding.avatarImage5
            )
        }

        /**
         * Each holder owns one nested adapter, made with the holder and refilled on each bind, so
         * a recycled holder reuses it.
         */
        val userAdapter: CourseTogetherUserAdapter = CourseTogetherUserAdapter()

        /**
         * The layout manager and adapter are attached once here, not on each bind, because the
         * nested RecyclerView keeps them across rebinds.
         */
        init {
            binding.rvUsers.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvUsers.adapter = userAdapter
        }

        override fun bind(bean: CourseTogetherBean, pos: Int) {
            super.bind(bean, pos)
            // Runs before the data binding and before bean.users is handed to the nested adapter,
            // so both of those read the bean as it is after this call.
            bean.parseShowUsers()
            binding.setShowBean(bean)
            binding.executePendingBindings()
            // The whole member list is replaced and redrawn for every card bound, since this
            // holder may have shown another bean before.
            userAdapter.setItems(bean.users)
            userAdapter.notifyDataSetChanged()

            // Applied on every bind because isOpen belongs to the bean, while the height,
            // background and visibility belong to the reused views.
            updateExpandState()

            // Reassigned on each bind so the closure holds this card's bean and pos. The status is
            // read at tap time, not at bind time.
            userAdapter.setFakeUserListener {
                if (bean.status == 2) {
                    addCourseListener?.invoke(bean, pos)
                }
            }

            // The flag is flipped on the bean itself, so the open state survives recycling and the
            // next bind restores it.
            binding.imgOpen.setOnDebouncedClickListener {
                bean.isOpen = !bean.isOpen
                updateExpandState()
            }

            // Slot i of the five shows bean.users[i]: the avatar URL for a real user, or the small
            // default avatar for a placeholder user.
            avatarView.forEachIndexed { index, view ->
                if (!bean.users[index].isFakeUser) {
                    ImageLoader.loadUrl(
                        context,
                        bean.users[index].avatar, view
                    )
                } else {
                    view.setImageResource(R.mipmap.avatar_small)
                }
            }
            // Status 1 shows grey text with a disabled add button. Status 2 plays the
            // together.json animation with an enabled button, and status 3 hides the button. Any
            // other value leaves these views as the last bound card set them.
            when (bean.status) {
                1 -> {
                    binding.tvStatus.setTextColor(ColorUtils.getColor(R.color.common_text_secondary_color))
                    binding.repairSuccessIcon.setImageResource(R.mipmap.border_color_secondary)
                    binding.tvAddCourse.visibility = View.VISIBLE
                    binding.tvAddCourse.isEnabled = false
                }
                2 -> {
                    binding.tvStatus.setTextColor(Color.parseColor("#FF17C7CC"))
                    binding.repairSuccessIcon.setAnimation("together.json")
                    binding.repairSuccessIcon.playAnimation()
                    binding.tvAddCourse.isEnabled = true
                    binding.tvAddCourse.visibility = View.VISIBLE
                }
                3 -> {
                    binding.tvStatus.setTextColor(ColorUtils.getColor(R.color.common_text_secondary_color))
                    binding.repairSuccessIcon.setImageResource(R.mipmap.border_color_secondary)
                    binding.tvAddCourse.isEnabled = true
                    binding.tvAddCourse.visibility = View.GONE
                }
            }
        }

        /**
         * Reads the holder's bean property rather than a parameter; when it is null, nothing
         * changes.
         */
        fun updateExpandState() {
            val boundBean = bean
            boundBean?.let {
                if (boundBean.isOpen) {
                    // Expanded cards are 299 dp tall with the member list and partner image shown.
                    // Collapsed cards are 187 dp, with the list gone and the partner image
                    // invisible, so it still holds its space.
                    binding.root.layoutParams.height = DeviceUtils.instance.dp2px(299f).toInt()
                    binding.root.setBackgroundResource(R.mipmap.sport_reminders_screen_bg)
                    binding.rvUsers.visibility = View.VISIBLE
                    // A scaleY of -1 mirrors the arrow vertically so it points the other way; 1
                    // restores it.
                    binding.imgOpen.scaleY = -1f
                    binding.imgPartner.visibility = View.VISIBLE
                } else {
                    binding.imgOpen.scaleY = 1f
                    binding.root.setBackgroundResource(R.mipmap.reservation_group_course_bg)
                    binding.root.layoutParams.height = DeviceUtils.instance.dp2px(187f).toInt()
                    binding.rvUsers.visibility = View.GONE
                    binding.imgPartner.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * The add button's click is set here, using the item taken from list at the bound position,
     * alongside the holder's own bind.
     */
    override fun onBindViewHolder(holder: BaseAbstractViewHolder<CourseTogetherBean, AdapterCourseTogetherBinding>, pos: Int) {
        super.onBindViewHolder(holder, pos)
        val bean = list[pos]
        // Taps are ignored unless status is 2, which matches the disabled button of status 1 and
        // the hidden button of status 3.
        holder.binding.tvAddCourse.setOnDebouncedClickListener {
            if (bean.status == 2) {
                addCourseListener?.invoke(bean, pos)
            }
        }
    }

}
