/*
 * A bottom popup for choosing course filters, with groups of tags fetched from the server. The
 * constructor binds the views, and the adapter is given the same groupList instance that the
 * network callback later fills in place. The constructor then wires the buttons and starts a
 * request bound to lifecycleOwner. When the data arrives, groups are kept according to menuType
 * and the first item of each group is preselected. Confirming turns the selections into a map from
 * query keys to codes, passes it to callback, and then dismisses the popup.
 */
package com.solmezo.motion.popup

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.NotchScreenUtil
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.adapter.HomeBottomMenuFilterAdapter
import com.solmezo.motion.entity.GroupTagList
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.Direction
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 底部课程筛选列表
 */
class HomeBottomMenu(
    private val context: Context,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val menuType: String? = "0"//"0"显示全部分组，其他只显示性别和难度
): BasePopupWindow(context)  {

    private lateinit var rvMenu: RecyclerView//列表
    private lateinit var cancelText: AppCompatTextView//取消
    private lateinit var layout: ConstraintLayout//主布局
    private lateinit var sureText: AppCompatTextView//确定

    private lateinit var filterAdapter: HomeBottomMenuFilterAdapter
    /**
     * The map keys are the query names chosen in the confirm handler, such as "sexCodes". A group
     * with no qualifying selection adds no key.
     */
    var callback: ((HashMap<String, ArrayList<String>>) -> Unit)? = null
    /**
     * The setter is private and the adapter holds this exact instance, so the list must be changed
     * in place and never reassigned, or the adapter would keep showing the old list.
     */
    var groupList = mutableListOf<GroupTagList.DataBean>()
        private set

    init {
        setContentView(R.layout.menu_bottom_popup_home)
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

        findViews()
        initRecyclerView()
        initButtons()
        loadGroupTags()
    }

    /**
     * The bottom padding is recomputed from the navigation bar height on every call, before
     * super.showPopupWindow().
     */
    override fun showPopupWindow() {
        // The bottom padding equals the navigation bar height, so the buttons stay clear of that
        // bar.
        layout.setPadding(
            0, 0, 0, NotchScreenUtil.getNavigationBarHeight(
                activity.windowManager, context, MyApplication.statusHeight
            )
        )
        super.showPopupWindow()
    }

    private fun initRecyclerView() {
        // The list is still empty here; rows appear only after loadGroupTags fills it and calls
        // notifyDataSetChanged.
        filterAdapter = HomeBottomMenuFilterAdapter(groupList)
        rvMenu.layoutManager = LinearLayoutManager(context)
        rvMenu.adapter = filterAdapter
    }

    private fun initButtons() {
        cancelText.setOnDebouncedClickListener { dismiss() }
        sureText.setOnDebouncedClickListener {
            val tagHashMap = HashMap<String, ArrayList<String>>()

            groupList.forEach {
                // Any group name not listed falls through to "targetCodes", so several unmatched
                // groups write to the same key.
                val paramKey = when (it.name) {
                    "教练性别" -> "sexCodes"
                    "训练种类" -> "trainingCodes"
                    "训练部位" -> "positionCodes"
                    "训练难度" -> "difficultyCodes"
                    else -> "targetCodes"
                }

                it.items.forEach { item ->
                    if (item.select) {
                        // The code must parse as an Int, or toInt throws NumberFormatException;
                        // the number is used only to skip negative codes.
                        val code = item.code.toInt()
                        if (code >= 0) {
                            // This assignment replaces the list instead of appending to it, so
                            // each key ends up with one code: the last qualifying selection in
                            // iteration order. For example, selected codes "3" then "5" give
                            // ["5"].
                            tagHashMap[paramKey] = arrayListOf(item.code)
                        }
                    }
                }
            }

            callback?.invoke(tagHashMap)
            dismiss()
        }
    }

    /**
     * 加载分组标签List
     */
    private fun loadGroupTags() {
        RequestClient.getWithLifecycle(
            lifecycleOwner,
            ApiUrls.getGroupTagListUrl(),
            object : BaseJsonCallback<GroupTagList>() {
                override fun onDataParsed(entity: GroupTagList) {
                    // A null data field is treated as an empty list, which leaves groupList empty
                    // and the list blank.
                    val list = entity.data ?: arrayListOf()

                    list.forEach {
                        // A menuType of "0" keeps every group. Any other value, including null,
                        // keeps only groups whose name contains the gender or difficulty keyword.
                        if (menuType == "0") {
                            groupList.add(it)
                        } else if (it.name.contains("性别")) {
                            groupList.add(it)
                        } else if (it.name.contains("难度")) {
                            groupList.add(it)
                        }
                    }

                    //默认选中第一项
                    groupList.forEach {
                        // This assumes every kept group has at least one item. It selects the
                        // first item without clearing any others.
                        it.items[0].select = true
                    }

                    filterAdapter.notifyDataSetChanged()
                }
            }
        )
    }

    private fun findViews() {
        rvMenu = findViewById(R.id.rv_menu_home_bottom)
        cancelText = findViewById(R.id.tv_menu_home_bottom_cancel)
        layout = findViewById(R.id.cl_menu_home_bottom_layout)
        sureText = findViewById(R.id.tv_menu_home_bottom_sure)

        // Tapping the root view outside the content dismisses the popup without invoking callback.
        findViewById<View>(R.id.cl_root).setOnClickListener { dismiss() }
    }

    /**
     * The dismiss animation slides from the resting position down to the bottom, matching the
     * entry animation.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.IDLE)
                .to(Direction.BOTTOM)
        ).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.BOTTOM)).toShow()
    }
}
