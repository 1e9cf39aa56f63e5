// Stand-in for the Tencent TVS DM SDK's EnvManager: the service environment and the address of
// its web pages. The pages are Tencent's; here the address is a setting (system property
// "tvs.usercenter.url") that points at this machine.
package com.tencent.ai.tvs.env;

import android.content.Context;

import com.tencent.ai.tvs.base.util.NetworkDiagnosis;

import java.util.ArrayList;
import java.util.List;

import qrom.component.wup.base.net.ConnectInfoManager;

public class EnvManager {
    public interface EnvChangedListener {
        void onEnvChanged(ELoginEnv previous, ELoginEnv now);
    }

    private static final EnvManager INSTANCE = new EnvManager();
    private final List<EnvChangedListener> listeners = new ArrayList<>();
    private ELoginEnv env = ELoginEnv.FORMAL;

    public static EnvManager getInstance() {
        return INSTANCE;
    }

    /** The SDK's start: network state for its log and for the WUP layer. */
    public void init(Context context) {
        NetworkDiagnosis.getInstance().init(context);
        ConnectInfoManager.get().init(context);
    }

    public synchronized ELoginEnv getEnv() {
        return env;
    }

    public void setEnv(ELoginEnv newEnv) {
        ELoginEnv previous;
        List<EnvChangedListener> copy;
        synchronized (this) {
            previous = env;
            if (previous == newEnv) {
                return;
            }
            env = newEnv;
            copy = new ArrayList<>(listeners);
        }
        for (EnvChangedListener listener : copy) {
            listener.onEnvChanged(previous, newEnv);
        }
    }

    public synchronized void addEnvChangedListener(EnvChangedListener listener) {
        listeners.add(listener);
    }

    public String getUserCenterBaseUrl() {
        return System.getProperty("tvs.usercenter.url", "http://127.0.0.1");
    }
}
