/*
 * Code-scanning screen that embeds the HMS Scan Kit RemoteView beneath a QrScanView overlay, with
 * a custom white-on-dark title. initView builds the RemoteView and registers its result callback.
 * Each lifecycle method, permission result and activity result is then forwarded to it. The first
 * result with a non-empty value is returned to the caller under "scan_result" with RESULT_OK, and
 * the screen finishes. The QrScanView animation starts on resume, pauses on pause and is released
 * on destroy.
 */
package com.solmezo.motion.mvvm.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.solmezo.motion.R;
import com.solmezo.motion.mvvm.base.BaseAbstractActivity;
import com.solmezo.motion.mvvm.customView.QrScanView;
import com.solmezo.motion.mvvm.customView.StatusBar;
import com.solmezo.motion.mvvm.customView.TitleBar;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

public final  class HmsScanActivity extends BaseAbstractActivity {

    public Map<Integer, View> viewCache;
    public FrameLayout fmLayout;
    public RemoteView remoteView;

    public QrScanView qrScanView;

    public static final Companion companion = new Companion();

    /**
     * Back tap in the custom title: the activity finishes without setting a result.
     */
    public static final void onBackClick(@NotNull HmsScanActivity activity , View view) {
        activity.finish();
    }

    public static final void onScanResult(@NotNull HmsScanActivity activity,HmsScan[] results) {
        // Check the result.
        if (results != null && results.length != 0 && results[0] != null && !TextUtils.isEmpty(results[0].originalValue)) {
            Intent intent = new Intent();
            // Only the first result is returned, as an HmsScan extra.
            intent.putExtra("scan_result", results[0]);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_hms_scan;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        // The base status and title bars are hidden, and title_view takes their place.
        StatusBar statusView = (StatusBar) findCachedView(R.id.status_view);

        statusView.setVisibility(View.GONE);
        TitleBar titleBar = (TitleBar) findCachedView(R.id.title_bar);

        titleBar.setVisibility(View.GONE);

        final TitleBar titleView = (TitleBar) findCachedView(R.id.title_view);
        titleView.setTitle("扫码连接");
        titleView.setLineVisibility(false);
        titleView.setLeftIcon(R.drawable.ic_back_white);
        titleView.setTitleColor(Color.WHITE);

        titleView.setLeftBtnClickListener(v -> onBackClick(HmsScanActivity.this,v));

        // Both views come from activity_hms_scan, and the lifecycle methods below use qrScanView.
        fmLayout = findViewById(R.id.fm_layout);
        qrScanView = findViewById(R.id.qr_scan);

        remoteView =  new RemoteView.Builder().setContext(this).setFormat(0).build();
        remoteView.setOnResultCallback(result -> onScanResult(this,result));

        //  add view
        fmLayout.addView(remoteView,0);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // remoteView is assigned only in initView, so initView must already have run when this
        // method is called.
        remoteView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The Scan Kit view receives the permission result before the base class handles it.
        remoteView.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on super.onCreate having run initView, because otherwise remoteView is still
        // null here.
        remoteView.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume();
        // Starts the overlay at the same point as the camera view, and onPause below pauses both.
        qrScanView.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause();
        qrScanView.pauseScan();
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
        // Releases the overlay after the camera view is destroyed.
        qrScanView.release();
    }

    @Override
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view != null) map.put(Integer.valueOf(id), view);
        }
        return view;
    }
    public HmsScanActivity() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    public static final class Companion{
       public Companion(){

       }
    }

}
