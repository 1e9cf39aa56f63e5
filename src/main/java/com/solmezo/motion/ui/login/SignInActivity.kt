/*
 * Sign-in screen that loops a raw video behind the form, takes a phone number and passes it to the
 * verification screen. initData2 links the MediaPlayer to the SurfaceView's holder and prepares
 * the clip. The SurfaceHolder callbacks attach the player to the surface, pause it when the
 * surface goes and resume it when the surface returns, with resumeOnSurface carrying the paused
 * state between them. When the stored consent flag is false, a non-cancelable dialog built from
 * getAgreementSpan asks for consent: agreeing stores the flag and starts the SDKs, and refusing
 * finishes the activity. initListener checks the phone and the agreement toggle before moving on,
 * and onDestroy removes the surface callback before releasing the player.
 */
package com.solmezo.motion.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.util.ApiUrls
import app.util.KeyboardUtils
import app.util.setOnDebouncedClickListener
import app.util.showUtilsToast

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.ui.WebViewActivity

import java.io.IOException

class SignInActivity : BaseActivity(), SurfaceHolder.Callback {
    /**
     * 1.静态启动，便于其他地方调用
     * 2.监听视频播放以及适配不同屏幕大小
     * 3.初始化协议弹窗
     */
    companion object Launcher {
        /**
         * Opens this screen from any Activity with a plain Intent. The Intent carries no extras,
         * so the screen decides whether to show consent only from the stored flag.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SignInActivity::class.java))
        }

    }

    /**
     * Created lazily on first use in initData2 and released in onDestroy. After release it must
     * not be touched, which is why onDestroy removes the surface callback first.
     */
    private val mediaPlayer by lazy { MediaPlayer() }
    /**
     * Set only when surfaceDestroyed pauses a playing video, and cleared by surfaceCreated when it
     * restarts playback. A video that was already stopped is therefore not restarted just because
     * the surface comes back.
     */
    private var resumeOnSurface = false
    private val surfaceHolder by lazy {
        (findViewById<SurfaceView>(R.id.sv_sign_in_register)).holder
    }

    /**
     * Built on the first call to showProtocolDialog and reused after that. Because it is not
     * cancelable, the user must press one of its two buttons. The right button writes the same
     * preference file and key that initData2 reads, so the dialog is not shown on later launches.
     * It then asks the application to initialize its SDKs, and that step is skipped when the
     * application reference is null.
     */
    private val protocolDialog by lazy {
        TipDialog.Builder(
            getString(R.string.tip_title),
            getAgreementSpan()
        ).setLeftButton(getString(R.string.disagree_and_exit)) {
            it.dismiss()
            finish()
        }.setRightButton(getString(R.string.agree_and_continue)) {
            it.dismiss()
            SPUtils.getInstance("sp_base_info")
                .put("sp_key_private_protocol", true)
            MyApplication.application?.initSdks()
        }.setCenter(false).setCancelable(false).build()
    }

    /**
     * Builds the dialog's consent text with three clickable ranges, each paired with a color span
     * over the same offsets. The offsets are fixed character indices into the
     * please_read_agreement string, so they must match its text in every translation. An end
     * offset past the string's length makes setSpan throw.
     */
    private fun getAgreementSpan(): Spannable {
        val spannableString = SpannableStringBuilder()
        spannableString.append(resources.getString(R.string.please_read_agreement))

        //第一个协议
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //处理点击事件
                WebViewActivity.launchWithParam(
                    this@SignInActivity,
                    resources.getString(R.string.user_private_protocol),
                    "https://app.example/policy/"
                )
            }

            // Overriding without calling super drops both the default underline and the default
            // link color, so the ForegroundColorSpan on the same range decides the color.
            override fun updateDrawState(ds: TextPaint) {
                // 禁用下划线
                ds.isUnderlineText = false
            }
        }, 23, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 设置超链接起始位置和结束位置和样式

        // 设置超链接文本颜色
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(
            hostContext,
            R.color.first_color
        )), 23, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        //第二个协议
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //处理点击事件
                WebViewActivity.launchWithParam(
                    hostActivity,
                    resources.getString(R.string.user_use_protocol),
                    "https://app.example/userAgreement/"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // 禁用下划线
                ds.isUnderlineText = false
            }
        }, 29, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 设置超链接起始位置和结束位置和样式

        // 设置超链接文本颜色
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(
            hostContext,
            R.color.first_color
        )), 29, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        //第三个协议
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //处理点击事件
                WebViewActivity.launchWithParam(
                    hostActivity,
                    resources.getString(R.string.authorize_certificate),
                    ApiUrls.thirdPartyProtocolUrl()
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // 禁用下划线
                ds.isUnderlineText = false
            }
        }, 37, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 设置超链接起始位置和结束位置和样式

        // 设置超链接文本颜色
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(
            hostContext,
            R.color.first_color
        )), 37, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The ranges 23 to 29, 29 to 37 and 37 to 46 touch end to end. Each end offset is
        // exclusive, so index 29 belongs only to the second link and index 37 only to the third.
        return spannableString
    }

    /**
     * Sets up the same three links for the text under the form, over login_read_agreement, but
     * drawn in white and in a different order: user agreement at 9 to 17, privacy at 18 to 24 and
     * third-party at 25 to 34. One unlinked character sits between each pair of links.
     */
    private fun setupProtocolLinks() {
        val spannableString = SpannableStringBuilder()
        spannableString.append(resources.getString(R.string.login_read_agreement))

        //第一个协议
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //处理点击事件
                WebViewActivity.launchWithParam(
                    this@SignInActivity,
                    resources.getString(R.string.user_use_protocol),
                    "https://app.example/userAgreement/"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // 禁用下划线
                ds.isUnderlineText = false
            }
        }, 9, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 设置超链接起始位置和结束位置和样式
        // 设置超链接文本颜色
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(
            hostContext,
            com.solmezo.motion.R.color.white
        )), 9, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        //第二个协议
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //处理点击事件
                WebViewActivity.launchWithParam(
                    this@SignInActivity,
                    resources.getString(R.string.user_private_protocol),
                    "https://app.example/policy/"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // 禁用下划线
                ds.isUnderlineText = false
            }
        }, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 设置超链接起始位置和结束位置和样式
        // 设置超链接文本颜色
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(
            hostContext,
            com.solmezo.motion.R.color.white
        )), 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        //第三个协议
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //处理点击事件
                WebViewActivity.launchWithParam(
                    this@SignInActivity,
                    resources.getString(R.string.authorize_certificate),
                    ApiUrls.thirdPartyProtocolUrl()
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // 禁用下划线
                ds.isUnderlineText = false
            }
        }, 25, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 设置超链接起始位置和结束位置和样式
        // 设置超链接文本颜色
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(
            hostContext,
            com.solmezo.motion.R.color.white
        )), 25, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val userProtocolTextView = findViewById<AppCompatTextView>(R.id.tv_user_protocol)
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and tapping the links would do nothing.
        userProtocolTextView.movementMethod = LinkMovementMethod.getInstance()
        userProtocolTextView.text = spannableString
    }

    private fun showProtocolDialog() {
        protocolDialog.show(supportFragmentManager)
    }

    /**
     * The callback is registered before the surface exists so that surfaceCreated can hand the
     * holder to the player. The prepared listener is set before prepare so that it is in place
     * when preparation finishes.
     */
    override fun initData2(savedInstanceState: Bundle?) {
        surfaceHolder.addCallback(this)
        surfaceHolder.setKeepScreenOn(true)
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        // 视频准备好后铺满屏幕并循环播放
        mediaPlayer.setOnPreparedListener {
            // Swaps in match-parent layout params so the surface fills its parent. Params built
            // this way carry none of the constraints from the layout file.
            findViewById<SurfaceView>(R.id.sv_sign_in_register).layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            // The isPlaying check stops a repeated prepared callback from restarting a video that
            // is already running.
            if (!it.isPlaying) {
                it.start()
                it.isLooping = true
            }
        }

        try {
            val afd = resources.openRawResourceFd(R.raw.sign_in_background)
            // use closes the AssetFileDescriptor as soon as setDataSource returns. The caller may
            // close the descriptor once that call has returned.
            afd.use { mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length) }
            // Fills the surface while keeping the video's aspect ratio, cropping the edges instead
            // of stretching the picture.
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            mediaPlayer.setLooping(true)
            // prepare runs synchronously on the main thread. Only IOException is caught: its trace
            // is printed and the form stays usable without a video.
            mediaPlayer.prepare()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // getBoolean returns false for a key that has never been written, so a fresh install shows
        // the dialog.
        if (!SPUtils.getInstance("sp_base_info")
                .getBoolean("sp_key_private_protocol")
        ) showProtocolDialog()
    }

    override fun initLayout(savedInstanceState: Bundle?) = R.layout.activity_sign_in
    override fun initListener(savedInstanceState: Bundle?) {
        val getVerificationCodeButton =
            findViewById<AppCompatButton>(R.id.btn_sign_in_get_verification)
        // The checks run in order and stop at the first failure: empty input, then exact length,
        // then the agreement toggle. For example, "12345" passes the empty check but has length 5,
        // so only the phone_correct toast appears. An 11-character entry with the toggle off hides
        // the keyboard and asks the user to agree.
        getVerificationCodeButton.setOnDebouncedClickListener {
            val phone = findViewById<AppCompatEditText>(R.id.et_sign_in_phone).text.toString()
            if (StringUtils.isEmpty(phone)) ToastUtils.showShort(resources.getString(R.string.phone_not_null)) else {
                // length counts characters, not digits, so any 11 characters pass this check.
                if (phone.length != 11) {
                    ToastUtils.showShort(resources.getString(R.string.phone_correct))
                } else {
                    // The image's selected state is the only record of agreement on this screen.
                    // The listener below toggles it, and it is never stored.
                    if (!findViewById<AppCompatImageView>(R.id.iv_sign_in_agreement).isSelected) {
                        KeyboardUtils.hideKeyboard(
                            findViewById<AppCompatEditText>(R.id.et_sign_in_phone),
                            hostContext
                        )
                        ToastUtils.showShort(resources.getString(R.string.please_agree_protocol))
                    } else {
                        showUtilsToast(resources.getString(R.string.verification_sent))
                        // The raw text is passed on exactly as entered, with no trimming.
                        SignInVerificationActivity.start(this, phone)
                    }
                }
            }
        }

        val imageView = findViewById<AppCompatImageView>(R.id.iv_sign_in_agreement)
        imageView.setOnDebouncedClickListener {
            // Each debounced tap flips the selected state, which the verification button reads.
            imageView.isSelected = !imageView.isSelected
        }
        val protocolView = findViewById<AppCompatTextView>(R.id.tv_user_protocol)
        protocolView.setOnDebouncedClickListener {

        }

        val editText = findViewById<AppCompatEditText>(R.id.et_sign_in_phone)
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Hides the keyboard when the text is exactly 11 characters long, the same length
                // the button requires. Text longer than that leaves the keyboard open.
                if (s?.length == 11) {
                    KeyboardUtils.hideKeyboard(
                        findViewById<AppCompatEditText>(R.id.et_sign_in_phone),
                        hostContext
                    )
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Changes the button's text color between an empty field and a field with text.
                // The button stays clickable either way, so the empty case is still caught by the
                // click check.
                if (s.isNullOrEmpty()) {
                    findViewById<AppCompatButton>(R.id.btn_sign_in_get_verification).setTextColor(
                        Color.parseColor("#B3FFFFFF")
                    )
                } else {
                    findViewById<AppCompatButton>(R.id.btn_sign_in_get_verification).setTextColor(
                        Color.parseColor("#FFFFFF")
                    )
                }
            }

        })
    }

    override fun initAdapter(savedInstanceState: Bundle?) {}
    override fun initStatusBar(savedInstanceState: Bundle?) {
        statusBarStyle = 101
        super.initStatusBar(savedInstanceState)
        setupProtocolLinks()
    }

    override fun initSet(savedInstanceState: Bundle?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback first keeps later surface callbacks away from the released player.
        // stop is called only while the video is playing, and then release frees the player for
        // good.
        surfaceHolder.removeCallback(this)
        if (mediaPlayer.isPlaying) mediaPlayer.stop()
        mediaPlayer.release()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Attaches the new surface, then resumes only if surfaceDestroyed paused a playing video. The
     * first start is left to the prepared listener.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        mediaPlayer.setDisplay(holder)
        if (resumeOnSurface) {
            resumeOnSurface = false
            mediaPlayer.start()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    /**
     * Pausing before detaching keeps the playback position so that surfaceCreated can resume from
     * it. setDisplay(null) stops the player from drawing into a surface that is going away.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            resumeOnSurface = true
        }
        mediaPlayer.setDisplay(null)
    }
}
