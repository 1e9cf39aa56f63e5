/*
 * Shows the challenge web page inside a bridge web view and turns the page's "jsCallJump" messages
 * into native actions. The page URL is built from the challenge address with the login token
 * appended, and one second after loading starts the jump handler is registered through
 * delayHandler. Each message is parsed from JSON and routed by its type: open a user's home page,
 * open the membership page, or start a challenge. Starting a challenge checks the device, posts a
 * start request, and hands the reply to StartChampionCallback. The web view has to be configured
 * in initSet before it is used, and any pending registration is dropped in onDestroyView.
 */
package com.solmezo.motion.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.solmezo.motion.MyApplication;
import com.solmezo.motion.R;
import com.solmezo.motion.base.BaseFragment;
import com.solmezo.motion.dialog.TipDialog;
import com.solmezo.motion.entity.HtmlBridgeHandlerEntity;
import com.solmezo.motion.newv.init.HtmlAddressEnum;
import com.solmezo.motion.newv.init.InitBridgeWebView;
import com.solmezo.motion.newv.tool.BusinessDialogTool;
import com.solmezo.motion.util.device.DeviceManager;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import app.media.RequestClient;
import app.util.ApiUrls;
import app.util.UiUtilsKt;
import app.ble.device.ConnectNavigator;
import com.google.gson.Gson;

import java.util.HashMap;

public final class CourseChallengeFragment extends BaseFragment {
    /**
     * Posts to the main looper, so the delayed handler registration runs on the UI thread.
     * onDestroyView clears it so nothing runs after the view is gone.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    @Override
    public void initListener(Bundle savedInstanceState) {
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_course_challenge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getView() is non-null only while the fragment's view exists, so this needs the layout to
        // be inflated first.
        final BridgeWebView webView = (BridgeWebView) this.getView().findViewById(R.id.bw_course_challenge);
        // The URL is the challenge address with the token appended, then converted to a string for
        // loadUrl.
        webView.loadUrl(InitBridgeWebView.Companion.appendToken(InitBridgeWebView.Companion.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_CHALLENGE)).toString());
        // The jump handler is registered one second after the page starts loading.
        delayHandler.postDelayed(() -> registerJumpHandler(this), 1000L);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
    }

    /**
     * Builds form parameters on a fresh map from RequestClient.newParams and posts them to the
     * start-champion URL, passing this fragment with the request. The parsed reply goes to
     * StartChampionCallback, which opens the control screen.
     */
    private final void getChallengeId(String championId, String championItemId) {
        RequestClient requestClient = RequestClient.instance;
        HashMap<String, Object> param = requestClient.newParams();
        param.put("championId", championId);
        param.put("championItemId", championItemId);
        RequestClient.postFormWithLifecycle( this, ApiUrls.getStartChampionUrl(), param, new StartChampionCallback());
    }

    @Override
    public void initSet(Bundle savedInstanceState) {
        super.initSet(savedInstanceState);
        // Configures the same bridge web view that initData loads and that registerJumpHandler and
        // onResume use, with null as the second setup argument.
        InitBridgeWebView bridgeWebView = new InitBridgeWebView(this.getMContext());
        BridgeWebView webView = (BridgeWebView) this.getView().findViewById(R.id.bw_course_challenge);
        bridgeWebView.setupWebView(webView, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ask the page to refresh; its reply is ignored.
        ((BridgeWebView) this.getView().findViewById(R.id.bw_course_challenge)).callHandler("refresh", "", data -> {
        });
    }

    @Override
    public void onDestroyView() {
        // Removing queued callbacks before the view is destroyed stops registerJumpHandler from
        // calling getView() on a fragment that has no view.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Parses the bridge payload into HtmlBridgeHandlerEntity and routes it by type. Types other
     * than 3, 12 and 16 match no case and do nothing.
     */
    private static final void onJsCallJump(CourseChallengeFragment fragment, String data) {
        HtmlBridgeHandlerEntity dataBean = new Gson().fromJson(data, HtmlBridgeHandlerEntity.class);
        switch (dataBean.getType()) {
            // The home page URL is the homepage address plus the token, plus a userId parameter
            // taken from the payload.
            case 3:
                // Open a user's home page
                WebViewActivity.Companion.launch(fragment.getMActivity(), fragment.getResources().getString(R.string.home_page), InitBridgeWebView.Companion.appendParam(InitBridgeWebView.Companion.appendToken(InitBridgeWebView.Companion.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE)), "userId", dataBean.getParams().getUserId()).toString(), null);
                return;
            // startChallenge runs only when ConnectNavigator invokes the callback, and it checks
            // the connection state again itself.
            case 12:
                // Start a challenge
                ConnectNavigator.INSTANCE.connectIfNeeded(30, 1, () -> startChallenge(fragment, dataBean));
                return;
            // The membership URL gets the token appended first and then the user id.
            case 16:
                // Open the membership purchase page
                WebViewActivity.Companion.launch(fragment.getMActivity(), fragment.getResources().getString(R.string.join_membership), InitBridgeWebView.Companion.appendUserId(InitBridgeWebView.Companion.appendToken(InitBridgeWebView.Companion.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER))).toString(), null);
                return;
        }
    }

    /**
     * The checks run in a fixed order. If no device is connected, a not-connected dialog is shown
     * on the child fragment manager. If the device type is 1, a toast is shown. Only otherwise
     * does it read championId and championItemId from the payload and send the start request.
     */
    private static final void startChallenge(CourseChallengeFragment fragment, HtmlBridgeHandlerEntity dataBean) {
        if (!DeviceManager.Companion.getInstance().isConnected()) {
            TipDialog dialog = BusinessDialogTool.INSTANCE.notConnectDeviceDialog(fragment.getMContext(), null, null);
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            dialog.show(fragmentManager);
        } else if (DeviceManager.Companion.getInstance().getDeviceType() == 1) {
            // Device type 1 gets the youth tip instead of a challenge
            String tip = MyApplication.Companion.getInstance().getResources().getString(R.string.youth_unable_tip);
            UiUtilsKt.showUtilsToast(tip);
        } else {
            String championId = dataBean.getParams().getChampionId();
            String championItemId = dataBean.getParams().getChampionItemId();
            fragment.getChallengeId(championId, championItemId);
        }
    }

    /**
     * The bridge's reply function is never called, so the page receives no answer to jsCallJump.
     */
    private static final void registerJumpHandler(CourseChallengeFragment fragment) {
        ((BridgeWebView) fragment.getView().findViewById(R.id.bw_course_challenge)).registerHandler("jsCallJump", (data, function) -> onJsCallJump(fragment, data));
    }
}
