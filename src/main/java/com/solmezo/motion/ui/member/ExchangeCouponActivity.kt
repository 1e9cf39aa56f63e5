/*
 * Lets the user enter an 11-character exchange code and send it to the coupon exchange endpoint.
 * initStatusBar caps the input at 11 characters and starts the submit button disabled. The text
 * watcher in initListener keeps a character counter current and turns the button on only once the
 * field is full. A debounced click posts the code as the form field "code", and the callback shows
 * a success dialog once the response parses, shows a fixed toast from showToast, and sets
 * RESULT_OK for the caller that opened this screen through start.
 */
package com.solmezo.motion.ui.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.ExchangeCouponEntity

import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.setOnDebouncedClickListener
import app.util.showUtilsToast

class ExchangeCouponActivity : BaseActivity() {

    private val failedTipDialog by lazy {
        TipDialog.Builder(resources.getString(R.string.coupon_text_2))
            .setRightButton(resources.getString(R.string.sure)) { dialog -> dialog.dismiss() }
            .setCancelable(true).build()
    }

    /**
     * Built on first use, so the dialog exists only after an exchange response has been parsed.
     */
    private val successTipDialog by lazy {
        TipDialog.Builder(resources.getString(R.string.buy_points_commodity_success))
            .setRightButton(resources.getString(R.string.sure)) { dialog -> dialog.dismiss() }
            .setCancelable(true).build()
    }

    companion object {
        /**
         * Opens the screen for a result, so the caller gets the RESULT_OK set in the request
         * callback back under its own requestCode.
         */
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, ExchangeCouponActivity::class.java),
                requestCode
            )
        }
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).setText(resources.getString(R.string.exchange_t))
        // With this filter the field never holds more than 11 characters, so the ">= 11" checks in
        // the watcher hold only at exactly 11.
        findViewById<EditText>(R.id.edit_content).filters = arrayOf(InputFilter.LengthFilter(11))

        // The button starts disabled and unselected because the field starts empty; the watcher
        // changes it from here on.
        findViewById<AppCompatTextView>(R.id.fm_btn).isEnabled = false
        findViewById<AppCompatTextView>(R.id.fm_btn).isSelected = false

    }

    override fun initAdapter(savedInstanceState: Bundle?) {

    }

    override fun initData2(savedInstanceState: Bundle?) {

    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_coupom_exchange
    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<EditText>(R.id.edit_content).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing 10 characters shows "10/11" and leaves the button off; the 11th shows
                // "11/11" and turns the button both enabled and selected.
                findViewById<TextView>(R.id.tv_exchange_number).text =
                    "${findViewById<EditText>(R.id.edit_content).text.length}/11"
                findViewById<AppCompatTextView>(R.id.fm_btn).isEnabled =
                    findViewById<EditText>(R.id.edit_content).text.length >= 11
                findViewById<AppCompatTextView>(R.id.fm_btn).isSelected =
                    findViewById<EditText>(R.id.edit_content).text.length >= 11
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        findViewById<AppCompatTextView>(R.id.fm_btn).setOnDebouncedClickListener {
            // The button is enabled only at 11 characters, so a click normally sends a full-length
            // code.
            val code = findViewById<EditText>(R.id.edit_content).text.toString()
            val params = RequestClient.newParams()
            params.put("code", code)
            RequestClient.postFormWithLifecycle(
                this@ExchangeCouponActivity,
                ApiUrls.exchangeCouponUrl(),
                params,
                object : BaseJsonCallback<ExchangeCouponEntity>() {
                    override fun showToast(code: String, message: String) {
                        // The server's code and message are ignored, and the same coupon_text_2
                        // string is always shown.
                        resources.getString(R.string.coupon_text_2).showUtilsToast()
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // The result is set when the request finishes, not inside onDataParsed.
                        setResult(Activity.RESULT_OK)
                    }

                    override fun onDataParsed(entity: ExchangeCouponEntity) {
                        // The dialog is shown through supportFragmentManager under a fixed tag.
                        successTipDialog.show(supportFragmentManager, "successTipDialog")
                    }

                    override fun onErrorMessage(error: String) {

                    }
                })
        }
    }

    override fun initSet(savedInstanceState: Bundle?) {


    }
}
