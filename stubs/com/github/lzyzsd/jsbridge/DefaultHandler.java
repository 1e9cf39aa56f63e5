// Stand-in for JsBridge's DefaultHandler: takes page messages no named handler claims and
// answers with an empty reply, so the page's callback is released.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
