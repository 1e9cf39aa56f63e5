/*
 * Fills the horizontal member strip inside each group-course card. Every cell is a fifth of the
 * screen width less 32 dp and shows an avatar; users with an avatar also get a follow or chat
 * button. Button taps go to a callback stored on each member bean. Avatar taps on placeholder
 * members go to the single fakeUserListener, which the owning card sets.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.media.ImageLoader
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterCourseTogetherUserBinding
import com.solmezo.motion.entity.home.CourseTogetherUserBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder

/**
 * 点击头像时，如果是假人，则通知 fakeUserListener
 */
class CourseTogetherUserAdapter : BaseAbstractAdapter<CourseTogetherUserBean, AdapterCourseTogetherUserBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.adapter_course_together_user
    }

    /**
     * Width example: a 1080 px screen with 32 dp equal to 96 px gives (1080 − 96) / 5, about 196
     * px, so five cells fill the visible row. Here parent is the item view being created.
     */
    override fun createViewHolder(parent: View): BaseAbstractViewHolder<CourseTogetherUserBean, AdapterCourseTogetherUserBinding> {
        val layoutParam = LinearLayoutCompat.LayoutParams(
            (DeviceUtils.instance.getScreenWidth() - DeviceUtils.instance.dp2px(32f)) / 5, LinearLayoutCompat.LayoutParams.MATCH_PARENT
        )
        parent.layoutParams = layoutParam
        return CourseTogetherUserViewHolder(parent)
    }

    private var fakeUserListener: (() -> Unit)? = null
    fun setFakeUserListener(addCourseListener: (() -> Unit)) {
        this.fakeUserListener = addCourseListener
    }

    class CourseTogetherUserViewHolder(itemView: View) :
        BaseAbstractViewHolder<CourseTogetherUserBean, AdapterCourseTogetherUserBinding>(itemView) {

        override fun bind(bean: CourseTogetherUserBean, pos: Int) {
            super.bind(bean, pos)
            binding.courseUser = bean
            binding.executePendingBindings()

            // A null or empty avatar gets the default image and no button. Otherwise, follow equal
            // to 1 shows the 关注 label and any other value shows 聊天.
            if (bean.avatar.isNullOrEmpty()) {
                binding.imgAvatar.setImageResource(R.mipmap.avatar_small)
                binding.tvBtn.visibility = View.GONE
            } else {
                binding.tvBtn.visibility = View.VISIBLE
                ImageLoader.loadUrl(context, bean.avatar, binding.imgAvatar)
                if (bean.follow == 1) {
                    binding.tvBtn.text = "关注"
                } else {
                    binding.tvBtn.text = "聊天"
                }
            }
        }
    }

    /**
     * Clicks are wired here against list[pos]. A tap on a real user's avatar does nothing in this
     * adapter.
     */
    override fun onBindViewHolder(holder: BaseAbstractViewHolder<CourseTogetherUserBean, AdapterCourseTogetherUserBinding>, pos: Int) {
        super.onBindViewHolder(holder, pos)
        val bean = list[pos]
        holder.binding.tvBtn.setOnDebouncedClickListener {
            bean.followBtnClickListener?.invoke(bean.userId, bean.follow, bean.nickName)
        }
        holder.binding.imgAvatar.setOnDebouncedClickListener {
            if (bean.isFakeUser) {
                fakeUserListener?.invoke()
            }
        }
    }

}
