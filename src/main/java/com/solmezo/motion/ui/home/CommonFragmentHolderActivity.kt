/*
 * Hosts one screen section, picked by a string key, inside a single fragment container. The
 * companion functions start the activity from the topmost activity. They pass either a MenuBean
 * under "code" or a "detail" key with a "title" extra. initSet resolves the key and title, swaps
 * in the matching fragment, and adjusts the toolbar, background and right-side button for that
 * section. With no key the activity closes at once. A key that matches no branch leaves the
 * container empty but still sets the title.
 */
package com.solmezo.motion.ui.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.MenuBean
import com.solmezo.motion.mvvm.ui.activity.AllCourseActivity
import com.solmezo.motion.mvvm.ui.fragment.home.CourseTogetherFragment
import com.gyf.immersionbar.ImmersionBar
import app.media.ActivityStack

class CommonFragmentHolderActivity : BaseActivity() {

    companion object {

        /**
         * Starts from the activity returned by ActivityStack.top(), so callers pass
         * no Context. The title shown is menuBean.name.
         */
        fun launch(menuBean: MenuBean) {
            // The !! throws if ActivityStack has no top activity, so this only works while some
            // activity of the app is in the stack.
            val app = ActivityStack.top()!!
            app.startActivity(
                Intent(app, CommonFragmentHolderActivity::class.java).putExtra(
                    "code",
                    menuBean
                )
            )
        }

        /**
         * The "detail" values passed by these three starters match the when branches in initSet,
         * and each also sends its own title text.
         */
        fun startPrivateEducation() {
            val app = ActivityStack.top()!!
            app.startActivity(
                Intent(app, CommonFragmentHolderActivity::class.java).putExtra(
                    "detail",
                    "private_education"
                ).putExtra("title", "私教")
            )
        }

        fun startNetworkTraining() {
            val app = ActivityStack.top()!!
            app.startActivity(
                Intent(app, CommonFragmentHolderActivity::class.java).putExtra(
                    "detail",
                    "whole_network_training"
                ).putExtra("title", "全网跟练")
            )
        }

        fun startLive() {
            val app = ActivityStack.top()!!
            app.startActivity(
                Intent(app, CommonFragmentHolderActivity::class.java).putExtra(
                    "detail",
                    "direct_seeding"
                ).putExtra("title", "直播")
            )
        }
    }

    override fun initSet(savedInstanceState: Bundle?) {
        // Offsets the toolbar below the status bar and uses dark status bar icons.
        ImmersionBar.with(this)
            .titleBar(findViewById<View>(R.id.toolbar))
            .statusBarDarkFont(true)
            .init()
        findViewById<View>(R.id.base_back).setOnClickListener {
            finish()
        }
        val rootView = findViewById<View>(R.id.rootView)
        val icNoTransparency = findViewById<ImageView>(R.id.ic_no_transparency)


        val menuBean = intent.getParcelableExtra<MenuBean>("code")
        var detail = intent.getStringExtra("detail")
        // MenuBean.name is preferred as the title. The "title" extra is used only when there is no
        // MenuBean or its name is null.
        var title = menuBean?.name ?: intent.getStringExtra("title")

        // A MenuBean with a non-null code overrides any "detail" extra.
        if (menuBean?.code != null) detail = menuBean.code
        if (detail == null) {
            // Finishing and returning here avoids showing an empty container when neither source
            // provided a key.
            finish()
            return
        }
        when (detail) {
            "travel" -> {
                // These four keys use menuBean!!, so they must arrive through launch(MenuBean). A
                // key passed only as a "detail" extra would throw here.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, CourseVideoSelectionFragment.newInstance(menuBean!!))
                    .commitAllowingStateLoss()
                // These sections hide the ic_no_transparency image and use a plain white
                // background instead.
                icNoTransparency.visibility = View.INVISIBLE
                rootView.setBackgroundColor(Color.WHITE)
            }

            "wear_and_match" -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, CourseVideoSelectionFragment.newInstance(menuBean!!))
                    .commitAllowingStateLoss()
                icNoTransparency.visibility = View.INVISIBLE
                rootView.setBackgroundColor(Color.WHITE)
            }

            "gourmet_food" -> { //美食
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, CourseVideoSelectionFragment.newInstance(menuBean!!))
                    .commitAllowingStateLoss()
                icNoTransparency.visibility = View.INVISIBLE
                rootView.setBackgroundColor(Color.WHITE)
            }

            "beauty_makeup" -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, CourseVideoSelectionFragment.newInstance(menuBean!!))
                    .commitAllowingStateLoss()
                icNoTransparency.visibility = View.INVISIBLE
                rootView.setBackgroundColor(Color.WHITE)
            }

            "practice_together_(1vn)" -> {
                // This branch keeps the layout's default background and image visibility.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, CourseTogetherFragment())
                    .commitAllowingStateLoss()
            }

            "direct_seeding" -> { //直播
                // commitAllowingStateLoss lets the replace go ahead even after state is saved, but the
                // transaction may then not be restored.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, CourseLiveFragment())
                    .commitAllowingStateLoss()
                // The live section reveals the right-hand title text as a link to the full list of
                // live replays.
                val tvAllPlayback = findViewById<TextView>(R.id.tv_base_right_title)
                tvAllPlayback.visibility = View.VISIBLE
                tvAllPlayback.setOnDebouncedClickListener {
                    AllCourseActivity.startWithType(this, "playback", "直播回放")
                }
            }

            "private_education" -> { //私教
                icNoTransparency.visibility = View.INVISIBLE
                // Here only the toolbar turns white and the root background stays as it is, unlike
                // the menu-driven sections.
                findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, CoursePrivateNewFragment())
                    .commitAllowingStateLoss()
            }

            "select_course" -> { //精选课程
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, CourseSelectNewFragment())
                    .commitAllowingStateLoss()
            }

            "whole_network_training" -> { //全网跟练
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, CourseMultiChannelPracticeFragment())
                    .commitAllowingStateLoss()
                icNoTransparency.visibility = View.INVISIBLE
                rootView.setBackgroundColor(Color.WHITE)
            }
        }

        // Set after the when so the title appears for every key, including ones that matched no
        // branch.
        findViewById<TextView>(R.id.tv_base_title).text = title
    }

    override fun initAdapter(savedInstanceState: Bundle?) {

    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_common_fragment_holder
    }

    override fun initListener(savedInstanceState: Bundle?) {

    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        statusBarStyle = 101
    }

    override fun initData2(savedInstanceState: Bundle?) {

    }
}
