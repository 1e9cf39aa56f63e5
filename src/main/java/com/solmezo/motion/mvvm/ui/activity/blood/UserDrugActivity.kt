/*
 * Keeps an editable list of drugs. It starts from the list in the launching intent and lets the
 * user open AllDrugListActivity with the current list, then replaces its own list with whatever
 * comes back. The adapter's list is the one piece of shared state. Once setup is done, each
 * notifyDataSetChanged on it toggles the empty hint and rewrites this activity's result, so the
 * caller can read the latest list under "save_drug".
 */
package com.solmezo.motion.mvvm.ui.activity.blood

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.text.span.SpanBean
import app.text.span.SpanHelper
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.entity.blood.DrugBean
import com.solmezo.motion.mvvm.base.BaseAbstractActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.ui.adapter.blood.DrugListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * desc: 用药记录
 **/
class UserDrugActivity: BaseAbstractActivity() {

    companion object {}

    /**
     * Assigned in initView, which has to run before the activity is started, because the Activity
     * Result API requires registration by then.
     */
    lateinit var drugRegister: ActivityResultLauncher<Intent>
    /**
     * Its list is what the screen shows, what is sent to the picker and what is returned as the
     * result.
     */
    private val drugAdapter = DrugListAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_user_drug
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.title_bar).setTitle("常用药物")
        findViewById<TitleBar>(R.id.title_bar).setLineVisibility(false)

        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableOverScrollDrag(true)

        findViewById<RecyclerView>(R.id.recycler_content).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_content).adapter = drugAdapter

        val activity = this
        // Only a RESULT_OK reply with data changes the list; a cancel leaves it as it was.
        drugRegister = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            //选择药物后的回调
            if (result.resultCode == RESULT_OK && result.data != null) {
                val dataResult = result.data!!
                val drugList = dataResult.getParcelableArrayListExtra<DrugBean>("save_drug")
                // A missing or empty "save_drug" list clears everything, so removing every drug in
                // the picker empties this screen too.
                if (drugList == null || drugList.isEmpty()) {
                    drugAdapter.list.clear()
                    drugAdapter.notifyDataSetChanged()
                } else {
                    drugAdapter.setItems(drugList)
                    drugAdapter.notifyDataSetChanged()
                }
            }
        }

        findViewById<TextView>(R.id.tv_add_drug).setOnDebouncedClickListener {
            val intent = Intent(this, AllDrugListActivity::class.java)
            // The current list goes out as "drug_list" so the picker can start from what is
            // already chosen.
            intent.putParcelableArrayListExtra("drug_list", drugAdapter.list)
            drugRegister.launch(intent)
        }

        showEmptyHint()
        loadDrugList()

        // Registered after loadDrugList, so the notify from the first load is not seen here and
        // does not set a result; only later changes reach saveResult.
        drugAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (drugAdapter.list.isEmpty()) {
                    findViewById<View>(R.id.empty_data).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.empty_data).visibility = View.GONE
                }
                saveResult()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each call replaces the pending result, so the caller receives the list as it stood at the
     * last change.
     */
    private fun saveResult() {
        val mIntent = Intent()
        mIntent.putParcelableArrayListExtra("save_drug", drugAdapter.list)
        setResult(RESULT_OK, mIntent)
    }

    private fun loadDrugList() {
        val drugList = intent.getParcelableArrayListExtra<DrugBean>("drug_list")
        // With no incoming list the adapter stays empty and the hint is shown here directly, since
        // the observer is not yet registered to do it.
        if (drugList == null || drugList.isEmpty()) {
            findViewById<View>(R.id.empty_data).visibility = View.VISIBLE
        } else {
            drugAdapter.setItems(drugList)
            drugAdapter.notifyDataSetChanged()
        }
    }

    private fun showEmptyHint() {
        val textView = findViewById<View>(R.id.empty_data).findViewById<View>(com.solmezo.motion.R.id.tv_content) as TextView
        textView.setTextColor(Color.parseColor("#333333"))
        // The start and end offsets index into the hint text passed below, so editing that text
        // means rechecking them.
        val span = SpanBean.Builder()
            .setColor(Color.parseColor("#1A352E"))
            .setStart(9)
            .setEnd(13)
            .setBold(true)
            .build()
        SpanHelper.applyColorSpan("暂无用药记录，快去添加药物吧~", textView, span)
    }

}
