/*
 * Hosts one of four course fragments in a single container, chosen by the "fragmentType" extra
 * that start puts into the intent along with a title. initSet binds the title-bar views, wires the
 * back button and configures the status bar. initStatusBar then sets the title and commits a
 * transaction that puts the chosen fragment into fcv_multi_fragment. It uses tvBaseTitleTitle, so
 * initSet must have run first. The remaining lifecycle hooks are empty.
 */
package com.solmezo.motion.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.ui.home.CourseAIFragment
import com.solmezo.motion.ui.home.CourseMultiChannelPracticeFragment
import com.solmezo.motion.ui.home.CourseVideoSelectionFragment
import com.gyf.immersionbar.ImmersionBar

class MultiFragmentActivity : BaseActivity() {

    /**
     * All of these views are bound in initSet; reading one before then throws because they are
     * lateinit.
     */
    private lateinit var ibBaseTitleBack: AppCompatImageButton
    private lateinit var tvBaseTitleTitle: AppCompatTextView
    private lateinit var otherButton: AppCompatImageButton
    private lateinit var otherTitleView: AppCompatTextView
    private lateinit var toolbar: Toolbar
    private lateinit var fragmentContainer: FragmentContainerView
    /**
     * There is one slot per fragment type. Each starts null and is assigned only inside
     * initStatusBar.
     */
    private var practiceFragment: CourseMultiChannelPracticeFragment? = null
    private var videoSelectionFragment: CourseVideoSelectionFragment? = null
    private var aiFragment: CourseAIFragment? = null
    private var challengeFragment: CourseChallengeFragment? = null

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_course_multi_fragment

    override fun initSet(savedInstanceState: Bundle?) {
        ibBaseTitleBack = findViewById(R.id.ib_base_title_back)
        tvBaseTitleTitle = findViewById(R.id.tv_base_title_title)
        otherButton = findViewById(R.id.ib_base_title_other)
        otherTitleView = findViewById(R.id.tv_base_title_other)
        toolbar = findViewById(R.id.toolbar)
        fragmentContainer = findViewById(R.id.fcv_multi_fragment)
        ibBaseTitleBack.setOnDebouncedClickListener { finish() }
        //设置状态栏
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBar(toolbar)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        //标题
        tvBaseTitleTitle.setText(intent.getStringExtra("title"))
        //fragment
        val manager = supportFragmentManager.beginTransaction()
        // A missing extra gives -1. That, or any value outside 10001 to 10004, matches no branch,
        // so an empty transaction is committed and the container stays empty.
        when (intent.getIntExtra("fragmentType", -1)) {
            10001 -> {
                // On a fresh instance the slot is null, so the fragment is created and replace
                // clears whatever the container held; show then marks it visible. The other three
                // branches follow the same steps.
                if (practiceFragment == null) {
                    practiceFragment = CourseMultiChannelPracticeFragment()
                    manager.replace(R.id.fcv_multi_fragment, practiceFragment!!)
                }
                manager.show(practiceFragment!!)
            }

            10002 -> {
                if (videoSelectionFragment == null) {
                    videoSelectionFragment = CourseVideoSelectionFragment()
                    manager.replace(R.id.fcv_multi_fragment, videoSelectionFragment!!)
                }
                manager.show(videoSelectionFragment!!)
            }

            10003 -> {
                if (aiFragment == null) {
                    aiFragment = CourseAIFragment()
                    manager.replace(R.id.fcv_multi_fragment, aiFragment!!)
                }
                manager.show(aiFragment!!)
            }

            10004 -> {
                if (challengeFragment == null) {
                    challengeFragment = CourseChallengeFragment()
                    manager.replace(R.id.fcv_multi_fragment, challengeFragment!!)
                }
                manager.show(challengeFragment!!)
            }
        }
        // commitAllowingStateLoss also commits after the activity's state has been saved, but the
        // change can then be missing when that state is restored.
        manager.commitAllowingStateLoss()
    }

    override fun initAdapter(savedInstanceState: Bundle?) {}

    override fun initData2(savedInstanceState: Bundle?) {}

    override fun initListener(savedInstanceState: Bundle?) {}

    companion object {
        /**
         * 启动，按 fragmentType（10001～10004）显示对应的 fragment
         * @param activity Activity
         */
        fun start(activity: Activity, title: String, fragmentType: Int) {
            // Packs the two extras that initStatusBar reads. fragmentType must be one of 10001 to
            // 10004 for a fragment to appear.
            val intent = Intent(activity, MultiFragmentActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("fragmentType", fragmentType)
            activity.startActivity(intent)
        }
    }
}
