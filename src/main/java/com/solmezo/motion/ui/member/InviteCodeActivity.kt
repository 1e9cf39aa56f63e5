/*
 * Shows a promotion number handed in by the caller and copies it to the clipboard on a tap. start
 * puts the number in the "promotionNumber" extra, and initData2 writes it into the code text view.
 * The copy button then reads back from that same view, so the clipboard receives exactly what the
 * view displays. If the extra is null, the view shows nothing.
 */
package com.solmezo.motion.ui.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity

import app.util.StringFormatUtils
import app.util.setOnDebouncedClickListener

class InviteCodeActivity : BaseActivity() {

    companion object{
        /**
         * promotionNumber may be null; it travels as a string extra under the key that initData2
         * reads.
         */
        fun start(activity: Activity,promotionNumber: String?){
            val intent = Intent(activity,InviteCodeActivity::class.java)
            intent.putExtra("promotionNumber",promotionNumber)
            activity.startActivity(intent)
        }
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).setText(resources.getText(R.string.invide_friend))
    }

    override fun initAdapter(savedInstanceState: Bundle?) {

    }

    override fun initData2(savedInstanceState: Bundle?) {
        findViewById<AppCompatTextView>(R.id.tv_invite_code_code).text = intent.getStringExtra("promotionNumber")
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_invite_code
    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<AppCompatButton>(R.id.btn_invite_code_copy).setOnDebouncedClickListener {
            // The text is taken from the view rather than the intent, so it always matches what
            // the user sees.
            StringFormatUtils.copyToClipboard(
                findViewById<AppCompatTextView>(R.id.tv_invite_code_code).text.toString(),
                hostContext
            )
            // The success toast is shown straight after the copy call, with nothing checking
            // whether the copy worked.
            ToastUtils.showShort(resources.getString(R.string.copy_link_success))
        }
    }

    override fun initSet(savedInstanceState: Bundle?) {

    }
}
