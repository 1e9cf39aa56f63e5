/*
 * Shows a tabbed pager of BodyDataListFragment pages, one per period type: four pages (all, month,
 * week, day) when the tab id is 0, and three (month, week, day) for any other id. Tab titles are
 * added in initView. initData then posts one all-time training history request, builds the pages
 * from its result (or from an empty bean on error), and only then binds the tab layout to the
 * pager. startDate, endDate and selectedTabPosition give callers the date range and position of
 * the visible page. The first page of tab 0 spans from the registration date to today.
 */
package com.solmezo.motion.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DateUtils2
import com.solmezo.motion.R
import com.solmezo.motion.adapter.AppPagerFragmentAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.custom.tablayout.TabLayout
import com.solmezo.motion.entity.BaseEntity
import com.solmezo.motion.entity.userdata.TrainingHistoryAllBean

class BodyDataFragment() : BaseFragment() {
    // The tab id is kept in the arguments, so a fragment the system re-creates still has it.
    constructor(tabId: Int) : this() {
        arguments = Bundle().apply { putInt(KEY_TAB_ID, tabId) }
    }

    /**
     * Read from the arguments on each access; requireArguments throws if the fragment was created
     * without them.
     */
    private val tabId: Int
        get() = requireArguments().getInt(KEY_TAB_ID)

    private lateinit var pagerContent: ViewPager
    private lateinit var mTabLayout: TabLayout

    /**
     * Built on first use, from tabId. The title order must match the fragment order in
     * loadFragmentList, because the adapter pairs them by index.
     */
    private val tabTitle by lazy { loadTabTitleList() }
    /**
     * Built on the child fragment manager, so the nested list pages are owned by this fragment
     * rather than by the activity.
     */
    private val adapter: AppPagerFragmentAdapter by lazy {
        AppPagerFragmentAdapter(childFragmentManager, 1)
    }

    /**
     * Set only on a successful history response; it stays "" before that and after an error.
     */
    var userRegisterTime = ""
        private set

    override fun initLayout(): Int {
        return R.layout.fragment_physical_data
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        pagerContent = view.findViewById(R.id.pager_content)
        mTabLayout = view.findViewById(R.id.tab_layout)

        // Titles go to the adapter and to the tabs before any page fragment exists; the fragments
        // arrive later, in the request callback.
        adapter.titleList = tabTitle
        tabTitle.forEach {
            mTabLayout.addTab(mTabLayout.newTab().setText(it))
        }
        pagerContent.adapter = adapter
        pagerContent.offscreenPageLimit = 1
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadBaseData()
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }

    private fun loadBaseData() {
        val params = RequestClient.newParams()
        // The request always asks for DATA_ALL, whatever the tab id, and every page gets that same
        // result.
        params["type"] = DATA_ALL
        RequestClient.postFormWithLifecycle(this, ApiUrls.trainingHistoryAll(), params, object : BaseJsonCallback<BaseEntity<TrainingHistoryAllBean>>() {
            override fun onDataParsed(entity: BaseEntity<TrainingHistoryAllBean>) {
                // A missing data field is replaced by an empty bean, so the pages are still built.
                val dataBean = entity.data ?: TrainingHistoryAllBean()
                dataBean.date = "你累计运动时长"
                userRegisterTime = DateUtils2.formatTimestamp(dataBean.userRegisterTime, "yyyy-MM-dd")
                // The order matters: set the pages, notify the pager, then bind the tabs, so the
                // tabs attach to a pager that already has pages.
                adapter.fragmentList = loadFragmentList(dataBean)
                adapter.notifyDataSetChanged()
                mTabLayout.setupWithViewPager(pagerContent)
            }

            override fun onErrorMessage(error: String) {
                super.onErrorMessage(error)
                // On error the pages are built from an empty bean with the same label, so the
                // screen never stays without pages.
                val dataBean = TrainingHistoryAllBean()
                dataBean.date = "你累计运动时长"
                adapter.fragmentList = loadFragmentList(dataBean)
                adapter.notifyDataSetChanged()
                mTabLayout.setupWithViewPager(pagerContent)
            }
        })
    }

    /**
     * The first argument mirrors the tab kind: 0 for tab id 0, and 1 for any other id. For
     * example, tab id 2 gives three pages built with 1.
     */
    private fun loadFragmentList(dataBean: TrainingHistoryAllBean): ArrayList<Fragment> {
        if (tabId == 0) {
            return arrayListOf(
                BodyDataListFragment(0, DATA_ALL, dataBean),
                BodyDataListFragment(0, DATA_MONTH, dataBean),
                BodyDataListFragment(0, DATA_WEEK, dataBean),
                BodyDataListFragment(0, DATA_DAY, dataBean),
            )
        }
        return arrayListOf(
            BodyDataListFragment(1, DATA_MONTH, dataBean),
            BodyDataListFragment(1, DATA_WEEK, dataBean),
            BodyDataListFragment(1, DATA_DAY, dataBean),
        )
    }

    private fun loadTabTitleList(): ArrayList<String> {
        if (tabId == 0) {
            return arrayListOf("总", "月", "周", "日")
        }
        return arrayListOf("月", "周", "日")
    }

    /**
     * The 总 page takes its start from userRegisterTime, not from its fragment. That value stays ""
     * until the history request succeeds.
     */
    val startDate: String
        get() {
            // Example: with tab id 0 and the pager on page 0, this returns the formatted
            // registration date; on page 2 it returns that page's beginDate.
            if (tabId == 0 && pagerContent.currentItem == 0) {
                return userRegisterTime
            }
            return shownListPage.beginDate
        }

    val endDate: String
        get() {
            // The 总 page ends today, formatted as yyyy-MM-dd.
            if (tabId == 0 && pagerContent.currentItem == 0) {
                return DateUtils2.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")
            }
            return shownListPage.endDate
        }

    /**
     * The list page shown: after a re-creation it is the one the pager restored, not the one in fragmentList.
     */
    private val shownListPage: BodyDataListFragment
        get() {
            // The type is taken from the adapter's list, then the live instance with the same
            // requestType is looked up among the child fragments; first throws if none matches.
            val type = (adapter.fragmentList[pagerContent.currentItem] as BodyDataListFragment).requestType
            return childFragmentManager.fragments.filterIsInstance<BodyDataListFragment>().first { it.requestType == type }
        }

    /**
     * Index in the pager, which matches the order of the title list.
     */
    val selectedTabPosition: Int
        get() = pagerContent.currentItem

    companion object {
        /**
         * Request types that are sent to the server and passed to each list page; the values are
         * distinct so that pages can be told apart by requestType.
         */
        const val DATA_ALL = 9
        const val DATA_MONTH = 1
        const val DATA_WEEK = 2
        const val DATA_DAY = 3
        private const val KEY_TAB_ID = "tab_id"
    }
}
