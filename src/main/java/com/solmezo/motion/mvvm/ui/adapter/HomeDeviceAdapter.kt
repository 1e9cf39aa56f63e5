/*
 * Device cards in a ViewPager2 that flip between a "no device" face and a "device" face when a
 * device's connection state changes. The adapter keeps one stored copy per device type in
 * deviceList. On each bind, refreshDeviceStatus compares the new bean with that copy. Only the
 * page currently shown by the bound pager plays the flip. Other pages, and binds with no change,
 * set the two faces' visibility directly. One shared pair of animators is re-targeted on every
 * flip, so bindViewPager must be called before binds can animate.
 */
package com.solmezo.motion.mvvm.ui.adapter

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.util.deepCopy
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterHomeDeviceBinding
import com.solmezo.motion.entity.device.DeviceStatusBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder

class HomeDeviceAdapter : BaseAbstractAdapter<DeviceStatusBean, AdapterHomeDeviceBinding>() {
    /**
     * Stays null until bindViewPager runs. While it is null, every bind takes the static,
     * non-animated branch.
     */
    var pager: ViewPager2? = null
        private set

    fun bindViewPager(pager: ViewPager2) {
        this.pager = pager
    }

    /**
     * Baseline state per deviceType, used to detect when a device's connection state changes
     * between binds.
     */
    private val deviceList: ArrayList<DeviceStatusBean> = ArrayList()

    /**
     * Starts hideAnimator on hideView and showAnimator on showView together. FlipAnimatorListener
     * handles visibility at the start and end of the flip.
     */
    fun flipViews(showView: View, hideView: View) {

        // A large camera distance keeps rotating views from looking distorted in perspective. For
        // example, a density of 3 gives 48000.
        val scale: Float =
            MyApplication.getContext().resources.displayMetrics.density * 16000
        showView.cameraDistance = scale
        hideView.cameraDistance = scale

        hideAnimator.setTarget(hideView)
        showAnimator.setTarget(showView)

        // Both animators are shared by every row, so listeners left from earlier flips are
        // cleared. Otherwise an old listener would still hide or show views it was attached to
        // before.
        hideAnimator.removeAllListeners()
        showAnimator.removeAllListeners()

        // Only the hide animation carries the listener, so visibility changes follow its start and
        // end.
        hideAnimator.addListener(FlipAnimatorListener(showView, hideView))
        hideAnimator.start()
        showAnimator.start()
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_home_device
    }

    inner class ViewHolder(parent: View) : BaseAbstractViewHolder<DeviceStatusBean, AdapterHomeDeviceBinding>(parent) {
        override fun bind(bean: DeviceStatusBean, position: Int) {
            super.bind(bean, position)

            // Must run on every bind, even off-screen, so the stored baseline stays up to date.
            val needToShow = refreshDeviceStatus(bean)
            val pager = pager
            // Flips only when the state changed and this position is the pager's current page.
            if (needToShow && pager != null && pager.currentItem == position) {
                if (bean.isConnectDevice) {
                    flipViews(binding.llDevice, binding.llNoDevice)
                } else {
                    flipViews(binding.llNoDevice, binding.llDevice)
                }
            } else {
                // The static path clears any Y rotation left from a flip, then shows the face that
                // matches the bean's flags.
                binding.llNoDevice.visibility = if (bean.isConnectDevice) View.INVISIBLE else View.VISIBLE
                binding.llNoDevice.rotationY = 0F
                binding.llDevice.rotationY = 0F
                binding.llDevice.visibility = if (bean.isConnectStatus) View.VISIBLE else View.INVISIBLE
            }

            // deviceType 1 selects one icon pair; every other value uses the second pair.
            if (bean.deviceType == 1) {
                binding.leftIcon.setImageResource(R.mipmap.ic_arm_no_connect)
                binding.rightIcon.setImageResource(R.mipmap.ic_device_status_modify_arm)
            } else {
                binding.leftIcon.setImageResource(R.mipmap.ic_15c_no_connect)
                binding.rightIcon.setImageResource(R.mipmap.ic_15c_has_connect)
            }
        }
    }

    /**
     * Loaded once from the application context, so that context must be available when the adapter
     * is constructed.
     */
    private val hideAnimator = AnimatorInflater.loadAnimator(MyApplication.getContext(), R.animator.out_animation) as AnimatorSet
    private val showAnimator = AnimatorInflater.loadAnimator(MyApplication.getContext(), R.animator.in_animation) as AnimatorSet

    override fun createViewHolder(view: View): BaseAbstractViewHolder<DeviceStatusBean, AdapterHomeDeviceBinding> {
        return ViewHolder(view)
    }

    /**
     * 更新设备状态
     * @return 是否应该播放动画
     */
    private fun refreshDeviceStatus(bean: DeviceStatusBean): Boolean {
        // A null result means this type has never been seen before. Its first bind therefore never
        // animates.
        val old = findOrAddDevice(bean)
        if (old != null) {
            var needShowPlayAnimation = false
            Log.i("showAnimation", "${old.deviceStatus}          ${bean.deviceStatus}")
            // The animation is requested only when isConnectStatus differs between the stored copy
            // and the new bean. For example, stored false and new true gives true.
            if (old.isConnectStatus && bean.isConnectStatus) {

            } else if (!old.isConnectStatus && !bean.isConnectStatus) {

            } else {
                needShowPlayAnimation = true
            }

            // Updates the baseline so that the next bind compares against this state.
            old.deviceStatus = bean.deviceStatus

            return needShowPlayAnimation
        }
        return false
    }

    /**
     * If several stored entries share a type, the last match wins. When none matches, a deepCopy
     * of bean is stored as the new baseline and null is returned.
     */
    private fun findOrAddDevice(bean: DeviceStatusBean): DeviceStatusBean? {
        var old: DeviceStatusBean? = null
        for (i in 0 until deviceList.size) {
            val item = deviceList[i]
            if (item.deviceType == bean.deviceType) {
                old = item
            }
        }

        if (old == null) {
            deviceList.add(bean.deepCopy(DeviceStatusBean::class.java))
        }

        return old
    }

    override fun onBindViewHolder(
        holder: BaseAbstractViewHolder<DeviceStatusBean, AdapterHomeDeviceBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A "connectTypeChange" payload skips the normal bind path entirely and goes to
        // playAnimation instead.
        if (hasConnectTypeChange(payloads)) {
            playAnimation(holder, position)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Returns true as soon as any payload equals "connectTypeChange". An empty list returns false
     * before the iterator is used.
     */
    private fun hasConnectTypeChange(payloads: MutableList<Any>): Boolean {
        if (payloads.isEmpty()) {
            return false
        }
        val iterator = payloads.iterator()
        var hasConnectedChange = false
        while (true) {
            val tag = iterator.next()
            if (tag == "connectTypeChange") {
                hasConnectedChange = true
                break
            }
            if (!iterator.hasNext()) break
        }
        return hasConnectedChange
    }

    private fun playAnimation(holder: BaseAbstractViewHolder<DeviceStatusBean, out AdapterHomeDeviceBinding>, position: Int) {
        Log.i("playAnimation", "playAnimation:  $position")
    }
}
