// Stand-in for AndroidPicker WheelView's WheelFormatter: the text shown for an item.
package com.github.gzuliyujiang.wheelview.contract;

public interface WheelFormatter {
    String formatItem(Object item);
}
