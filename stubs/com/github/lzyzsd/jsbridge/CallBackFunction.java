// Stand-in for JsBridge's CallBackFunction: receives the other side's reply to a call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
