package com.solmezo.motion.newv.ui.mine

import com.solmezo.motion.R
import com.solmezo.motion.entity.collection.CollectionTrendsBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.base.BaseJsonCallback

class TrendsLoadCallback(private val isRefresh: Boolean, private val fragment: MyCollectionWithTrendsFragment) :
    BaseJsonCallback<CollectionTrendsBean>() {

    private var loaded = false

    override fun onComplete() {
        super.onComplete()
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!isRefresh && !loaded) {
            fragment.mPage--
        }
        // The fragment's view may already be gone when the
        // request completes.
        fragment.view?.findViewById<SmartRefreshLayout>(R.id.srl_my_collection_trends)?.finishRefresh()
        fragment.view?.findViewById<SmartRefreshLayout>(R.id.srl_my_collection_trends)?.finishLoadMore()
    }

    override fun onDataParsed(t: CollectionTrendsBean) {
        loaded = true
        // A refresh replaces the list, and load-more appends to it.
        if (isRefresh) {
            fragment.myCollectionTrendsList.clear()
            fragment.view?.findViewById<SmartRefreshLayout>(R.id.srl_my_collection_trends)?.setNoMoreData(false)
        }
        fragment.myCollectionTrendsList.addAll(t.data.data)
        fragment.myCollectionWithTrendsAdapter.setList(fragment.myCollectionTrendsList)

        // A short page counts as the last one. With a page size of 10, a page of 7 items ends
        // paging.
        if (t.data.data.size < fragment.mMaxPageSize) {
            fragment.view?.findViewById<SmartRefreshLayout>(R.id.srl_my_collection_trends)?.setNoMoreData(true)
        }
    }

}
