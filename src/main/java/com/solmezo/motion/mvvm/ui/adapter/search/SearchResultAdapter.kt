/*
 * Feeds the search result list from one flat list of mixed items, and each item reports its own
 * view type. onCreateViewHolder maps that type to a holder class. onBindViewHolder binds a row
 * only when the holder and the item are of matching kinds, and otherwise leaves the row as it was.
 * Clicks go back to the owner through optional callbacks for header "more" buttons, plans and
 * follow buttons, while opening a home page or a chat is handled here directly.
 */
package com.solmezo.motion.mvvm.ui.adapter.search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.entity.searchResult.Course
import com.solmezo.motion.entity.searchResult.DynamicDetail
import com.solmezo.motion.entity.searchResult.Plan
import com.solmezo.motion.entity.searchResult.SearchItemHeaderBean
import com.solmezo.motion.entity.searchResult.SearchResultItemType
import com.solmezo.motion.entity.searchResult.SearchUserBean
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendParam
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendToken
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendUserId
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.message.ChatActivity

class SearchResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing or changing this list does not notify the view, so the owner must call a notify
     * method itself.
     */
    var items = arrayListOf<SearchResultItemType>()
    /**
     * Receives the type of the header whose more button was tapped, and nothing happens while it
     * is null.
     */
    var itemClickAction: ((Int) -> Unit)? = null
    /**
     * Receives the tapped plan together with its jointlyType.
     */
    var planClickAction: ((Plan,Int) -> Unit)? = null
    /**
     * Called only for users whose isFollowed is 1, and it gets the position the row had when it
     * was bound.
     */
    var followListener: OnFollowClickListener? = null

    interface OnFollowClickListener {
        fun onFollowClick(user: SearchUserBean, position: Int)
    }


    override fun getItemCount(): Int {
        return items.count()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getItemViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is UserDetailViewHolder -> {
                if (item is SearchUserBean) {
                    holder.bindData(item)
                    holder.binding.tvFollowStatus.setOnDebouncedClickListener {
                        // isFollowed picks the action: 1 goes to followListener, 2 opens the
                        // user's home page with the token and userId, and 3 opens a chat with that
                        // user, while any other value does nothing.
                        val type = item.isFollowed
                        if (type==1){
                            followListener?.onFollowClick(item, position)
                        }else if (type==2){
                            WebViewActivity.launcher.launch(holder.itemView.context,holder.itemView.context.resources.getString(R.string.home_page),InitBridgeWebView.buildHtmlUrl(
                                HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE).appendToken().appendParam("userId", item.userId.toString()).toString())
                        }else if (type==3){
                            ChatActivity.start(holder.itemView.context, item.userId.toString(), 1, item.nickName)
                        }

                    }
                }
            }
            is CourseViewHolder -> {
                if (item is Course) {
                    holder.bindData(item)
                }
            }
            is DynamicViewHolder -> {
                if (item is DynamicDetail) {
                    holder.bindData(item)
                }
            }
            is SearchItemHeaderViewHolder -> {
                if (item is SearchItemHeaderBean) {
                    // Only the row at position 0 hides its top divider, so each later header is
                    // visually separated from the section above it.
                    holder.binding.dividerView.visibility = if (position == 0) View.GONE else View.VISIBLE
                    holder.bind(item)
                    holder.binding.tvMore.setOnDebouncedClickListener {
                        itemClickAction?.invoke(item.type)
                    }
                }
            }
            is PlanSearchViewHolder ->{
                // A non-Plan item here returns early, which leaves the holder showing old content
                // and keeps the listener from an earlier bind.
                val plan = item as? Plan ?:return
                holder.bind(plan)
                holder.binding.llItem.setOnDebouncedClickListener {
                    planClickAction?.invoke(plan,plan.jointlyType)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Type 0 is a header, 1 a user, 2 a course and 4 a dynamic post, while 3 and every other
        // value fall through to the plan holder.
        return when {
            viewType == 0 ->{
               SearchItemHeaderViewHolder.factory.create(parent.context, parent)
            }
            viewType == 1 -> {
                UserDetailViewHolder.create(parent.context, parent)
            }
            viewType == 2 -> {
                CourseViewHolder.create(parent.context,  parent)
            }
            viewType == 4 -> {
                DynamicViewHolder.create(parent.context,  parent)
            }

            else -> {
                PlanSearchViewHolder.factory.create(parent.context,parent)
            }

        }
    }

}
