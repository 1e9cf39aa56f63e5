/*
 * Activity that hands creation and new intents straight to the jiguang share library's
 * WeChatHandleActivity and adds no behaviour of its own.
 */
package com.solmezo.motion.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jiguang.share.wechat.WeChatHandleActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WXEntryActivity extends WeChatHandleActivity {

  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onNewIntent(Intent intent) {
    // Passes intents delivered to a reused instance on to the superclass as well.
    super.onNewIntent(intent);
  }
}
