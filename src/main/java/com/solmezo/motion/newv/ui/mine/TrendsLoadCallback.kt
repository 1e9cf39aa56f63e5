package com.solmezo.motion.newv.ui.mine

import com.solmezo.motion.R
import com.solmezo.motion.entity.collection.CollectionTrendsBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.base.BaseJsonCallback

class TrendsLoadCallback(private val isRefresh: Boolean, private val fragment: MyCollectionWithTrendsFragment) :
    BaseJsonCallback<CollectionTrendsBean>() {

    override fun onComplete() {
        super.onComplete()
        // requireView throws IllegalStateException if the fragment's view is already gone when the
        // request completes.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.srl_my_collection_trends).finishRefresh()
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.srl_my_collection_trends).finishLoadMore()
    }

    override fun onDataParsed(t: CollectionTrendsBean) {
        // A refresh replaces the list, and load-more appends to it.
        if (isRefresh) {
            fragment.myCollectionTrendsList.clear()
        }
        fragment.myCollectionTrendsList.addAll(t.data.data)
        fragment.myCollectionWithTrendsAdapter.setList(fragment.myCollectionTrendsList)

        // A short page counts as the last one. With a page size of 10, a page of 7 items ends
        // paging.
        if (t.data.data.size < fragment.mMaxPageSize) {
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.srl_my_collection_trends).setNoMoreData(true)
        }
    }

}
