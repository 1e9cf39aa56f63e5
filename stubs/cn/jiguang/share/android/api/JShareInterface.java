// Stand-in for JShare's JShareInterface. Sharing to WeChat hands the image to the WeChat app
// (package com.tencent.mm) when it is installed; otherwise the share fails with onError.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;

public class JShareInterface {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final int ERROR_NOT_INIT = 40001;
    public static final int ERROR_CLIENT_NOT_VALID = 40009;
    public static final int ERROR_SHARE_FAILED = 40010;

    private static Context appContext;
    private static PlatformConfig config;

    public static void init(Context context, PlatformConfig platformConfig) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = platformConfig;
    }

    /** True when the app that the platform shares through is installed. */
    public static boolean isClientValid(String platformName) {
        if (appContext == null) {
            return false;
        }
        try {
            // platformName is ignored here: every name is checked against the WeChat package,
            // whereas JShare checks the named platform's own client.
            appContext.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform(platformName);
        if (appContext == null || config == null) {
            listener.onError(platform, Platform.ACTION_SHARE, ERROR_NOT_INIT, new IllegalStateException("JShareInterface.init was not called"));
            return;
        }
        if (!isClientValid(platformName)) {
            listener.onError(platform, Platform.ACTION_SHARE, ERROR_CLIENT_NOT_VALID, new IllegalStateException("WeChat is not installed"));
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(WECHAT_PACKAGE);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(params.getImagePath())));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
            // Completion is reported as soon as WeChat's activity starts, not when the share is
            // done, which is when JShare reports it.
            listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<>());
        } catch (RuntimeException e) {
            listener.onError(platform, Platform.ACTION_SHARE, ERROR_SHARE_FAILED, e);
        }
    }
}
