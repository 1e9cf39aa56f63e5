/*
 * Shows an invite card made of the promotionNumber extra as text and an image that Glide loads
 * from the barCode extra. The save button captures the card layout as one bitmap, saves it to the
 * gallery and then shows a success toast. initSet and initAdapter do nothing, because the screen
 * has no list and keeps no view fields.
 */
package com.solmezo.motion.ui.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.util.DeviceUtils
import app.util.ImageUtils2
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity

/**
 * 二维码邀请：显示邀请二维码和推广码，可保存到相册
 */
class QRCodeInviteActivity : BaseActivity() {

    companion object {
        fun start(activity: Activity, barCode: String?, promotionNumber: String?) {
            val intent = Intent(activity, QRCodeInviteActivity::class.java)
            intent.putExtra("barCode", barCode)
            intent.putExtra("promotionNumber", promotionNumber)
            activity.startActivity(intent)
        }
    }

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_q_r_code_invite

    override fun initSet(savedInstanceState: Bundle?) {
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text = resources.getText(R.string.invide_friend)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra gives null, which leaves the text view empty.
        findViewById<AppCompatTextView>(R.id.tv_qr_code_promotion).text = intent.getStringExtra("promotionNumber")
        Glide.with(this).load(intent.getStringExtra("barCode")).into(findViewById<ImageView>(R.id.iv_qr_code))
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Debounced so that quick repeated taps do not start several captures and saves.
        findViewById<View>(R.id.btn_qr_code_save).setOnDebouncedClickListener {
            // The card with the code and the promotion number is saved as one picture.
            DeviceUtils.captureView(this, findViewById(R.id.ll_qr_code_content)) { bitmap ->
                ImageUtils2().saveBitmapToGallery(bitmap, this)
                // Runs inside the capture callback after saveBitmapToGallery returns, so the toast
                // appears once for each captured bitmap.
                ToastUtils.showShort(resources.getString(R.string.save_q_r_code_success))
            }
        }
    }
}
