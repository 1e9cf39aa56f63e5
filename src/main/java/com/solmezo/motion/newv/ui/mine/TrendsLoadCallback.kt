package com.solmezo.motion.newv.ui.mine

import com.solmezo.motion.R
import com.solmezo.motion.entity.collection.CollectionTrendsBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.base.BaseJsonCallback

class TrendsLoadCallback(private val isRefresh: Boolean, private val fragment: MyCollectionWithTrendsFragment) :
    BaseJsonCallback<CollectionTrendsBean>() {

    private var loaded = false

    /** The fragment's view may already be gone when the request completes. */
    private val refreshLayout: SmartRefreshLayout?
        get() = fragment.view?.findViewById(R.id.srl_my_collection_trends)

    override fun onComplete() {
        super.onComplete()
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!isRefresh && !loaded) {
            fragment.mPage--
        }
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }

    override fun onDataParsed(entity: CollectionTrendsBean) {
        loaded = true
        // A refresh replaces the list, and load-more appends to it.
        if (isRefresh) {
            fragment.myCollectionTrendsList.clear()
            refreshLayout?.setNoMoreData(false)
        }
        fragment.myCollectionTrendsList.addAll(entity.data.data)
        fragment.myCollectionWithTrendsAdapter.setList(fragment.myCollectionTrendsList)

        // A short page counts as the last one. With a page size of 10, a page of 7 items ends
        // paging.
        if (entity.data.data.size < fragment.mMaxPageSize) {
            refreshLayout?.setNoMoreData(true)
        }
    }

}
