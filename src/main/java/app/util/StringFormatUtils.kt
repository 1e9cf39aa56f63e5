/*
 * Stateless string helpers used across the app: percentage, money and number formatting, clipboard
 * copying, HTML parsing, extracting a name from an HTML path, hex encoding of UTF-8 text and
 * reading the connected Wi-Fi SSID without its quotes.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.text.Html
import android.text.Spanned
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.random.Random

object StringFormatUtils {

    fun formatPercent(count: Int, total: Int): String {
        if (total == 0) {
            return "0%"
        }
        // The "%" pattern multiplies by 100 and rounds to a whole number, e.g. 1 of 3 gives 0.333
        // and "33%".
        val df = DecimalFormat("#%")
        return df.format(count / total.toDouble())
    }


    @JvmStatic
    fun formatMoney(money: String?, isShowYuan:Boolean = true): String {
        if (money == null) {
            return if (isShowYuan) "¥ 0" else "0"
        }
        val df = DecimalFormat("###.##")
        val yuan =
            BigDecimal(money).divide(BigDecimal(100.0)).setScale(2, BigDecimal.ROUND_HALF_UP)
        if (isShowYuan) {
            return "¥ " + df.format(yuan)
        } else {
            return df.format(yuan)
        }

    }

    fun formatTwoDigits(value: Int): String {
        // Pads to at least two digits: 5 gives "05", while 123 stays "123".
        val df = DecimalFormat("00")
        return df.format(value)
    }

    fun formatThousands(number: String): String {
        val df = DecimalFormat()
        df.applyPattern("#,###")
        return df.format(number.toDouble())
    }

    fun copyToClipboard(text: String?, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", text)
        clipboard.setPrimaryClip(clip)
    }

    fun randomPercent(): Int {
        // The upper bound is exclusive, so the result is 0 to 99.
        return Random.nextInt(0, 100)
    }

    fun fromHtml(string: String): Spanned {
        // From API 24 the mode flag is required; FROM_HTML_MODE_LEGACY keeps the older
        // single-argument behavior.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(string)
        }
    }

    fun isSameHtmlPath(path1: String?, path2: String?): Boolean {
        // Only path1 is reduced to its name; path2 is compared as given, so it must already be a
        // bare name.
        return extractHtmlName(path1) == path2
    }

    fun extractHtmlName(path: String?): String? {
        if(path == null){
            return null
        }
        try {
            // "/static/html/about.html?v=2" gives start after "/html/" and end at ".html?",
            // yielding "about". Without "/html/" the name is taken from index 0.
            val start = if(path.contains("/html/")) {
                path.indexOf("/html/") + 6
            }else{
                0
            }
            val end = path.indexOf(".html?")
            // If ".html?" is absent, end is -1 and substring throws, which the catch turns into
            // null.
            return path.substring(start, end)
        }catch (e: Exception){
            LogUtils.logError(e.message)
            return null
        }
    }

    fun hexDecode(content: String): String {
        val data = ByteArrayOutputStream(content.length / 2)
        // Reads two lowercase hex digits per byte, e.g. "4142" gives bytes 0x41 and 0x42, decoded
        // as UTF-8 "AB". An odd length throws at content[i+1].
        for (i in content.indices step 2) {
            data.write(("0123456789abcdef".indexOf(content[i]) shl 4) or "0123456789abcdef".indexOf(content[i+1]))
        }
        return String(data.toByteArray(), Charsets.UTF_8)
    }

    fun hexEncode(text: String): String {
        val buffer = StringBuilder(text.toByteArray().size * 2)
        text.toByteArray().forEach {
            // Masking with 0xf0 and 0x0f drops the sign extension of negative bytes, so every
            // UTF-8 byte gives exactly two lowercase digits, e.g. "A" gives "41".
            buffer.append("0123456789abcdef"[(it.toInt() and 0xf0) shr 4])
            buffer.append("0123456789abcdef"[it.toInt() and 0x0f])
        }
        return buffer.toString()
    }

    fun currentWifiName(context: Context): String{
        if(!DeviceUtils.isWifiConnected(context)){
            return ""
        }
        val wm = context.applicationContext.getSystemService(
            Context.WIFI_SERVICE) as WifiManager
        val ssid = wm.connectionInfo.ssid
        // Any SSID containing "unknow" in any case is treated as unavailable and returns an empty
        // string.
        if(ssid.lowercase().contains("unknow")) {
            return ""
        }
        return StringFormatUtils.stripWifiQuotes(ssid)
    }

    private fun stripWifiQuotes(wifiName: String): String{
        var newName = wifiName
        // Android may report the SSID wrapped in double quotes; "\"Home\"" becomes "Home", and a
        // quote on only one end is removed alone.
        if ("\"" == newName.first().toString() && "\"" == newName.last().toString()) {
            return newName.substring(1, newName.length - 1)
        }
        if ("\"" == newName.first().toString()) {
            return newName.substring(1, newName.length)
        }
        if ("\"" == newName.last().toString()) {
            return newName.substring(0, newName.length - 1)
        }
        return newName
    }

}
