// Stands in for the payment the confirm-payment page hands on to: no payment provider is served here, so
// nothing is charged and the order stays unpaid (the page's lookPaymentResult reports that).
package app.pay

import android.content.Context
import android.util.Log

object PaymentHelper {

    /** Called right after the confirm-payment page was opened from [context]. */
    @JvmStatic
    fun launchPay(context: Context) {
        Log.i("PaymentHelper", "no payment provider: the order opened from ${context.javaClass.simpleName} stays unpaid")
    }
}
