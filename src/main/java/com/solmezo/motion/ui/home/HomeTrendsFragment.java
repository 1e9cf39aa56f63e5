/*
 * Shows the trends HTML page in the bridge web view and wires the page to native screens. initSet
 * configures the web view, and initData loads the page URL with token, user id and endpoint
 * parameters. One second later, initData asks the page to refresh and registers the named handlers
 * the page calls to open chat, release, video, image preview, details or home page screens. Two
 * result launchers send outcomes back into the page: a successful release triggers "refresh", and
 * a finished details screen triggers "deleteItem". onResume sends "refreshItem" every time the
 * fragment resumes.
 */
package com.solmezo.motion.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.media.PictureHelper;
import com.solmezo.motion.R;
import com.solmezo.motion.base.BaseFragment;
import com.solmezo.motion.entity.CallHtmlEntity;
import com.solmezo.motion.entity.HtmlBridgeHandlerEntity;
import com.solmezo.motion.mvvm.ui.activity.VideoPlayActivity;
import com.solmezo.motion.newv.init.HtmlAddressEnum;
import com.solmezo.motion.newv.init.InitBridgeWebView;
import com.solmezo.motion.ui.TrendsReleaseActivity;
import com.solmezo.motion.ui.WebViewActivity;
import com.solmezo.motion.ui.message.ChatActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.luck.picture.lib.entity.LocalMedia;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class HomeTrendsFragment extends BaseFragment {
    /**
     * Opens TrendsReleaseActivity when the page calls "jsCallEventSendingDynamic"; RESULT_OK makes
     * the page refresh.
     */
    private final ActivityResultLauncher<Intent> releaseTrends;
    /**
     * Opens the details WebViewActivity for a type 2 "jsCallJump"; RESULT_OK passes the returned
     * detailId to the page's "deleteItem".
     */
    private final ActivityResultLauncher<Intent> deleteTrends;
    public HomeTrendsFragment() {

        // Both launchers are registered in the constructor because Android only accepts
        // registerForActivityResult before the fragment is created, and throws if it is called
        // later.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> {
            // A cancelled release leaves the page as it is.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                ((BridgeWebView) getView().findViewById(R.id.bw_home_trends)).callHandler("refresh", "", jsValue -> {

                });
            }
        });
        this.releaseTrends = registerForActivityResult;
        ActivityResultLauncher<Intent> registerForActivityResult2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> {
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                BridgeWebView bridgeWebView = (BridgeWebView) getView().findViewById(R.id.bw_home_trends);
                Gson gson = new Gson();
                CallHtmlEntity callHtmlEntity = new CallHtmlEntity();
                Intent data = activityResult.getData();
                // With no result Intent, detailId stays null, and Gson's default settings leave
                // null fields out of the JSON sent to the page.
                callHtmlEntity.setDetailId(data != null ? data.getStringExtra("detailId") : null);
                bridgeWebView.callHandler("deleteItem", gson.toJson(callHtmlEntity), jsValue -> {

                });
            }
        });
        this.deleteTrends = registerForActivityResult2;
    }

    @Override
    public void initAdapter(Bundle bundle) {
    }

    @Override
    public void initData(Bundle bundle) {
        ((BridgeWebView) getView().findViewById(R.id.bw_home_trends)).loadUrl(InitBridgeWebView.Companion.appendEndpointParams(InitBridgeWebView.Companion.appendUserId(InitBridgeWebView.Companion.appendToken(InitBridgeWebView.Companion.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_DYNAMIC)))).toString());
        // The refresh and every handler registration wait 1000 ms; if the view is gone by then,
        // the check below returns early and nothing is registered.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (getView() == null || ((BridgeWebView) getView().findViewById(R.id.bw_home_trends)) == null) {
                return;
            }
            ((BridgeWebView) getView().findViewById(R.id.bw_home_trends)).callHandler("refresh", "", jsValue -> {

            });
            ((BridgeWebView) getView().findViewById(R.id.bw_home_trends)).registerHandler("jsCallEventChat", (data, callBackFunction) -> {
                // The page's JSON data is parsed into HtmlBridgeHandlerEntity; targetId becomes
                // the chat id and targetNickname is passed along with it.
                HtmlBridgeHandlerEntity dataBean = new Gson().fromJson(data, HtmlBridgeHandlerEntity.class);
                String chatId = dataBean.getTargetId();
                ChatActivity.Launcher.start(getMContext(), chatId, 1, dataBean.getTargetNickname());
            });
            ((BridgeWebView) getView().findViewById(R.id.bw_home_trends)).registerHandler("jsCallEventSendingDynamic", (data, callBackFunction) -> releaseTrends.launch(new Intent(getActivity(), TrendsReleaseActivity.class)));
            ((BridgeWebView) getView().findViewById(R.id.bw_home_trends)).registerHandler("playVideo", (data, callBackFunction) -> {
                HtmlBridgeHandlerEntity dataBean = new Gson().fromJson(data, HtmlBridgeHandlerEntity.class);
                Intent intent = new Intent(requireContext(), VideoPlayActivity.class);
                // VideoPlayActivity reads the address from the "video_url" extra.
                intent.putExtra("video_url", dataBean.getUrl());
                startActivity(intent);

            });
            ((BridgeWebView) getView().findViewById(R.id.bw_home_trends)).registerHandler("jsCallEventShare", (data, callBackFunction) -> {
            });
            ((BridgeWebView) getView().findViewById(R.id.bw_home_trends)).registerHandler("jsCallEventJumpBack", (data, callBackFunction) -> {
            });
            ((BridgeWebView) getView().findViewById(R.id.bw_home_trends)).registerHandler("jsCallEventImageClick", (data, callBackFunction) -> {
                HtmlBridgeHandlerEntity dataBean = new Gson().fromJson(data, HtmlBridgeHandlerEntity.class);
                List<String> imgs = dataBean.getImgs();
                // If the page sends no image list, no preview opens.
                if (imgs != null) {
                    // Null URLs are skipped and each remaining URL is marked "image/jpeg". For
                    // example, ["u1","u2"] with index 1 opens the preview on u2.
                    List list = new ArrayList();
                    for (String imageUrl : imgs) {
                        if (imageUrl != null) {
                            LocalMedia generateLocalMedia = LocalMedia.generateLocalMedia(imageUrl, "image/jpeg");
                            list.add(generateLocalMedia);
                        }
                    }
                    dataBean.getIndex();
                    int index = dataBean.getIndex();
                    PictureHelper.INSTANCE.openPreview(getMActivity(), list, index);
                }
            });
            ((BridgeWebView) getView().findViewById(R.id.bw_home_trends)).registerHandler("jsCallJump", (data, callBackFunction) -> {
                HtmlBridgeHandlerEntity dataBean = new Gson().fromJson(data, HtmlBridgeHandlerEntity.class);
                // Type 2 opens the details page through deleteTrends, type 3 opens the user's home
                // page, and any other type does nothing.
                int type = dataBean.getType();
                if (type != 2) {
                    if (type == 3) {
                        Context mContext = getMContext();
                        String title = getResources().getString(R.string.home_page);
                        InitBridgeWebView.Companion companion = InitBridgeWebView.Companion;
                        // The home page URL carries the token and the userId taken from the page's
                        // params, not the current user's id from appendUserId.
                        StringBuilder homePageUrl = companion.appendParam(companion.appendToken(companion.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE)), "userId", dataBean.getParams().getUserId());
                        // Opens the page with no class id
                        WebViewActivity.Companion.launch(mContext, title, homePageUrl.toString(), null);
                    }
                } else {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.trend_dynamic_details));
                    StringBuilder detailsUrl = InitBridgeWebView.Companion.appendUserId(InitBridgeWebView.Companion.appendToken(InitBridgeWebView.Companion.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_DYNAMIC_DETAILS)));
                    // comment=1 is added only when params.comment is exactly "1", and it goes into
                    // the URL before the id parameter.
                    if ("1".equals(dataBean.getParams().getComment())) {
                        InitBridgeWebView.Companion.appendParam(detailsUrl, "comment", "1");
                    }
                    intent.putExtra("urlString", InitBridgeWebView.Companion.appendParam(detailsUrl, "id", dataBean.getParams().getId()).toString());
                    // Launching through deleteTrends, not startActivity, routes the details
                    // screen's result to the deleteItem callback.
                    deleteTrends.launch(intent);
                }
            });
        }, 1000L);
    }

    @Override
    public void initListener(Bundle bundle) {
    }

    @Override
    public void initSet(Bundle bundle) {
        super.initSet(bundle);
        // Sets up the bridge web view with the default for the omitted argument
        new InitBridgeWebView(getMContext()).setupWebView((BridgeWebView) getView().findViewById(R.id.bw_home_trends), null);
    }

    @Override
    public void initView(View view, Bundle bundle) {
    }

    @Override
    public int initLayout() {
        // Every lookup in this class casts R.id.bw_home_trends to BridgeWebView, so this layout
        // must hold that view.
        return R.layout.fragment_trends;
    }

    @Override
    public void onResume() {
        // Runs on every resume, including on return from the chat, video and preview screens,
        // which are started without a result callback.
        super.onResume();
        ((BridgeWebView) getView().findViewById(R.id.bw_home_trends)).callHandler("refreshItem", "", jsValue -> {

        });
    }
}
