// Stand-in for the Tencent TVS DM SDK's TMSWebView: a WebView that reports its page events to an
// ITMSWebViewListener; pages call native functions through the "TMSBridge" JavaScript object
// (TMSBridge.callNative(funcName, jsonArgs)).
package com.tencent.ai.tvs.web.tms;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class TMSWebView extends WebView {
    private ITMSWebViewListener listener;

    public TMSWebView(Context context) {
        this(context, null);
    }

    public TMSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callNative(String funcName, String jsonArgs) {
                post(() -> {
                    if (listener == null) {
                        return;
                    }
                    try {
                        listener.onJsCallNativeFunc(funcName, new JSONObject(jsonArgs == null ? "{}" : jsonArgs));
                    } catch (JSONException e) {
                        listener.onJsCallNativeFunc(funcName, new JSONObject());
                    }
                });
            }
        }, "TMSBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (listener != null) {
                    listener.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (listener != null) {
                    listener.onReceivedSslError(view, handler, error);
                } else {
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return listener != null && listener.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return listener != null ? listener.shouldInterceptRequest(view, url) : null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return listener != null ? listener.shouldInterceptRequest(view, request) : null;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (listener != null) {
                    listener.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (listener != null) {
                    listener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                String[] types = params.getAcceptTypes();
                return listener != null && listener.onShowFileChooser(filePathCallback, types.length > 0 ? types[0] : "");
            }
        });
    }

    public void setListener(ITMSWebViewListener listener) {
        this.listener = listener;
    }

    /** Opens the page (served from the WebView cache when it holds it). */
    public void openUrlPriorCache(String url) {
        getSettings().setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK);
        loadUrl(url);
    }
}
