/*
 * Receives the uploaded cover image URL and shows it with rounded corners in the fragment's cover
 * view. It also stores the URL in mSelectPicture, which the create button requires to be
 * non-empty.
 */
package com.solmezo.motion.ui.course

import androidx.appcompat.widget.AppCompatImageView
import app.base.BaseStringCallback
import app.media.ImageLoader
import com.solmezo.motion.R

class CoverImageCallback(private val fragment: AddPrivateCourseFragment) : BaseStringCallback() {

    override fun onResult(url: String, extra: String?) {
        ImageLoader.loadCorners(fragment.mActivity, url, fragment.requireView().findViewById<AppCompatImageView>(R.id.iv_select_course_img))
        fragment.mSelectPicture = url
    }
}
