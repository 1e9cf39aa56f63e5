package com.solmezo.motion.mvvm.ui.activity.artGalleries

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityArtGalleriesBinding
import com.solmezo.motion.entity.electronicWardrobe.WardrobeTaskBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.viewmodel.artGalleries.ArtGalleriesViewModel

/**
 * 艺术画廊
 *
 * "launch_type" 1 comes with the material ids in "library_id": an album task is created for them
 * and its task codes are sent to the device, then the screen closes with result 200 so the caller
 * closes too. Other launches (2 custom gallery, 3 calendar, none for the settings) show the
 * gallery settings bound to the view model's state.
 */
class ArtGalleriesActivity : BaseMVVMActivity<ArtGalleriesViewModel, ActivityArtGalleriesBinding>() {

    private val launchType by lazy { intent.getIntExtra("launch_type", 0) }

    override fun getLayoutId(): Int = R.layout.activity_art_galleries

    override fun createViewModel(): ArtGalleriesViewModel =
        ViewModelProvider(this).get(ArtGalleriesViewModel::class.java)

    override fun initView() {
        titleBar?.visibility = View.GONE
        binding.setState(viewModel.ftpCredentials)
        binding.buttonClose.setOnDebouncedClickListener {
            finish()
        }
    }

    override fun initData() {
        if (launchType == 1) {
            viewModel.startAlbumTask(intent.getStringArrayListExtra("library_id") ?: arrayListOf())
        }
    }

    override fun initLiveData() {
        viewModel.taskResult.observe(this, object : ResourceCallBack<WardrobeTaskBean>(
            loadingDialog,
            supportFragmentManager
        ) {
            override fun onSuccess(data: WardrobeTaskBean) {
                viewModel.submitTaskCodes(data.fakeId)
                setResult(200)
                finish()
            }
        })
    }
}
