// Stand-in for the Tencent TVS DM SDK's TVSWebView: the web view of the TVS pages, driven by its
// TVSWebController.
package com.tencent.ai.tvs.web;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.ai.tvs.web.tms.TMSWebView;

public class TVSWebView extends TMSWebView {
    private final TVSWebController controller;

    public TVSWebView(Context context) {
        this(context, null);
    }

    public TVSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new TVSWebController(this);
    }

    public TVSWebController getController() {
        return controller;
    }
}
