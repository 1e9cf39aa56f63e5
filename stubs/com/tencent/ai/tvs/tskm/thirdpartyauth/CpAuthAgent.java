// Stand-in for the Tencent TVS DM SDK's CpAuthAgent: the app's bridge to a provider's app that
// authorises an account; the app supplies the implementation.
package com.tencent.ai.tvs.tskm.thirdpartyauth;

public abstract class CpAuthAgent {
    public interface ThirdPartyAuthCallback {
        void onSuccess(CpCredential credential);

        void onFailure(int errCode, String msg);
    }

    public abstract CPAuthType getAuthType();

    public abstract boolean checkCpAppInstallation();

    public abstract void jumpToAppDownload();

    public abstract void requestCpAuthCredential(ThirdPartyAuthCallback callback);
}
