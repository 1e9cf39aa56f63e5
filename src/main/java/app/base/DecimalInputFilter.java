/*
 * Restricts an edit field to unsigned decimal numbers with at most decimalPlaces digits after the
 * point. filter first lets DigitsKeyListener drop disallowed characters, then rejects an insertion
 * by returning an empty string or accepts it by returning a copy of the text. A leading point
 * becomes 0., and a field holding only 0 accepts nothing but a point.
 */
package app.base;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class DecimalInputFilter extends DigitsKeyListener {

    /**
     * Defaults to 2; setDecimalPlaces returns this so the call can be chained where the filter is
     * created.
     */
    public int decimalPlaces = 2;

    public DecimalInputFilter() {
        // No sign allowed, decimal point allowed.
        super(false, true);
    }

    public DecimalInputFilter setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // A null result from the parent means the input passed unchanged; otherwise its filtered
        // text replaces the source for all later checks.
        CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);

        if (filtered != null) {
            source = filtered;
            start = 0;
            end = filtered.length();
        }

        int length = end - start;
        // Deletions and fully filtered input have zero length and are passed through.
        if (length == 0) {
            return source;
        }
        if (source.toString().equals(".") && dstart == 0) {
            //第一个输入的是 .
            return "0.";
        }
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            //已有内容是0时，只允许输入 .
            return "";
        }
        //这里计算两个位置，一个是点在字符串中的位置，一个是已输入框中已经出现的位数
        int decPos;
        int digits;
        //找第一个小数点，所在的位置
        for (decPos = 0; decPos < dstart; decPos++) {
            if (dest.charAt(decPos) == '.') {
                break;
            }
        }

        //判断输入的合理性
        if (decPos < dstart) {   //found，已经存在小数点
            decPos++;
            // Counts every character after the point: with dest 12.3 and 2 places, typing 4 gives
            // 1 + 1 = 2 and is kept, and a further digit gives 2 + 1 = 3 and is dropped.
            digits = dest.length() - (decPos);   //获取出现的位数
            if (digits + length <= decimalPlaces) {  //判断是否超出小数位数
                return new SpannableStringBuilder(source, start, end);
            } else {
                return "";
            }
        } else {
            for (decPos = start; decPos < end; decPos++) {
                if (source.charAt(decPos) == '.') {//found,输入的数值有小数点
                    //光标后已有的位数加上输入中小数点后的位数，超过小数位数则拒绝
                    decPos++;
                    // Pasting 1.234 into an empty field with 2 places gives 0 - 0 + (5 - 2) = 3,
                    // so it is rejected.
                    digits = dest.length() - dend + (end - decPos);
                    if (digits > decimalPlaces) {
                        return "";
                    }
                    break;
                }
            }
            return new SpannableStringBuilder(source, start, end);
        }
    }
}
