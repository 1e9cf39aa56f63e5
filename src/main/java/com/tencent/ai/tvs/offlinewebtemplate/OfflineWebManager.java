/*
 * Manages locally packaged web templates through a single shared instance. A background task
 * parses nativewebconfig.xml to learn the package version, the template ids that may be opened,
 * the inner-template and single-task ids and a preload URL, then builds two reusable TMSWebViews
 * and preloads a template in each. isCanOpenByWebTemplate reads the _tid query parameter from a
 * JSON payload's URL, picks a view and opens the template, and handleInterceptRequest serves that
 * page's resources from files under the package folder. Pages call in through handleJsCallNative,
 * and media, TTS and recognition status from the host is pushed to the page as JavaScript on
 * currentWebView, or cached while no activity is set. When parsing fails or an id is unknown, an
 * update request is sent and then repeated through a delayed main-thread message.
 */
package com.tencent.ai.tvs.offlinewebtemplate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.tencent.ai.tvs.web.tms.ITMSWebViewListener;
import com.tencent.ai.tvs.web.tms.TMSWebView;
import com.tencent.halley.HalleyAgent;
import com.tencent.halley.common.HalleyInitException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 *  本地Web模板管理类
 */
public class OfflineWebManager implements Handler.Callback
{
    public static final String TAG = "OfflineWebManager";
    /**
     * Package version passed to the update request; stays "1" until a version element in the
     * config replaces it.
     */
    private String nativeWebVersion = "1";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    private static volatile OfflineWebManager instance = null;
    private String localPkgPath = null;
    private String innerTemplatePath = null;
    private Context context = null;
    private List<String> templateIdList = null;
    private List<String> innerTemplateIdList = null;
    /**
     * URLs already served from local files; a synchronized list because interception adds to it
     * while the reload callback clears it.
     */
    private List<String> loadedUrls = null;
    private boolean templateReady  = false;
    private boolean loadConfigSuccess = false;
    private TMSWebView normalWebView = null;
    /**
     * Target of every execCallbackFunction script; it is set when a view is handed out or opened,
     * and by each call from a page.
     */
    private TMSWebView currentWebView = null;
    private OfflineWebCallback nativeWebCallback = null;
    /**
     * Media, TTS and recognition values cached while no activity is set, so setWebActivity or a
     * pull from the page can deliver them later.
     */
    private String mediaId = "";
    private String parentId = "";
    private String mediaPlayStatus = "";
    private String ttsStatus = "";
    private String ttsDialogRequestId = "";
    private String recognizeStatus = "";
    private String recognizeDialogRequestId = "";
    private String recognizeErrorMsg = "";

    /**
     * Payload of the last isCanOpenByWebTemplate call, sent to the page once the template is
     * showing or when the page asks for it.
     */
    private String loadJsonData = null;
    private String semantic = null;
    private String preloadUrl = null;
    private String templateUrl = null;
    private String curTid = null;
    private boolean canOpenFlag = false;
    private String dialogRequestId = "";
    public enum TTSStatus_Type {
        TYPE_STARTPLAY,
        TYPE_FNISHPLAY,
        TYPE_INTERRUPTPLAY
    }
    /**
     * Whether this is null decides if the notify methods push status to the page at once or only
     * cache it.
     */
    private Activity webActivity = null;
    private TMSWebView singleTaskWebView = null;
    private List<String> singleTaskIdList = null;
    /**
     * Bound to the main looper with this class as its callback, so the delayed update message is
     * handled by handleMessage on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);

    private OfflineWebManager()
    {
        // singleTaskIdList starts empty instead of null, so single-task ids are collected even
        // when the config has no list element for them.
        loadedUrls = Collections.synchronizedList(new ArrayList<String>());
        singleTaskIdList = new ArrayList<>();
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two racing
     * threads from each building one.
     */
    public static OfflineWebManager getInstance()
    {
        if (instance == null) {
            synchronized (OfflineWebManager.class) {
                if (instance == null) {
                    instance = new OfflineWebManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false without doing anything when the context or package path is missing. Otherwise
     * it stores them and starts the config parse in the background. The value returned is
     * templateReady as it stands when the method returns; the parse result itself arrives later
     * through initStatusCallback.
     */
    public boolean init(Context context, String sPkgPath,
                        OfflineWebCallback webCallback) {
        if (context == null || TextUtils.isEmpty(sPkgPath)) {
            return false;
        }

        try {
            // A Halley init failure is only logged; the rest of init still runs.
            HalleyAgent.init(context, "sugr", "10000", "sugr_uuid", null, null);
        } catch (HalleyInitException e) {
            Log.e("Halley", "HalleyInitException:"+e.toString());
        }

        localPkgPath = sPkgPath;
        nativeWebCallback = webCallback;
        this.context = context;

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Runs off the UI thread; AsyncTask makes this write visible to onPostExecute on
                // the main thread.
                templateReady = parseConfigFile(localPkgPath+"/webtemplate");
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                onLoadConfigDone(aVoid);
            }

            protected void onLoadConfigDone(Void aVoid) {
                // The web views are built and the ready state is reported only when a callback was
                // given; without one, no template view exists until reloadConfigFile succeeds.
                if (nativeWebCallback != null) {
                    initWebViews();
                    nativeWebCallback.initStatusCallback(templateReady);
                }
                if (!templateReady) {
                    // A failed parse triggers an update request, which then repeats on the delayed
                    // message until a later call succeeds.
                    checkNativeWebPkgUpdate();
                }
            }

        }.execute();
        return templateReady;
    }

    public String getNativeWebVersion() {
        return nativeWebVersion;
    }

    /**
     * Parses the config again in the background. Only on success does it drop the served-URL
     * record and rebuild both views, so a failed reload leaves the current views in place.
     */
    public void reloadConfigFile() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                templateReady = parseConfigFile(localPkgPath+"/webtemplate");
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                onReloadDone(aVoid);
            }

            protected void onReloadDone(Void aVoid) {
                if (templateReady) {
                    clearLoadedUrls(); // 重新加载要清空udl
                    initWebViews(); // 重新加载要重置模板的webview
                }
            }

        }.execute();
    }

    /**
     * Requests a package download for the current version and then re-arms the repeat. Removing
     * pending messages first keeps at most one message 10001 queued, so calling this often does
     * not stack checks; each one fires 43200000 ms (12 hours) later.
     */
    public void checkNativeWebPkgUpdate() {
        OfflineWebPkgUpdate.getInstance().reqNativeWebDownloadPkg(getNativeWebVersion());
        if (handler != null) {
            handler.removeMessages(10001);
            handler.sendEmptyMessageDelayed(10001, 43200000L);
        }
    }

    public String getLocalPkgPath()
    {
        return localPkgPath;
    }

    public Context getContext()
    {
        return context;
    }

    public OfflineWebCallback getNativeWebCallback()
    {
        return nativeWebCallback;
    }

    private void clearLoadedUrls()
    {
        if (loadedUrls != null) {
            loadedUrls.clear();
        }
    }

    /**
     * Replaces both shared views with new transparent ones. Each view preloads the first id of its
     * list, so the first template opened there may already be cached.
     */
    private void initWebViews()
    {
        // A replaced view still shown by a page is left to its host, whose destroyWebView call
        // destroys it once it is no longer one of the shared views.
        if (normalWebView != null && normalWebView.getParent() == null) {
            normalWebView.destroy();
        }
        if (singleTaskWebView != null && singleTaskWebView.getParent() == null) {
            singleTaskWebView.destroy();
        }
        normalWebView = new TMSWebView(context);
        normalWebView.setListener(webViewListener);
        normalWebView.setBackgroundColor(Color.parseColor("#00000000"));
        // The preload URL is preloadUrl followed directly by the id, so a preloadUrl P and first
        // id t1 give Pt1; with an empty list nothing is preloaded.
        if (templateIdList != null && templateIdList.size() > 0) {
            final String sPreloadUrl = preloadUrl + templateIdList.get(0);
            if (!TextUtils.isEmpty(sPreloadUrl)) {
                normalWebView.openUrlPriorCache(sPreloadUrl);
            }
        }

        singleTaskWebView = new TMSWebView(context);
        singleTaskWebView.setListener(webViewListener);
        singleTaskWebView.setBackgroundColor(Color.parseColor("#00000000"));
        if (singleTaskIdList != null && singleTaskIdList.size() > 0) {
            final String sPreloadUrl = preloadUrl + singleTaskIdList.get(0);
            if (!TextUtils.isEmpty(sPreloadUrl)) {
                singleTaskWebView.openUrlPriorCache(sPreloadUrl);
            }
        }
    }

    /**
     * Streams the config with a pull parser and writes each field as soon as its element is read,
     * so a parse that fails halfway leaves the fields it reached already changed. Each list
     * element starts a new list, and id elements are added only once their list exists. Returns
     * true only when the whole document was read; the result is also stored in loadConfigSuccess.
     */
    private boolean parseConfigFile(String sFilePath)
    {
        boolean bRet = false;
        FileInputStream in = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = factory.newPullParser();
            in = new FileInputStream(sFilePath + "/nativewebconfig.xml");
            xmlPullParser.setInput(in, "UTF-8");

            int eventType = xmlPullParser.getEventType();
            // Only START_TAG events do anything; text, end tags and other events just advance the
            // loop.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG: {
                        String sTag = xmlPullParser.getName();
                        if ("version".equals(sTag)) {
                            // nextText returns the element's text and moves to its end tag, so the
                            // following next() moves past the element.
                            String sVer = xmlPullParser.nextText();
                            Log.i(TAG, "parseConfigFile sVer=" + sVer);
                            nativeWebVersion = sVer;
                        }
                        if ("templateidlist".equals(sTag)) {
                            templateIdList = new ArrayList<String>();
                        }
                        if ("templateid".equals(sTag)) {
                            String sId = xmlPullParser.nextText();
                            if (!TextUtils.isEmpty(sId) && templateIdList != null) {
                                Log.i(TAG, "parseConfigFile sId=" + sId);
                                templateIdList.add(sId);
                            }
                        }
                        if ("innertemplatepath".equals(sTag)) {
                            String sInnerTemplatePath = xmlPullParser.nextText();
                            Log.i(TAG, "parseConfigFile innertemplatepath=" + sInnerTemplatePath);
                            innerTemplatePath = sInnerTemplatePath;
                        }
                        if ("innertemplateidlist".equals(sTag)) {
                            innerTemplateIdList = new ArrayList<String>();
                        }
                        if ("innertemplateid".equals(sTag)) {
                            String sInnerId = xmlPullParser.nextText();
                            if (!TextUtils.isEmpty(sInnerId) && innerTemplateIdList != null) {
                                Log.i(TAG, "parseConfigFile sInnerId=" + sInnerId);
                                innerTemplateIdList.add(sInnerId);
                            }
                        }
                        if ("preloadurl".equals(sTag)) {
                            String sPreUrl = xmlPullParser.nextText();
                            Log.i(TAG, "parseConfigFile sPreUrl=" + sPreUrl);
                            preloadUrl = sPreUrl;
                        }
                        if ("singletasklist".equals(sTag)) {
                            singleTaskIdList = new ArrayList<String>();
                        }
                        if ("singletaskid".equals(sTag)) {
                            String sSingleTaskId = xmlPullParser.nextText();
                            if (!TextUtils.isEmpty(sSingleTaskId) && singleTaskIdList != null) {
                                Log.i(TAG, "parseConfigFile sSingleTaskId=" + sSingleTaskId);
                                singleTaskIdList.add(sSingleTaskId);
                            }
                        }
                        break;
                    }
                }

                eventType = xmlPullParser.next();
            }
            // Reached only when END_DOCUMENT was hit with no exception.
            bRet = true;
        }
        catch (FileNotFoundException e) {
            Log.d(TAG, "file not found exception!");
            e.printStackTrace();
        }
        catch (XmlPullParserException e) {
            Log.d(TAG, "XmlPullParserException!");
            e.printStackTrace();
        }
        catch (IOException e) {
            Log.d(TAG, "IOException!");
            e.printStackTrace();
        }
        finally {
            // The stream is closed on success and on every caught failure; a failure while closing
            // is only printed.
            try {
                if (in != null) {
                    in.close();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        loadConfigSuccess = bRet;
        return bRet;
    }

    public boolean isLoadConfigSuccess() {
        return loadConfigSuccess;
    }

    /**
     * Exact, case-sensitive match against templateIdList; returns false for an empty id or an
     * empty or missing list.
     */
    private boolean isCanOpenTemplateId(final String inTemplateId)
    {
        Log.i(TAG, "isCanOpenTemplateID inTemplateId="+inTemplateId);
        if (TextUtils.isEmpty(inTemplateId)) {
            return false;
        }
        if (templateIdList == null || templateIdList.size() <= 0) {
            return false;
        }
        for (String sNativeId : templateIdList) {
            if (TextUtils.equals(sNativeId, inTemplateId)) {
                Log.i(TAG, "isCanOpenTemplateID sNativeId == inTemplateId");
                return true;
            }
        }
        return false;
    }

    /**
     * Same matching as isCanOpenTemplateId, but against innerTemplateIdList; a match makes file
     * lookups use innerTemplatePath instead of the id.
     */
    private boolean isInnerTemplateId(final String inTemplateId)
    {
        Log.i(TAG, "isInnerTemplateID inTemplateId="+inTemplateId);
        if (TextUtils.isEmpty(inTemplateId)) {
            return false;
        }
        if (innerTemplateIdList == null || innerTemplateIdList.size() <= 0) {
            return false;
        }
        for (String sNativeId : innerTemplateIdList) {
            if (TextUtils.equals(sNativeId, inTemplateId)) {
                Log.i(TAG, "isInnerTemplateID sNativeId == inTemplateId");
                return true;
            }
        }
        return false;
    }

    /**
     * Checks curTid, the id of the last template opened, against the single-task list; it decides
     * which shared view getLoadWebView returns.
     */
    public boolean isSingleTaskShowID()
    {
        Log.i(TAG, "isSingleTaskShowID mCurTid="+curTid);
        if (TextUtils.isEmpty(curTid)) {
            return false;
        }
        if (singleTaskIdList == null || singleTaskIdList.size() <= 0) {
            return false;
        }
        for (String sNativeId : singleTaskIdList) {
            if (TextUtils.equals(sNativeId, curTid)) {
                Log.i(TAG, "isSingleTaskShowID sNativeId == inTemplateId");
                return true;
            }
        }
        return false;
    }

    public String getCurTid()
    {
        return curTid;
    }

    public String getLoadJasonData()
    {
        return loadJsonData;
    }

    public String getDialogRequestId()
    {
        return dialogRequestId;
    }

    /**
     * Has a side effect: the chosen view also becomes currentWebView, so later callback scripts go
     * to it.
     */
    public TMSWebView getLoadWebView()
    {
        if (isSingleTaskShowID()) {
            currentWebView = singleTaskWebView;
            return singleTaskWebView;
        }
        currentWebView = normalWebView;
        return normalWebView;
    }
    /**
     * Destroys only views that are not one of the two current shared views; shared views stay
     * alive for reuse.
     */
    public void destroyWebView(TMSWebView webView){
        if(webView!=null && webView != normalWebView && webView != singleTaskWebView){
            webView.destroy();
        }
    }

    /**
     * Stores the payload, semantic and flag first, even if parsing then fails. It reads
     * uriInfo.ui.url and takes its _tid parameter. For example, a url ending in ?_tid=abc with abc
     * listed in the config sets curTid to abc, opens the template and returns true; an unlisted id
     * starts an update check and returns false. A missing ui object throws inside the try, which
     * is logged, and false is returned.
     */
    public boolean isCanOpenByWebTemplate(String jsonData, String sSemantic,
                                          boolean openFlag, String sRequestId)
    {
        if (TextUtils.isEmpty(jsonData)) {
            return false;
        }
        boolean bRet = false;
        try {
            loadJsonData = jsonData;
            semantic = sSemantic;
            canOpenFlag = openFlag;
            JSONObject rootObj = new JSONObject(jsonData);
            if (null != rootObj.optJSONObject("uriInfo")) {
                String url =
                        rootObj.optJSONObject("uriInfo").optJSONObject("ui")
                               .optString("url");
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    if (uri != null) {
                        String tid = uri.getQueryParameter("_tid");
                        if (isCanOpenTemplateId(tid)) {
                            curTid = tid;
                            templateUrl = url;
                            dialogRequestId = sRequestId;
                            // curTid must be set before getLoadWebView, because that call picks
                            // the view from curTid.
                            openTemplateView(getLoadWebView());
                            bRet = true;
                        }
                        else {
                            checkNativeWebPkgUpdate();
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            Log.d(TAG, "openWebTemplateUI exception="+e.getMessage());
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * The work is posted to the main-thread handler, since WebView calls must run on the UI
     * thread. If the view already shows templateUrl, only the new data is pushed through
     * tmpl_receivingData. Otherwise the view is blanked and its history cleared before the
     * template is opened, so the old page neither stays visible nor can be returned to.
     */
    private void openTemplateView(final TMSWebView webView)
    {
        if (webView == null) {
            return;
        }
        currentWebView = webView;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(webView.getUrl(), templateUrl)) {
                    sendReceivingData(loadJsonData, semantic, dialogRequestId);
                } else {
                    webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    webView.clearHistory();
                    webView.openUrlPriorCache(templateUrl);
                }
            }
        });
    }

    /**
     * Answers a page's request for data: it calls the callback name the page gave, passing the
     * page's own id back, with the stored payload, semantic and dialog request id.
     */
    private void handleReceivingData(JSONObject rootObject)
    {
        try {
            String sCallback = rootObject.optString("callback");
            String sCallbackId = rootObject.optString("id");

            JSONObject dataJson = new JSONObject();
            dataJson.put("jsonData", loadJsonData);
            dataJson.put("semantic", semantic);
            dataJson.put("dialogrequestid", dialogRequestId);
            execCallbackFunction(sCallback, 0, dataJson.toString(), sCallbackId);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes the same three values without being asked, through the fixed function
     * tmpl_receivingData and with no callback id.
     */
    private void sendReceivingData(String sJsonData,
                                   String sSemantic,
                                   String sDialogRequestId)
    {
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put("jsonData", sJsonData);
            dataJson.put("semantic", sSemantic);
            dataJson.put("dialogrequestid", sDialogRequestId);
            execCallbackFunction("tmpl_receivingData", 0, dataJson.toString(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The page's data field is itself a JSON string, which is parsed again to read text; an empty
     * data field does nothing.
     */
    private void handleRequestTts(JSONObject rootObject)
    {
        try {
            String sData = rootObject.optString("data");
            if (!TextUtils.isEmpty(sData)) {
                JSONObject dataObj = new JSONObject(sData);
                String sText = dataObj.optString("text");
                OfflineWebCallback webCallback = getNativeWebCallback();
                if (webCallback != null) {
                    webCallback.requestTTS(sText);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With an activity set, the status is pushed but the cached TTS fields are left as they were,
     * so a later tmpl_ttsstatus pull from the page returns the last value cached while no activity
     * was set.
     */
    public void notifyTTSPlayStatus(String sDialogRequestId, String sStatus) {
        Log.i(TAG, "notifyTTSPlayStatus dialogRequestId="+sDialogRequestId + " sStatus="+sStatus);
        if (webActivity != null) {
            pushTtsStatus(sDialogRequestId, sStatus);
        } else {
            ttsDialogRequestId = sDialogRequestId;
            ttsStatus = sStatus;
        }
    }

    /**
     * Runs on the activity's UI thread; nothing is sent, and nothing is cached, when no activity
     * is set.
     */
    private void pushTtsStatus(final String dialogRequestId, final String sStatus) {
        if (webActivity != null) {
            webActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject dataJson = new JSONObject();
                        dataJson.put("ttsstatus", sStatus);
                        dataJson.put("dialogrequestid", dialogRequestId);
                        execCallbackFunction("tmpl_ttsstatus", 0, dataJson.toString(), "");
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Calls the callback without a null check; when it is missing, the resulting exception is
     * caught and printed.
     */
    private void handleOpenMediaUi()
    {
        try {
            OfflineWebCallback webCallback = OfflineWebManager.getInstance().getNativeWebCallback();
            webCallback.onOpenMediaUi();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers a page's status request from the cached media values, using the callback name and id
     * the page supplied.
     */
    private void handleGetPlayingMediaStatus(JSONObject rootObject)
    {
        try {
            String sCallback = rootObject.optString("callback");
            String sCallbackId = rootObject.optString("id");
            JSONObject dataJson = new JSONObject();
            dataJson.put("mediaid",mediaId);
            dataJson.put("playstatus",mediaPlayStatus);
            dataJson.put("parentid",parentId);
            execCallbackFunction(sCallback, 0, dataJson.toString(), sCallbackId);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike TTS status, the media values are cached on both paths, since pushMediaStatus stores
     * them too.
     */
    public void notifyMediaIdAndPlayStatus(final String sMediaID, final String sParentId, final String sStatus)
    {
        Log.i(TAG, "nofityMediaIdAndPlayStatus sMediaID="+sMediaID + " sParentId="+
                                               sParentId + " sStatus="+sStatus);
        if (webActivity != null) {
            pushMediaStatus(sMediaID, sParentId, sStatus);
        } else {
            mediaId = sMediaID;
            mediaPlayStatus = sStatus;
            parentId = sParentId;
        }
    }

    /**
     * The values are stored even when no activity is set, so tmpl_getPlayingMediaStatus pulls
     * always see the latest ones.
     */
    private void pushMediaStatus(final String sMediaID, final String sParentId, final String sStatus)
    {
        if (webActivity != null) {
            webActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject dataJson = new JSONObject();
                        dataJson.put("mediaid", sMediaID);
                        dataJson.put("playstatus", sStatus);
                        dataJson.put("parentid", sParentId);
                        execCallbackFunction("tmpl_getPlayingMediaStatus", 0, dataJson.toString(), "");
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        mediaId = sMediaID;
        mediaPlayStatus = sStatus;
        parentId = sParentId;
    }

    private void handleReportAction(JSONObject rootObject)
    {
        try {
            String sData = rootObject.optString("data");
            if (!TextUtils.isEmpty(sData)) {
                JSONObject dataObj = new JSONObject(sData);
                String sDomain = dataObj.optString("domain");
                String sType = dataObj.optString("type");
                String sParam = dataObj.optString("param");
                OfflineWebCallback webCallback = getNativeWebCallback();
                if (webCallback != null) {
                    webCallback.reportAction(sDomain, sType, sParam);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleStartRecognize(JSONObject rootObject)
    {
        try {
            OfflineWebCallback webCallback = getNativeWebCallback();
            if (webCallback != null) {
                webCallback.startRecognize();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleStopRecognize(JSONObject rootObject)
    {
        try {
            OfflineWebCallback webCallback = getNativeWebCallback();
            if (webCallback != null) {
                webCallback.stopRecognize();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null activity means the window is going away: the page of the activity still held is told
     * so before the reference is cleared. Cached media and TTS status is then replayed; with a new
     * activity it is pushed, and with null it is simply cached again. Recognition status is not
     * replayed here; the page has to pull it.
     */
    public void setWebActivity(String requestId, Activity activity)
    {
        if (activity == null) {
            notifyWindowDestroy(requestId);
        }
        webActivity = activity;
        // 先前把状态缓存，再通知
        if (!TextUtils.isEmpty(mediaId) && !TextUtils.isEmpty(mediaPlayStatus)) {
            notifyMediaIdAndPlayStatus(mediaId, parentId, mediaPlayStatus);
        }
        // The TTS replay is gated on ttsDialogRequestId and ttsStatus.
        if (!TextUtils.isEmpty(ttsDialogRequestId) && !TextUtils.isEmpty(ttsStatus)) {
            notifyTTSPlayStatus(ttsDialogRequestId, ttsStatus);
        }
    }

    /**
     * Does nothing when no activity is held, so calling setWebActivity with null twice sends the
     * notice only once.
     */
    private void notifyWindowDestroy(final String requestId)
    {
        if (webActivity != null) {
            webActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject dataJson = new JSONObject();
                        dataJson.put("dialogrequestid", requestId);
                        execCallbackFunction("tmpl_windowdestroy", 0, dataJson.toString(), "");
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Recognition status follows the TTS pattern: pushed when an activity is set, otherwise cached
     * for a later tmpl_recognizestatus pull.
     */
    public void notifyRecognizeStatus(String sDialogRequestId, String sStatus, String sMsg){
        Log.i(TAG, "notifyRecognizeStatus dialogRequestId="+sDialogRequestId + " sStatus="+sStatus + " sMsg="+sMsg);
        if (webActivity != null) {
            pushRecognizeStatus(sDialogRequestId, sStatus, sMsg);
        } else {
            recognizeDialogRequestId = sDialogRequestId;
            recognizeStatus = sStatus;
            recognizeErrorMsg = sMsg;
        }
    }

    /**
     * The JSON keys are the ones the page reads, so they must stay as written.
     */
    private void pushRecognizeStatus(final String recognizeDialogRequestId, final String sStatus, final String errorMsg) {
        if (webActivity != null) {
            webActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject dataJson = new JSONObject();
                        dataJson.put("recogizestatus", sStatus);
                        dataJson.put("dialogrequestid", recognizeDialogRequestId);
                        dataJson.put("errormsg", errorMsg);
                        execCallbackFunction("tmpl_recognizestatus", 0, dataJson.toString(), "");
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // Handle message from TMS webview
    public boolean handleJsCallNative(final TMSWebView webView, String sFuncName, JSONObject
            rootObject) {
        // Each call makes the calling view the target of later callbacks, so replies reach the
        // page that asked. Returns true for every function name handled here and false otherwise,
        // so the caller can treat unknown names itself.
        currentWebView = webView;
        if ("tmpl_receivingData".equals(sFuncName)) {
            handleReceivingData(rootObject);
            return true;
        }
        if ("tmpl_getPlayingMediaStatus".equals(sFuncName)) {
            handleGetPlayingMediaStatus(rootObject);
            return true;
        }
        if ("tmpl_openMediaUi".equals(sFuncName)) {
            handleOpenMediaUi();
            return true;
        }
        if ("tmpl_ttsplay".equals(sFuncName)) {
            handleRequestTts(rootObject);
            return true;
        }
        // This pull answers with the cached TTS values through the same tmpl_ttsstatus function a
        // push uses.
        if ("tmpl_ttsstatus".equals(sFuncName)) { // web主动拉取播放状态
            pushTtsStatus(ttsDialogRequestId, ttsStatus);
            return true;
        }
        if ("tmpl_reportaction".equals(sFuncName)) {
            handleReportAction(rootObject);
            return true;
        }
        if ("tmpl_startrecognize".equals(sFuncName)) {
            handleStartRecognize(rootObject);
            return true;
        }
        if ("tmpl_stoprecognize".equals(sFuncName)) {
            handleStopRecognize(rootObject);
            return true;
        }
        if ("tmpl_recognizestatus".equals(sFuncName)) { // web主动拉取识别状态
            pushRecognizeStatus(recognizeDialogRequestId, recognizeStatus, recognizeErrorMsg);
            return true;
        }

        Log.i(TAG, "handleJsCallNative in else");
        return false;
    }
    /**
     * Shared by both template views. Only the request-object form of shouldInterceptRequest does
     * anything; the URL-only form returns null, so requests that arrive there load normally.
     */
    public ITMSWebViewListener webViewListener = new ITMSWebViewListener() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView webView, String url) {

        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {

        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

        }

        @Override
        public void onReceivedSslError(WebView webView,
                SslErrorHandler sslErrorHandler, SslError sslError) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            return null;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
            return handleInterceptRequest(webView, request);
        }

        @Override
        public void onScrollToBottom() {

        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {

        }

        @Override
        public boolean onJsCallNativeFunc(String funcName, JSONObject rootObject) {
            return false;
        }

        @Override
        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, String acceptType) {
            return false;
        }

    };
    /**
     * Maps a request to a file under the package. For example, a request for app.js on host h with
     * path /js/app.js and _tid t1 reads localPkgPath/webtemplate/t1/h/js/app.js. HTML is served
     * from disk on every request, while any other resource is served at most once until the URL
     * list is cleared; after that, null lets the WebView load it itself. A missing _tid, a path
     * outside the folder or a file that fails to open also returns null.
     */
    public WebResourceResponse handleInterceptRequest(WebView webView, WebResourceRequest request) {
        String sUrl = request.getUrl().toString();
        Log.i(TAG, "shouldInterceptRequest url=" + sUrl);
        Uri sSrc_uri = request.getUrl();
        String sHost = sSrc_uri.getHost();
        String sPath = sSrc_uri.getPath();
        String sTemplateId = sSrc_uri.getQueryParameter("_tid");
        Log.i(TAG, "shouldInterceptRequest sHost=" + sHost);
        Log.i(TAG, "shouldInterceptRequest sPath=" + sPath);
        Log.i(TAG, "shouldInterceptRequest sTemplateId=" + sTemplateId);
        WebResourceResponse webResourceResponse = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(sUrl);
        // An empty extension also counts as load-only, since it does not contain html.
        boolean bLoadOnly = extension.contains("html") ? false : true;
        if (bLoadOnly && loadedUrls != null && loadedUrls.contains(sUrl)) {
            return null;
        }
        if (TextUtils.isEmpty(sTemplateId)) {
            return null;
        }
        try {
            String sInputFile = null;
            // Inner template ids share one folder, innerTemplatePath, instead of a folder named
            // after the id; with no such path set, the id folder is used.
            if (getInstance().isInnerTemplateId(sTemplateId) && !TextUtils.isEmpty(innerTemplatePath)){
                sInputFile = localPkgPath + "/webtemplate/" + innerTemplatePath + "/" + sHost + sPath;
            } else {
                sInputFile = localPkgPath + "/webtemplate/" + sTemplateId + "/" + sHost + sPath;
            }
            Log.i(TAG, "shouldInterceptRequest sInputFile="+sInputFile);
            // Resolves both paths canonically, so .. segments in the host or path cannot reach
            // files outside the webtemplate folder.
            if (!isInsideFolder(localPkgPath + "/webtemplate", sInputFile)) {
                return null;
            }
            // A missing file throws here and is caught below, so the request gets null and nothing
            // is recorded.
            FileInputStream fileInputStream = new FileInputStream(sInputFile);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            String encoding = "utf-8";
            webResourceResponse = new WebResourceResponse(mimeType, encoding, fileInputStream);
            // Recorded only after the file opened, so a failed lookup is tried again on the next
            // request.
            loadedUrls.add(sUrl);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return webResourceResponse;
    }

    /**
     * The separator is appended before the prefix test, so a sibling folder whose name merely
     * starts the same way, or the base folder itself, is rejected.
     */
    private static boolean isInsideFolder(String sBaseDir, String sFile) throws IOException {
        String sBase = new File(sBaseDir).getCanonicalPath();
        String sTarget = new File(sFile).getCanonicalPath();
        return sTarget.startsWith(sBase + File.separator);
    }

    /**
     * Builds a call to a page function, inserting funcParam as a raw JSON literal. For example,
     * tmpl_ttsstatus with code 0 and {"a":1} gives javascript:tmpl_ttsstatus(0, {"a":1}); a
     * callback id 7 adds a third argument, '7'. Nothing is sent when no current view exists.
     */
    private void execCallbackFunction(final String funcName, int retCode,
                                      String funcParam, final String callbackId) {
        Log.v(TAG, "execCallbackFunctionV2 funcName = " + funcName + ", retCode = " + retCode +
                   ", funcParam = " + funcParam);
        String script = "javascript:" + funcName + "(" + retCode + ", " + funcParam + ")";
        if (!"".equals(callbackId)) {
            script = "javascript:" + funcName + "(" + retCode + ", " + funcParam + ", '" +
                     callbackId + "')";
        }
        if (currentWebView != null) {
            // evaluateJavascript exists from API 19 (KITKAT); older systems run the same script by
            // loading it as a javascript: URL. The script's result is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                currentWebView.evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
            else {
                currentWebView.loadUrl(script);
            }

        }
    }

    /**
     * Only message 10001, the one checkNativeWebPkgUpdate schedules, triggers work, and that work
     * schedules the next check. Every message is reported as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 10001) {
            checkNativeWebPkgUpdate();
        }
        return true;
    }
}
