// Stand-in for the Tencent TVS DM SDK's TVSWebController: loads the TVS pages (at the address
// EnvManager gives) into a TVSWebView, reports page events to the UIEventListener, runs the
// pages' native calls through the registered JsHandles, and hands "proxyData" calls to the
// BusinessEventListener.
package com.tencent.ai.tvs.web;

import android.content.Intent;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.ai.tvs.core.common.TVSDevice;
import com.tencent.ai.tvs.env.ELoginPlatform;
import com.tencent.ai.tvs.env.EnvManager;
import com.tencent.ai.tvs.web.tms.ITMSWebViewListener;
import com.tencent.ai.tvs.web.tms.JsHandle;
import com.tencent.ai.tvs.web.tms.WebControllerAgent;

import org.json.JSONObject;

public class TVSWebController implements WebControllerAgent {
    public interface UIEventListener {
        boolean shouldOverrideUrlLoading(String url);

        void onLoadStarted(String url);

        void onLoadProgress(int progress);

        void onLoadError();

        void onLoadFinished(String url);

        void onReceiveTitle(String title);

        void requireCloseWebView();

        void onPickFile(Intent fileChooser);

        boolean showDialog(String title, String message, String positiveText,
                           DialogInterface.OnClickListener positiveOnClickListener,
                           String negativeText, DialogInterface.OnClickListener negativeOnClickListener);

        void requireUISettings(String settings);
    }

    public interface BusinessEventListener {
        void onReceiveProxyData(JSONObject data);

        void onLoginResult(ELoginPlatform platform, int result);

        void onTokenRefreshResult(ELoginPlatform platform, int result);
    }

    private final TVSWebView webView;
    private UIEventListener uiEventListener;
    private BusinessEventListener businessEventListener;
    private TVSDevice device;

    TVSWebController(TVSWebView webView) {
        this.webView = webView;
        webView.setListener(new ITMSWebViewListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (uiEventListener != null) {
                    uiEventListener.onLoadStarted(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (uiEventListener != null) {
                    uiEventListener.onLoadFinished(url);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (uiEventListener != null) {
                    uiEventListener.onReceiveTitle(title);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (uiEventListener != null) {
                    uiEventListener.onLoadError();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
                if (uiEventListener != null) {
                    uiEventListener.onLoadError();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return uiEventListener != null && uiEventListener.shouldOverrideUrlLoading(url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return null;
            }

            @Override
            public void onScrollToBottom() {
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (uiEventListener != null) {
                    uiEventListener.onLoadProgress(progress);
                }
            }

            @Override
            public boolean onJsCallNativeFunc(String funcName, JSONObject rootObject) {
                return handleJsCall(funcName, rootObject);
            }

            @Override
            public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, String acceptType) {
                if (uiEventListener == null) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
                uiEventListener.onPickFile(intent);
                filePathCallback.onReceiveValue(null);
                return true;
            }
        });
    }

    private boolean handleJsCall(String funcName, JSONObject args) {
        if ("proxyData".equals(funcName)) {
            if (businessEventListener != null) {
                businessEventListener.onReceiveProxyData(args.optJSONObject("data"));
            }
            return true;
        }
        if ("closeWebView".equals(funcName)) {
            if (uiEventListener != null) {
                uiEventListener.requireCloseWebView();
            }
            return true;
        }
        for (JsHandle handle : TVSWeb.getConfiguration().getJsHandles()) {
            if (handle.onJsFunc(funcName, args, this)) {
                return true;
            }
        }
        return false;
    }

    public void setDeviceInfo(TVSDevice device) {
        this.device = device;
    }

    public void setUIEventListener(UIEventListener listener) {
        this.uiEventListener = listener;
    }

    public void setBusinessEventListener(BusinessEventListener listener) {
        this.businessEventListener = listener;
    }

    /** When offline, pages are shown from the WebView cache. */
    public void setLoadCacheOnDisconnected(boolean loadCache) {
        webView.getSettings().setCacheMode(loadCache ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_DEFAULT);
    }

    public void loadPresetURLByPath(String path) {
        webView.loadUrl(EnvManager.getInstance().getUserCenterBaseUrl() + path);
    }

    /** Goes back in the page history; false when there is none. */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void onDestroy() {
        webView.setListener(null);
        webView.destroy();
    }

    @Override
    public void sendCallback(String callback, int code, String data, String id) {
        if (callback == null || callback.isEmpty()) {
            return;
        }
        String script = callback + "(" + code + ", " + JSONObject.quote(data) + ", " + JSONObject.quote(id) + ")";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }

    @Override
    public TVSDevice getDevice() {
        return device;
    }

    @Override
    public void onRefreshAccessTokenResult(ELoginPlatform platform, int result) {
        if (businessEventListener != null) {
            businessEventListener.onTokenRefreshResult(platform, result);
        }
    }
}
