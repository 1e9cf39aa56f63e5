/*
 * Shows a paged, searchable list of friends whose kind depends on the value given to setType, and
 * lets the user send an invite to any listed user. Every load (the first one, pull-to-refresh,
 * load-more, the keyboard search action and clearing the search) goes through
 * setInputSearchContext. Its SearchDataCallback then replaces or appends rows in mFriendList, the
 * list the adapter displays, and settles the refresh layout. mPage is shared state: it is reset to
 * 1 before first-page loads, raised before load-more, and lowered again when a load-more fails.
 */
package com.solmezo.motion.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.FriendAllAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.entity.MeSubscriptionEntity
import com.solmezo.motion.entity.SendInviteEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FriendAllFragment:BaseFragment() {

    /**
     * Starts at -1 until setType is called; 1 is sent as search type 0 and 2 as type 1, while any
     * other value sends no type parameter.
     */
    private var type = -1
    /**
     * Handed to the adapter by reference in initAdapter, so the callbacks mutate it in place and
     * then call notifyDataSetChanged.
     */
    val mFriendList = mutableListOf<MeSubscriptionEntity.DataBean>()
    /**
     * One-based page index sent as pageIndex.
     */
    private var mPage: Int = 1
    lateinit var mFriendAllAdapter:FriendAllAdapter
    lateinit var srl_invite_friends: SmartRefreshLayout
    private lateinit var rv_invite_friends:RecyclerView
    private lateinit var et_invite_friends_search:AppCompatEditText
    private lateinit var ib_invite_friends_delete:AppCompatImageButton
    override fun initView(view: View, savedInstanceState: Bundle?) {
        srl_invite_friends = view.findViewById(R.id.srl_invite_friends)
        rv_invite_friends = view.findViewById(R.id.rv_invite_friends)
        et_invite_friends_search = view.findViewById(R.id.et_invite_friends_search)
        ib_invite_friends_delete = view.findViewById(R.id.ib_invite_friends_delete)
    }

    /**
     * The first load uses whatever trimmed text the search field holds, with mPage still 1 and
     * isFirst defaulting to true, so the list is replaced; the views must already be bound by
     * initView.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val searchContent = et_invite_friends_search.text
        setInputSearchContext(searchContent?.toString()?.trim())

    }

    override fun initLayout(): Int = R.layout.invite_friends_layout

    /**
     * The adapter shows the empty layout whenever mFriendList has no rows.
     */
    override fun initAdapter(savedInstanceState: Bundle?) {
        mFriendAllAdapter = FriendAllAdapter(mFriendList)
        rv_invite_friends.layoutManager = LinearLayoutManager(context)
        rv_invite_friends.adapter = mFriendAllAdapter
        mFriendAllAdapter.setEmptyView(R.layout.layout_recyclerview_empty)
    }

    private fun initNetData(isFirst:Boolean = true){
        var url:String? = null
        if(type == 1){
            url = ApiUrls.followListUrl()
        }else if(type == 2){
            url = ApiUrls.fansListUrl()
        }
        if(url == null){
            return
        }
        var params = RequestClient.newParams()
        params.put("pageIndex",mPage)
        params.put("pageSize",mMaxPageSize)
        RequestClient.postFormWithLifecycle(this,url,params,InitDataCallback(isFirst,this))
    }

    /**
     * The parameter named context carries the search text. Example: type 2, mPage 3 and text "ann"
     * post pageIndex 3, pageSize mMaxPageSize, type 1 and searchStr "ann".
     */
    private fun setInputSearchContext(context:String?,isFirst:Boolean = true){
        var params = RequestClient.newParams()
        params.put("pageIndex",mPage)
        params.put("pageSize",mMaxPageSize)
        if(type == 1) {
            params.put("type",0)
        }else if(type == 2){
            params.put("type",1)
        }
        // Text made only of spaces trims to "", so no searchStr is sent and the request is
        // unfiltered.
        if(!context.isNullOrEmpty()){
            params.put("searchStr",context)
        }
        RequestClient.postFormWithLifecycle(this,ApiUrls.searchFriendUrl(),params,SearchDataCallback(isFirst,this))
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Resets to page 1 and keeps isFirst true, so the callback clears the list and re-enables
        // load-more.
        srl_invite_friends.setOnRefreshListener {
            mPage = 1
            var searchContext = et_invite_friends_search.text?.toString()?.trim()
            setInputSearchContext(searchContext)

        }
        // The page is raised before the request and the result is appended because isFirst is
        // false; a failure is undone in SearchDataCallback.
        srl_invite_friends.setOnLoadMoreListener {
            mPage++
            var searchContext = et_invite_friends_search.text?.toString()?.trim()
            setInputSearchContext(searchContext,false)

        }
        mFriendAllAdapter.addChildClickViewIds(R.id.tv_recommend_fans_attention)
        // position indexes mFriendList directly because the adapter displays that same list.
        mFriendAllAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view?.id){
                R.id.tv_recommend_fans_attention->{
                    var params = RequestClient.newParams()
                    // The invite targets FriendAllActivity.currentActivityId, with userIds as a
                    // one-element list holding the tapped row's user.
                    params.put("id",FriendAllActivity.currentActivityId)
                    params.put("userIds",mutableListOf(mFriendList[position].userId))
                    RequestClient.postFormWithLifecycle(this,ApiUrls.sendInviteUrl(),params,object:BaseJsonCallback<SendInviteEntity>(){
                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                            ToastUtils.showShort(resources.getString(R.string.str_toast_invite_failed))
                        }

                        override fun onDataParsed(data: SendInviteEntity) {
                            ToastUtils.showShort(resources.getString(R.string.str_toast_invite_success))
                        }
                    })
                }
            }

        }
        et_invite_friends_search.setOnEditorActionListener(object:TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action triggers a reload, yet returning true consumes every
                // editor action.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    mPage = 1
                    KeyboardUtils.hideKeyboard(et_invite_friends_search,context)
                    setInputSearchContext(et_invite_friends_search.text.toString().trim())
                }
                return true
            }
        })
        et_invite_friends_search.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The delete button shows only while the field has text; INVISIBLE keeps its layout
            // space.
            override fun afterTextChanged(s: Editable?) {
                var isEmpty = s?.isEmpty() == true
                if(!isEmpty){
                    ib_invite_friends_delete.visibility = View.VISIBLE
                }else{
                    ib_invite_friends_delete.visibility = View.INVISIBLE
                }
            }

        })
        ib_invite_friends_delete.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // Clearing the text also hides the delete button through afterTextChanged, and
                // autoRefresh fires the refresh listener, which reloads page 1 with no search
                // text.
                mPage = 1
                et_invite_friends_search.setText(null)
                srl_invite_friends.autoRefresh()

            }
        })

    }

    class InitDataCallback(val isFirst:Boolean,val fragment:FriendAllFragment):BaseJsonCallback<MeSubscriptionEntity>(){
        override fun onDataParsed(data: MeSubscriptionEntity) {
            if(isFirst){
                fragment.mFriendList.clear()
            }
            fragment.mFriendList.addAll(data.data)
            fragment.mFriendAllAdapter.notifyDataSetChanged()
            if(data.data.size < fragment.mMaxPageSize){
                fragment.srl_invite_friends.setNoMoreData(true)
            }
        }

        override fun onComplete() {
            super.onComplete()
            fragment.srl_invite_friends.finishRefresh()
            fragment.srl_invite_friends.finishLoadMore()
        }
    }

    /**
     * isFirst tells whether the returned page replaces the list or is appended to it.
     */
    class SearchDataCallback(val isFirst:Boolean,val fragment: FriendAllFragment) : BaseJsonCallback<MeSubscriptionEntity>(){
        override fun onErrorMessage(error: String) {
            super.onErrorMessage(error)
            // Only a failed load-more is rolled back. For example, mPage raised to 3 drops back to
            // 2, so the next load-more asks for page 3 again. The guard keeps mPage from going
            // below 1.
            if(!isFirst && fragment.mPage > 1){
                fragment.mPage--
            }
        }

        override fun onDataParsed(data: MeSubscriptionEntity) {
            // Clears an earlier no-more-data state so that load-more works again after a fresh
            // first page.
            if(isFirst){
                fragment.mFriendList.clear()
                fragment.srl_invite_friends.setNoMoreData(false)
            }
            fragment.mFriendList.addAll(data.data)
            fragment.mFriendAllAdapter.notifyDataSetChanged()
            // A short page ends paging: with mMaxPageSize 20, a response of 7 rows disables
            // load-more.
            if(data.data.size < fragment.mMaxPageSize){
                fragment.srl_invite_friends.setNoMoreData(true)
            }
        }

        /**
         * Stops both the refresh and load-more indicators, whichever of them started this request.
         */
        override fun onComplete() {
            super.onComplete()
            fragment.srl_invite_friends.finishRefresh()
            fragment.srl_invite_friends.finishLoadMore()
        }
    }

    /**
     * Read at each request, so it should be set before initData runs the first load.
     */
    fun setType(type:Int){
        this.type = type
    }
}
