package app.widget

import android.content.Context

/** Picks an hour and minute (24-hour clock); the listener gets hour, minute and 0 seconds. */
class TimePickerDialog(private val context: Context) {
    private var hour = 0
    private var minute = 0
    private var listener: ((Int, Int, Int) -> Unit)? = null

    fun setSelectedTime(hour: Int, minute: Int) {
        this.hour = hour
        this.minute = minute
    }

    fun setOnTimeSelectedListener(listener: (Int, Int, Int) -> Unit) {
        this.listener = listener
    }

    fun show() {
        android.app.TimePickerDialog(context, { _, h, m ->
            hour = h
            minute = m
            listener?.invoke(h, m, 0)
        }, hour, minute, true).show()
    }
}
