/*
 * Builds a share card view chosen by layoutType. 1001 and 1002 each inflate a layout, and any
 * other value leaves rootView null, so attachTo does nothing. Construction binds data right away,
 * but only type 1001 gets any: the avatar and name come from the "sp_base_info" preferences, and
 * the dynamic image is fetched from bitmapUrl on a request tied to owner. attachTo moves the card
 * into a parent, and captureBitmap renders an already laid-out view into a bitmap.
 */
package com.solmezo.motion.tool

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import app.media.ImageLoader
import app.media.RequestClient
import com.blankj.utilcode.util.SPUtils
import com.solmezo.motion.R
import com.rxjava.rxlife.life
import de.hdodenhof.circleimageview.CircleImageView

class InitShareStyleView(val context: Context, private val layoutType: Int, private val bitmapUrl: String?, val owner: LifecycleOwner) {

    companion object

    /**
     * The lazy block runs on first access, and bindData makes that access during init, so
     * inflation happens at construction.
     */
    val rootView: View? by lazy {
        // 根据 layoutType 加载对应的分享卡片布局
        val layoutView: View? = inflateLayout()
        layoutView
    }

    init {
        bindData()
    }

    private fun inflateLayout(): View? {
        return when (layoutType) {
            // Inflating with a null parent drops the root's layout_ attributes. When attachTo adds
            // the view, the parent gives it default layout params.
            1001 -> LayoutInflater.from(context).inflate(R.layout.layout_share_body_data_only_img, null)
            1002 -> LayoutInflater.from(context).inflate(R.layout.layout_share_body_data_img_content, null)
            else -> null
        }
    }

    /**
     * A view that already has a parent cannot be added again, since addView throws, so it is
     * detached first. Adding it at childCount puts it last among the parent's children.
     */
    fun attachTo(parent: ViewGroup) {
        if (rootView == null) return

        // 移除旧的view
        if (rootView?.parent != null) {
            (rootView?.parent as ViewGroup).removeView(rootView)
        }

        parent.addView(rootView, parent.childCount)
    }

    private fun bindData() {
        if (layoutType == 1001) {
            val ivHead = rootView?.findViewById<CircleImageView>(R.id.iv_share_head)
            val ivDynamic = rootView?.findViewById<AppCompatImageView>(R.id.iv_share_dynamic)
            val tvName = rootView?.findViewById<AppCompatTextView>(R.id.tv_share_name)

            if (ivHead != null) {
                ImageLoader.loadCorners(
                    context,
                    SPUtils.getInstance("sp_base_info").getString("sp_key_image"),
                    ivHead
                )
            }
            // Errors are swallowed, so a failed download leaves ivDynamic without an image.
            // life(owner) binds the request to owner's lifecycle.
            if (bitmapUrl != null) {
                RequestClient.createGetRequest(bitmapUrl).asBitmap<Bitmap>().life(owner).subscribe({
                    ivDynamic?.setImageBitmap(it)
                }, {
                    // 加载失败时忽略
                })
            }
            tvName?.text = SPUtils.getInstance("sp_base_info").getString("sp_key_name")
        }
    }

    /**
     * The view must already be laid out, because a width or height of 0 makes createBitmap throw.
     * ARGB_8888 uses 4 bytes per pixel, so a 1080×1920 view takes about 8.3 MB.
     */
    fun captureBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }
}
