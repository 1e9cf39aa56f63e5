/*
 * Shows a swipeable guide of three full-screen banner images and leads the user onward from the
 * last one. initSet finds the ViewPager, and initAdapter gives it an adapter that builds one
 * ImageView per banner. initListener shows the next button only while the last page is selected.
 * Tapping that button clears the first-open flag, then opens the home screen if the stored sign-in
 * flag is true and the sign-in screen otherwise, finishing this activity either way.
 */
package com.solmezo.motion.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.ui.home.HomeActivity
import app.media.ImageLoader
import com.blankj.utilcode.util.SPUtils
import kotlinx.android.synthetic.main.activity_guide.*

class GuideActivity : BaseActivity() {

    // Banner drawables in page order; the list size sets the page count, and its last index
    // decides when the next button appears.
    private val guideBannerList by lazy {
        listOf(
            R.mipmap.bg_guide_banner_1,
            R.mipmap.bg_guide_banner_2,
            R.mipmap.bg_guide_banner_3,
        )
    }

    private lateinit var bannerGuide: ViewPager


    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_guide
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        // Assigned before super.initStatusBar so the value is already in place when the base
        // method runs.
        statusBarStyle = 101
        super.initStatusBar(savedInstanceState)
    }

    override fun initSet(savedInstanceState: Bundle?) {
        bannerGuide = findViewById(R.id.guide_banner)
        // With three pages, a limit of 2 keeps every page alive from any position; for example, on
        // page 0 both page 1 and page 2 stay loaded.
        bannerGuide.offscreenPageLimit = 2 //ViewPager最多缓存的页面数(根据实际情况设置)。
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initData2(savedInstanceState: Bundle?) {
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        bannerGuide.adapter = object : PagerAdapter() {
            //复写销毁Item的方法
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            //复写创建Item的方法
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                //创建子view，可根据业务需求，不同的view
                val imgView =  ImageView(container.context)
                imgView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                container.addView(imgView)
                // Loads the banner for this position into the new view. The view itself is
                // returned as the page key, which is why isViewFromObject compares it directly and
                // destroyItem casts the key back to a View.
                ImageLoader.loadWithPlaceholder(hostContext, guideBannerList[position], imgView)
                return imgView
            }

            //复写判断方法
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view == obj
            }

            //复写获取item个数的方法
            override fun getCount(): Int {
                return guideBannerList.size
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        bannerGuide.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // For three banners lastIndex is 2, so only the third page shows the button, and
                // swiping back to an earlier page hides it again.
                if (position == guideBannerList.lastIndex) {
                    guide_next_acb.visibility = View.VISIBLE
                } else {
                    guide_next_acb.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        guide_next_acb.setOnClickListener {
            SPUtils.getInstance("sp_first_open").put("sp_key_first_open", false)
            // The first-open flag is written before this branch, so both routes record it; a
            // missing sign-in value is read as false and leads to sign-in.
            if (SPUtils.getInstance("sp_base_info").getBoolean("sp_key_is_sign_in", false)) {
                HomeActivity.goHome(hostActivity)
                finish()
                return@setOnClickListener
            }
            SignInActivity.start(hostActivity)
            finish()
        }
    }


    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GuideActivity::class.java))
        }
    }

}
