/*
 * Builds a screen for choosing which menus appear on the home page. The view model loads the
 * user's current menus and all menu groups. The user's menus fill a two-column grid in a header,
 * padded with placeholder entries of id 0 up to the slot limit. Each group below has its own
 * two-column grid. The editMode flag, flipped by tvEdit or by tapping a placeholder, decides
 * whether taps remove or add entries in userMenus or open the menu. userMenus is saved through the
 * view model only when leaving edit mode. createHeaderView uses totalAdapter, so initView must
 * assign it before the home menu result arrives.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.CourseAccessChecker
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.custom.StarGuideView
import com.solmezo.motion.databinding.ActivityMenuEditBinding
import com.solmezo.motion.entity.AllMenuResultBean
import com.solmezo.motion.entity.HomeMainResultBean
import com.solmezo.motion.entity.MenuBean
import com.solmezo.motion.entity.Param
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.StatusBar
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.viewmodel.MenuEditViewModel
import com.gyf.immersionbar.ImmersionBar

class MenuEditActivity : BaseMVVMActivity<MenuEditViewModel, ActivityMenuEditBinding>() {
    /**
     * Assigned in initView; the header builder and both click paths call notifyDataSetChanged on
     * it, so nothing may touch it earlier.
     */
    lateinit var totalAdapter: TotalAdapter
    /**
     * Both adapters' convert methods read this flag to show or hide the delete and add icons, so
     * every change to it must be followed by a rebind.
     */
    var editMode = false
    /**
     * Set when the home menu loads; its userMenuMaxSize is the slot limit used when padding or
     * adding, and the code falls back to 4 while it is still null.
     */
    var homeData: HomeMainResultBean? = null
    /**
     * Replaced on every header build and null until home data arrives, which is why most callers
     * use a safe call.
     */
    var selfDelAdapter: SelfDelAdapter? = null
        private set

    //编辑完后最终的数据
    val userMenus = arrayListOf<MenuBean>()
    override fun getLayoutId(): Int =
        R.layout.activity_menu_edit

    override fun createViewModel(): MenuEditViewModel {
        return ViewModelProvider(this)[MenuEditViewModel::class.java]
    }


    /**
     * 头部菜单点击事件
     */
    private fun MenuEditActivity.onMenuItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // Items with id 0 are the placeholder slots padded in createHeaderView; tapping one
        // outside edit mode only enters edit mode and does not save.
        val item = selfDelAdapter!!.getItem(i)
        if (item.id == 0) {
            //空位（添加按钮），编辑模式下不处理
            if (editMode) return
            //非编辑模式，需要再次点击变成保存
            editMode = !editMode
            binding.tvEdit.text = if (editMode) "保存" else "编辑"
            refreshAdapters()
            return
        }
        //编辑模式
        if (editMode) {
            //编辑模式点击头部删除
            userMenus.remove(item)

            //补齐
            val withoutAdd = userMenus.filter { it.id != 0 }
            // Removal is followed by a rebuild: placeholders are dropped and then re-padded, so
            // the freed slot moves to the end. With a limit of 4, removing B from
            // [A,B,C,placeholder] gives [A,C] and then [A,C,placeholder,placeholder].
            val finalList = ArrayList<MenuBean>(withoutAdd)
            while (finalList.size < (homeData?.userMenuMaxSize ?: 4)) {
                finalList.add(MenuBean("", 0, "", Param(emptyList()), "", 0))
            }
            userMenus.clear()
            userMenus.addAll(finalList)
            selfDelAdapter?.setList(userMenus)
            // The group grids must rebind too, because SelfAdapter hides the add icon for menus
            // contained in userMenus, so the removed menu gets its icon back.
            totalAdapter.notifyDataSetChanged()
        } else {
            //非编辑模式跳转
            if (CourseAccessChecker.isCourseAccessible(item.code))
                // Outside edit mode a real slot opens its menu only when CourseAccessChecker
                // allows its code; otherwise the tap does nothing.
                JumpUtils.jump(item, this.supportFragmentManager, this@MenuEditActivity)
        }
    }

    /**
     * 创建header 头部
     */
    private fun createHeaderView(bean: HomeMainResultBean): View {

        // The view is inflated against the list for its layout params but not attached;
        // TotalAdapter.setHeaderView attaches it.
        val headView =
            LayoutInflater.from(this).inflate(
                R.layout.menu_self_head,
                binding.recyclerView,
                false
            )

        // i counts every recommended menu, including those without a background, and picks child
        // i+1 of the header root. For [A without background, B, C, D], A is skipped, B fills child
        // 2, C fills child 3, and D is skipped because i is 3.
        var i = 0
        //初始化推荐，最多显示前三个
        for (bean in bean.recommendMenus) {
            val background = bean.param.background
            if (!background.isNullOrEmpty() && i < 3) {
                val root = headView as ConstraintLayout
                val imageView = root.getChildAt(i + 1) as ImageView
                // Recommended images open their menu only outside edit mode.
                imageView.setOnDebouncedClickListener {
                    if (!editMode) JumpUtils.jump(
                        bean,
                        this@MenuEditActivity.supportFragmentManager,
                        this@MenuEditActivity
                    )
                }
                Glide.with(this).load(background[0]).transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(DeviceUtils.dp2px(8f))
                    )
                ).into(imageView)
            }
            i++
        }
        //初始化自由配置
        val recyclerView = headView.findViewById<RecyclerView>(R.id.recycler_content)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        val mAdapter = SelfDelAdapter()
        selfDelAdapter = mAdapter
        recyclerView.adapter = mAdapter
        // userMenus is replaced on each home result and then padded with placeholders. Two menus
        // with a limit of 4 give two placeholders; a list already over the limit is not trimmed.
        userMenus.clear()
        userMenus.addAll(bean.userMenus)
        //可能不足最大数量（没有添加按钮，需要手动添加）
        while (userMenus.size < bean.userMenuMaxSize) {
            userMenus.add(MenuBean("", 0, "", Param(emptyList()), "", 0))
        }
        mAdapter.setOnItemClickListener { adapter, view, i ->
            onMenuItemClick(
                adapter,
                view,
                i
            )
        }
        recyclerView.tag = 0
        headView.tag = bean
        mAdapter.setList(userMenus)
        //每次要更新总的，因为有上面的参与
        totalAdapter.notifyDataSetChanged()
        return headView
    }

    /**
     * Both adapters must rebind after editMode changes, because their convert methods read it.
     */
    private fun refreshAdapters() {
        selfDelAdapter?.notifyDataSetChanged()
        totalAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        // The two requests run independently, and their results come back through the LiveData
        // observers set up in initLiveData.
        viewModel.getHomeUserMenuData()
        viewModel.getAllMenuData()
        showGuideIfNeeded()
    }

    /***
     * 显示新手引导
     */
    private fun showGuideIfNeeded() {
        // The flag is written right after the guide is shown, so the guide appears only on the
        // first visit while the flag is false.
        if (!SPUtils.getInstance("sp_first_open")
                .getBoolean("guide_ai_game_support", false)
        ) {
            val rootView = StarGuideView(this)
            val imageView = ImageView(this)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setImageResource(R.mipmap.ai_game_guide_image)
            imageView.adjustViewBounds = true
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DeviceUtils.dp2px(212f)
            )
            // The guide image spans the full width, is 212dp tall and sits 387dp from the top of
            // the overlay.
            layoutParams.topMargin = DeviceUtils.dp2px(387f)
            imageView.layoutParams = layoutParams
            rootView.addPendingView(imageView).showIn(this)
            SPUtils.getInstance("sp_first_open")
                .put("guide_ai_game_support", true)
        }
    }

    override fun initView() {
        binding.titleText.text = "选择首页功能"
        // Leaving edit mode saves userMenus, placeholders included, before the flag flips;
        // entering edit mode saves nothing. The label then names the next action.
        binding.tvEdit.setOnDebouncedClickListener {
            if (editMode) {
                viewModel.saveAllData(userMenus)
            }
            editMode = !editMode
            binding.tvEdit.text = if (editMode) "保存" else "编辑"
            refreshAdapters()
        }
        // The base layout's status and title bars are hidden, and ImmersionBar pads this screen's
        // own toolbar instead.
        findViewById<StatusBar>(R.id.status_view).visibility = View.GONE
        findViewById<TitleBar>(R.id.title_bar).visibility = View.GONE
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        totalAdapter = TotalAdapter()
        binding.recyclerView.adapter = totalAdapter
        binding.titleBack.setOnDebouncedClickListener {
            finish()
        }
        // Runs for group taps in edit mode. Inaccessible menus only show a toast, and menus
        // already in userMenus are ignored. Otherwise placeholders are stripped, the menu is
        // appended if a slot is free, and the list is re-padded. With a limit of 4,
        // [A,placeholder,placeholder,placeholder] plus B gives [A,B,placeholder,placeholder],
        // while a full [A,B,C,D] stays unchanged.
        totalAdapter.onEditClick = {
            if (!CourseAccessChecker.isCourseAccessible(it.code)) {
                ToastUtils.showShort("当前设备型号不支持该功能！")
            } else {
                if (!userMenus.contains(it)) {
                    //自己最多几个
                    val withoutAdd = userMenus.filter { it.id != 0 }
                    val finalList = ArrayList<MenuBean>(withoutAdd)
                    //保证不超过
                    while (finalList.size < (homeData?.userMenuMaxSize ?: 4)) {
                        // The break makes this loop add the menu at most once, so it acts as a
                        // single check against the limit.
                        finalList.add(it)
                        break
                    }
                    while (finalList.size < (homeData?.userMenuMaxSize ?: 4)) {
                        finalList.add(MenuBean("", 0, "", Param(emptyList()), "", 0))
                    }
                    userMenus.clear()
                    userMenus.addAll(finalList)
                    selfDelAdapter?.setList(userMenus)
                    totalAdapter.notifyDataSetChanged()
                }

            }
        }

        totalAdapter.onNormalClick = {
            JumpUtils.jump(
                it,
                this@MenuEditActivity.supportFragmentManager,
                this@MenuEditActivity
            )
        }

        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the last row gets a 100dp bottom gap. The check position > 0 also excludes
                // NO_POSITION (-1) and position 0.
                val position = parent.getChildAdapterPosition(view) // 获取当前 item 位置

                // 如果是最后一个 item，则增加 bottom margin
                if (position > 0 && position + 1 == parent.adapter?.itemCount) {
                    outRect.bottom = DeviceUtils.dp2px(100f)  // 底部留出 100dp 间距
                }


            }
        })
    }


    override fun initLiveData() {
        // Each success builds a new header with a new SelfDelAdapter, which replaces the previous
        // header view.
        viewModel.homeMenuLiveData
            .observe(this, object : ResourceCallBack<HomeMainResultBean>() {
                override fun onSuccess(bean: HomeMainResultBean) {
                    homeData = bean
                    val view = createHeaderView(bean)
                    totalAdapter.setHeaderView(view)
                }

            })
        viewModel.allMenuLiveData
            .observe(this, object : ResourceCallBack<ArrayList<AllMenuResultBean>>() {
                override fun onSuccess(bean: ArrayList<AllMenuResultBean>) {
                    // The group list is replaced wholesale; the header stays as it is.
                    totalAdapter.setList(bean)
                }

            })
        // Both a data result and an empty result count as a saved result: each posts the refresh
        // event on the bus and shows the same toast.
        viewModel.upLoadData.observe(this, object : ResourceCallBack<Any>() {
            override fun onSuccess(bean: Any) {
                BusUtils.post("event_refresh_menu")
                ToastUtils.showShort("保存成功")
            }

            override fun onEmpty() {
                super.onEmpty()
                BusUtils.post("event_refresh_menu")
                ToastUtils.showShort("保存成功")

            }
        })

    }

    /**
     * Each row is a group with a title, an optional expand toggle and a nested two-column grid
     * backed by a new SelfAdapter.
     */
    inner class TotalAdapter constructor() :
        BaseQuickAdapter<AllMenuResultBean, BaseViewHolder>(R.layout.menu_recycler) {

        /**
         * The activity sets both callbacks in initView, and onTotalItemClick picks one of them
         * from editMode when a nested item is tapped.
         */
        var onEditClick: ((MenuBean) -> Unit)? = null

        var onNormalClick: ((MenuBean) -> Unit)? = null


        override fun convert(holder: BaseViewHolder, item: AllMenuResultBean) {
            val textView = holder.getView<TextView>(R.id.title)
            textView.text = item.groupName
            val recyclerView = holder.getView<RecyclerView>(R.id.recycler_content)
            // The expand toggle is shown only for groups with an odd number of menus.
            val isOdd = item.menus.size % 2 != 0
            holder.setVisible(R.id.height_text, isOdd)
                .setVisible(R.id.height_image, isOdd)
                .setText(
                    R.id.height_text,
                    if (!item.isExpand) "收起更多" else "展开更多"
                )
                .setImageResource(
                    R.id.height_image,
                    if (!item.isExpand) R.drawable.add_expand
                    else R.drawable.add_open
                )
            // The expand state is stored on the group bean itself, so it survives rebinds; only
            // this row is rebound after the flip.
            holder.getView<View>(R.id.height_text).setOnDebouncedClickListener {
                item.isExpand = !item.isExpand
                notifyItemChanged(holder.absoluteAdapterPosition)
            }
            recyclerView.layoutManager = GridLayoutManager(holder.itemView.context, 2)
            val mAdapter = SelfAdapter()
            recyclerView.adapter = mAdapter

            // Only odd-sized groups are cut. With 5 menus, isExpand false shows all 5 and true
            // shows the first 4; even-sized groups always show everything.
            var dealList = if (isOdd) {
                if (!item.isExpand) {
                    item.menus
                } else {
                    item.menus.subList(0, item.menus.size - 1)
                }
            } else {
                item.menus
            }

            mAdapter.setList(dealList)

            mAdapter.setOnItemClickListener { adapter, view, position ->
                onTotalItemClick(
                    mAdapter,
                    this@MenuEditActivity,
                    this@TotalAdapter,
                    adapter,
                    view,
                    position
                )
            }

        }

        private fun onTotalItemClick(
            mAdapter: SelfAdapter,
            activity: MenuEditActivity,
            totalAdapter: TotalAdapter,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The menu is read from the nested adapter that received the tap, not from the group
            // list.
            val menu = mAdapter.getItem(position)
            if (activity.editMode) {
                totalAdapter.onEditClick?.invoke(menu)
            } else {
                totalAdapter.onNormalClick?.invoke(menu)
            }
        }

    }

    /**
     * 删除用的Adapter
     */
    inner class SelfDelAdapter : BaseQuickAdapter<MenuBean, BaseViewHolder>(
        R.layout.menu_self, null
    ) {

        /**
         * Placeholders show the edit_power image, and real entries show their first background.
         * The delete icon is visible only in edit mode on real entries; INVISIBLE keeps its space
         * in the layout. Inaccessible entries are dimmed to 0.2 alpha.
         */
        override fun convert(holder: BaseViewHolder, item: MenuBean) {
            val picView = holder.getView<ImageView>(R.id.pic)
            val delView = holder.getView<ImageView>(R.id.del)
            if (item.id != 0) {
                val background = item.param.background
                if (!background.isNullOrEmpty()) {
                    Glide.with(picView).load(background[0])
                        .transform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(DeviceUtils.dp2px(8f))
                            )
                        ).into(picView)
                } else {
                    // Clears any image left on a recycled view when the menu has no background.
                    picView.setImageResource(0)
                }
            } else {
                Glide.with(picView)
                    .load(R.drawable.edit_power)
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(DeviceUtils.dp2px(8f))
                        )
                    ).into(picView)
            }
            delView.setImageResource(R.drawable.edit_delete)
            delView.visibility =
                if (!editMode || item.id == 0) View.INVISIBLE else View.VISIBLE
            val canAccess = CourseAccessChecker.isCourseAccessible(item.code)
            holder.itemView.alpha = if (canAccess) 1.0f else 0.2f
        }

    }

    /**
     * 其他的可以直接添加的Adapter
     */
    inner class SelfAdapter : BaseQuickAdapter<MenuBean, BaseViewHolder>(
        R.layout.menu_self, null
    ) {

        /**
         * The add icon is removed (GONE) for menus already in userMenus or not accessible.
         * Otherwise it is visible only in edit mode for non-zero ids. contains relies on MenuBean
         * equality between group items and the user's entries.
         */
        override fun convert(holder: BaseViewHolder, item: MenuBean) {
            val picView = holder.getView<ImageView>(R.id.pic)
            val addView = holder.getView<ImageView>(R.id.del)
            val background = item.param.background
            if (!background.isNullOrEmpty()) {
                Glide.with(picView).load(background[0])
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(DeviceUtils.dp2px(8f))
                        )
                    ).into(picView)
            } else {
                picView.setImageResource(0)
            }
            addView.setImageResource(R.drawable.edit_add)
            val canAccess = CourseAccessChecker.isCourseAccessible(item.code)
            holder.itemView.alpha = if (canAccess) 1.0f else 0.2f
            if (userMenus.contains(item) || !canAccess) {
                addView.visibility = View.GONE
            } else {
                addView.visibility =
                    if (editMode && item.id != 0) View.VISIBLE else View.INVISIBLE
            }
        }

    }
}
