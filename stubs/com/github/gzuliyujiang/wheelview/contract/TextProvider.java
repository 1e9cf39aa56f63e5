// Stand-in for AndroidPicker WheelView's TextProvider: an item that says how it is shown.
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}
