/*
 * Logs the device's active network state each time Android broadcasts a connectivity change,
 * through one process-wide instance. getInstance returns the holder's instance, which is created
 * when InstanceHolder is first loaded. init then looks up the ConnectivityManager and registers
 * the receiver, and later calls do nothing. getNetworkInfo reads from that manager, so init must
 * have run before anyone calls it.
 */
package com.tencent.ai.tvs.base.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.ai.tvs.base.log.DMLog;

public final class NetworkDiagnosis {
    public static class InstanceHolder {
        private static final NetworkDiagnosis INSTANCE = new NetworkDiagnosis();

        public static NetworkDiagnosis get() {
            return INSTANCE;
        }
    }

    private NetworkDiagnosis() {
    }

    public static NetworkDiagnosis getInstance() {
        return InstanceHolder.get();
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DMLog.i("NetworkDiagnosis", "mReceiver: Log network info due to network change");
            DMLog.logNetworkInfo("NetworkDiagnosis", getNetworkInfo());
        }
    };

    private ConnectivityManager mCM;

    /**
     * Set only at the end of init, after the receiver is registered; while it is true, init
     * returns right after its log line.
     */
    private boolean mInitialized = false;

    public NetworkInfo getNetworkInfo() {
        return mCM.getActiveNetworkInfo();
    }

    public void init(Context context) {
        DMLog.i("NetworkDiagnosis", "init");
        if (mInitialized) {
            return;
        }
        mCM = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(mReceiver, intentFilter);
        mInitialized = true;
    }
}
