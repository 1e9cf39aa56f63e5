/*
 * Thin Kotlin wrappers that forward each call unchanged to UiUtilsKt or StringFormatUtils,
 * offering most helpers both as a top-level function and as an extension.
 */
package app.util

import android.content.Context
import android.view.View

// The Kotlin call forms (extension and plain) of the helpers in UiUtilsKt.

fun View.setOnDebouncedClickListener(listener: () -> Unit) =
    UiUtilsKt.setOnDebouncedClickListener(this, listener)

@JvmName("setOnDebouncedClickListenerOf")
fun setOnDebouncedClickListener(view: View, listener: () -> Unit) =
    UiUtilsKt.setOnDebouncedClickListener(view, listener)

fun showUtilsToast(content: String) = UiUtilsKt.showUtilsToast(content)

/**
 * Same reason: the extension and the plain showUtilsToast both take one String on the JVM.
 */
@JvmName("showUtilsToastOf")
fun String.showUtilsToast() = UiUtilsKt.showUtilsToast(this)

fun showToast(context: Context, content: String) = UiUtilsKt.showToast(context, content)

fun logInfo(content: String, tag: String) = UiUtilsKt.logInfo(content, tag)

@JvmName("logInfoOf")
fun String.logInfo(tag: String) = UiUtilsKt.logInfo(this, tag)

fun dpToPx(dp: Float): Int = UiUtilsKt.dpToPx(dp)

@JvmName("dpToPxOf")
fun Float.dpToPx(): Int = UiUtilsKt.dpToPx(this)

/**
 * The Int receiver is widened to Float, so 2.dpToPx() equals 2f.dpToPx().
 */
@JvmName("dpToPxOfInt")
fun Int.dpToPx(): Int = UiUtilsKt.dpToPx(this.toFloat())

@JvmName("spToPxOf")
fun Float.spToPx(): Float = UiUtilsKt.spToPx(this).toFloat()

fun formatMoney(money: String?, isShowYuan: Boolean = true): String = StringFormatUtils.formatMoney(money, isShowYuan)

@JvmName("formatMoneyOf")
fun String?.formatMoney(isShowYuan: Boolean = true): String = StringFormatUtils.formatMoney(this, isShowYuan)

/**
 * Uses StringFormatUtils' own default for the second argument.
 */
@JvmName("formatPriceOf")
fun String?.formatPrice(): String = StringFormatUtils.formatMoney(this)
