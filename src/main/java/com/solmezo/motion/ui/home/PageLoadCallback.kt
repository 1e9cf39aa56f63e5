/*
 * Applies one page of course rows to the fragment's shared list and grid adapter, then settles the
 * refresh layout. A refresh replaces the list, and a load-more appends to it and notifies only the
 * new range. A page shorter than the page size marks that there is no more data. onComplete ends
 * both spinners whether the load worked or failed.
 */
package com.solmezo.motion.ui.home

import app.base.BaseJsonCallback
import com.solmezo.motion.R
import com.solmezo.motion.entity.CourseMultiChannelPracticeEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/***
    在需要进行分页查询的Fragment中创建回调接口继承CallBack，并且传递这个Fragment的引用
 */

class PageLoadCallback(private val isRefresh: Boolean
                                    , private val fragment: CourseMultiChannelPracticeFragment): BaseJsonCallback<CourseMultiChannelPracticeEntity>() {
    override fun onDataParsed(entity: CourseMultiChannelPracticeEntity) { // 清空之前的数据列表
        if (isRefresh) {
            fragment.courseMultiChannelPracticeEntity.clear()
        }
        // size is read before addAll, so it is the start of the inserted range. With 20 rows held
        // and 20 arriving, positions 20 to 39 are notified.
        val size = fragment.courseMultiChannelPracticeEntity.size
        fragment.courseMultiChannelPracticeEntity.addAll(entity.data.rows)
        if (isRefresh) {
            fragment.courseMultiChannelPracticeAdapter.setList(fragment.courseMultiChannelPracticeEntity)
        } else {
            fragment.courseMultiChannelPracticeAdapter.notifyItemRangeInserted(size, entity.data.rows.size)
        }
        // If the page size is 20, a full page of 20 keeps load-more open, while 7 rows or 0 rows
        // mark the end.
        if (entity.data.rows.size < fragment.mMaxPageSize) {
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.srl_course_multi_channel).setNoMoreData(true)
        } else {
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.srl_course_multi_channel).setNoMoreData(false)
        }
    }

    override fun onErrorMessage(error: String) {
        super.onErrorMessage(error)
        // A failed load-more steps the page back, so the next load asks for the same page again.
        if (!isRefresh) fragment.mPage--
    }

    override fun onComplete() {
        super.onComplete()
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.srl_course_multi_channel).finishRefresh()
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.srl_course_multi_channel).finishLoadMore()
    }
}
