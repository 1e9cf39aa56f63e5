/*
 * Wraps each screen's layout in a shared frame that holds a status bar view and a title bar. It
 * also styles the system bars through UltimateBarX and provides a loading dialog with a timeout
 * and optional keyboard dismissal. onCreate runs the setup in a fixed order: bar styling,
 * inflating the subclass layout into fm_content, setting the status-bar icon tone, looking up
 * views, wiring the back button, then the subclass hooks initListeners and initView. Subclasses
 * supply getLayoutId and initView and may override the boolean hooks for status bar visibility,
 * icon tone and keyboard hiding. The MainScope runs the loading-dialog timeout and is cancelled in
 * onDestroy.
 */
package com.solmezo.motion.mvvm.base

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageButton
import app.util.RomUtils
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseManagerActivity
import com.solmezo.motion.mvvm.customView.StatusBar
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.ui.dialog.AppLoadingDialog
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarBackground
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseAbstractActivity : BaseManagerActivity() {

    /**
     * Both bars are looked up in the base layout during onCreate, so they stay null until then,
     * and also if the base layout lacks the id.
     */
    var statusBar: StatusBar? = null
    var titleBar: TitleBar? = null

    val loadingDialog: AppLoadingDialog by lazy {
        AppLoadingDialog()
    }
    /**
     * Bound to the main dispatcher and cancelled in onDestroy, which also stops any pending
     * loading-dialog timeout.
     */
    val coroutineScope = MainScope()

    private val barBackground by lazy { BarBackground.newInstance().colorRes(R.color.home_top_title_background) }
    /**
     * Built lazily on first use in onCreate, and the same config object is applied to both the
     * status bar and the navigation bar.
     */
    private val barConfig by lazy {
        BarConfig.newInstance().fitWindow(false).background(barBackground)
            .light(true)

    }

    /**
     * Any exception from dismiss is printed and not rethrown, so callers, including the timeout in
     * showWaiting, need not check whether the dialog is still showing.
     */
    override fun hideWaiting() {
        try {
            loadingDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showWaiting(isCancelable: Boolean) {
        try {
            // Showing a dialog fragment on a finishing or destroyed activity is skipped; an
            // exception from show is only printed.
            if (isDestroyed || isFinishing) return
            loadingDialog.isCancelable = isCancelable
            loadingDialog.show(supportFragmentManager)

            // Fallback timeout: 10 seconds after each call, the dialog is hidden on the main
            // thread whether or not hideWaiting already ran, and every call starts its own timer.
            coroutineScope.launch(Dispatchers.Default) {
                delay(10000)
                withContext(Dispatchers.Main) {
                    hideWaiting()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun logoutUnauthorized() {

    }

    /**
     * 设置小米状态栏颜色
     *
     * @param dark 是否为亮色的背景色
     */
    private fun setMiuiStatusBarDark(activity: Activity, dark: Boolean): Boolean {
        // Returns false when the vendor LayoutParams class, its flag field or setExtraFlags cannot
        // be found, and true once the vendor flag call succeeds.
        var result = false
        val window = activity.window
        if (window != null) {
            val clazz: Class<*> = activity.window.javaClass
            try {
                val layoutParams =
                    Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(
                    layoutParams
                )
                val setExtraFlags: Method =
                    clazz.getMethod("setExtraFlags", Int::class.java, Int::class.java)

                // setExtraFlags takes a value and a mask: dark passes the flag as both, while
                // light passes 0 under the same mask, which clears only that bit.
                if (dark) {
                    //状态栏亮色且黑色字体
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag)
                } else {
                    //清除黑色字体
                    setExtraFlags.invoke(window, 0, darkModeFlag)
                }
                result = true
            } catch (ignored: Exception) {
                return false
            }
            // Also sets systemUiVisibility on API 23 and up when RomUtils reports this ROM,
            // keeping LAYOUT_FULLSCREEN in both branches so content stays under the status bar.
            try {
                //同时使用系统API设置状态栏字体颜色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && RomUtils.isMiui()) {
                    if (dark) {
                        activity.window.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    } else {
                        activity.window.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    }
                }
                result = true
            } catch (e: Exception) {
            }
        }
        return result
    }

    /**
     * 设置Android6.0状态栏颜色
     *
     * @param dark 是否为亮色的背景色
     */
    private fun setAndroidStatusBarDark(activity: Activity, dark: Boolean) {
        // Replaces the whole systemUiVisibility value, which drops other flags; LIGHT_STATUS_BAR
        // gives dark icons for a light status-bar background.
        if (dark) {
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * 设置Flyme状态栏颜色
     *
     * @param dark 是否为亮色的背景色
     */
    private fun setMeizuStatusBarDark(activity: Activity?, dark: Boolean): Boolean {
        var result = false
        if (null != activity) {
            try {
                val lp = activity.window.attributes
                val darkFlag: Field = WindowManager.LayoutParams::class.java
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags: Field = WindowManager.LayoutParams::class.java
                    .getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                // The flag is a static field, read with a null receiver. The instance field
                // meizuFlags on the current attributes is then set or cleared by that bit; for
                // example, with bit 0x200 and value 0x1, dark gives 0x201 and light returns 0x1.
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(lp)
                value = if (dark) {
                    value or bit
                } else {
                    value and bit.inv()
                }
                meizuFlags.setInt(lp, value)
                // Reassigning attributes pushes the changed params to the window, because editing
                // lp alone does not update it.
                activity.window.attributes = lp
                result = true
            } catch (ignored: java.lang.Exception) {
            }
        }
        return result
    }

    /**
     * Any other romType value makes no change, and the boolean results of the vendor helpers are
     * ignored.
     */
    fun setStatusBarDark(activity: Activity, dark: Boolean) {
        // 1: MIUI, 2: Flyme, 3: 原生Android
        when (RomUtils.romType()) {
            2 -> setMeizuStatusBarDark(activity, dark)
            1 -> setMiuiStatusBarDark(activity, dark)
            3 -> setAndroidStatusBarDark(activity, dark)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UltimateBarX.with(this)
            .config(barConfig).applyStatusBar()
        UltimateBarX.with(this)
            .config(barConfig).applyNavigationBar()
        // The subclass layout goes into fm_content of the shared base layout, so the status bar
        // and title bar views come from the base layout, not from getLayoutId().
        setContentView(R.layout.mvvm_activity_base_layout)
        // Inflating with a null parent ignores the layout attributes on the subclass root, so
        // addView gives it the FrameLayout's default params.
        findViewById<FrameLayout>(R.id.fm_content).addView(View.inflate(this, getLayoutId(), null))
        // With the default isLightStatusBar of true, this selects dark status-bar icons.
        setStatusBarDark(this, isLightStatusBar())
        statusBar = findViewById(R.id.statusBar)
        titleBar = findViewById(R.id.title_bar)
        if (isStatusBarVisible()) {
            statusBar?.visibility = View.VISIBLE
        } else {
            statusBar?.visibility = View.GONE
        }
        // The result is not null-checked, so the base layout must contain title_back.
        val backButton = findViewById<AppCompatImageButton>(R.id.title_back)
        backButton.setOnDebouncedClickListener {
            finish()
        }
        // The hooks run last, after every base view is found, so subclasses can already use
        // statusBar and titleBar.
        initListeners()
        initView()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun isStatusBarVisible(): Boolean {
        return true
    }

    open fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * 是否开启键盘隐藏
     */
    open fun isKeyboardHideEnabled(): Boolean {
        return false
    }

    /**
     * When hiding is enabled, an ACTION_DOWN outside the focused EditText clears its focus and
     * hides the keyboard, then takes the normal Activity dispatch. All other events, and every
     * event when hiding is off, go straight to the window and bypass Activity.dispatchTouchEvent
     * and its onTouchEvent fallback.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (isKeyboardHideEnabled()) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (isTouchOutsideEditText(v, ev)) {
                    v?.clearFocus()
                    val imm = this
                        .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    // v is non-null here, because isTouchOutsideEditText returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                }
                super.dispatchTouchEvent(ev)
            } else {
                this.window.superDispatchTouchEvent(ev)
            }
        } else {
            this.window.superDispatchTouchEvent(ev)
        }
    }

    /**
     * 判断触摸是否EditText外部
     */
    private fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        // Returns true only when the focused view is an EditText and the touch lies outside its
        // visible rect, and the strict comparisons count the edges as outside. A touch inside
        // shows the cursor again and returns false, as does a null or non-EditText focus.
        if (null != v && v is EditText) {
            val editText = v
            val rect = Rect()
            editText.getGlobalVisibleRect(rect)
            val left = rect.left
            val right = rect.right
            val bottom = rect.bottom
            val top = rect.top
            if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                editText.isCursorVisible = true
            } else {
                return true
            }
        }
        return false
    }

    open fun initListeners() {
    }

    abstract fun initView()

    /** The view with this id in the screen, or null; subclasses may cache the lookups. */
    open fun findCachedView(id: Int): View? {
        return findViewById(id)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops any pending loading timeout from calling hideWaiting after the
        // activity is destroyed.
        coroutineScope.cancel()
    }


}
