package com.solmezo.motion.newv.init

import app.media.PictureHelper
import app.util.ImageUtils2
import com.solmezo.motion.R
import com.solmezo.motion.popup.BottomListMenu

class PicturePopupMenuListener(private val menu: BottomListMenu) : BottomListMenu.OnDeviceSelectedListener {
    /**
     * Matches the tapped title against localized strings, so the menu labels must use these same
     * resources. A null imageUrl does nothing, and unknown titles are ignored.
     */
    override fun onDeviceSelected(title: String, imageUrl: String?) {
        if (imageUrl == null) return
        when (title) {
            menu.context.getString(R.string.common_component_picture_save_album) -> ImageUtils2().downloadFile(
                menu.context, imageUrl
            )

            menu.context.getString(R.string.common_component_picture_open) -> PictureHelper.openPreview(
                menu.context, listOf(PictureHelper.createMediaFromUrl(imageUrl))
            )

            else -> {}
        }
    }
}
