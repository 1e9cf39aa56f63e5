/*
 * Wraps the qrom WUP client so a caller can describe a remote call by servant and function name,
 * attach named request structs and typed response defaults, and get the decoded result through a
 * callback. newRequest builds a WupRequest, withRequest and withResponse fill its two maps, and
 * send hands both maps to a WupAsyncMethod. That method writes the request map into the outgoing
 * packet and overwrites the response map with decoded values. When it finishes, it passes that
 * same map to the callback or reports an error. Failures pass through one wrapper that can file an
 * exception report before they reach the caller.
 */
package com.tencent.ai.tvs.base.wup;

import com.qq.jce.wup.UniPacket;
import com.tencent.ai.tvs.base.log.DMLog;
import com.tencent.ai.tvs.base.report.ExceptionReport;
import com.tencent.ai.tvs.base.report.NewReportManager;

import java.util.HashMap;
import java.util.Map;

import qrom.component.wup.apiv2.AsyncWupMethod;
import qrom.component.wup.apiv2.AsyncWupOption;
import qrom.component.wup.apiv2.WupException;
import qrom.component.wup.apiv2.WupMethod;
import qrom.component.wup.apiv2.WupOption;

public class WupManager {
    /**
     * Copied into every WupRequest this manager creates; when true, each failed call is also sent
     * to NewReportManager as exception report 20001.
     */
    private final boolean mEnableReport;

    public WupManager() {
        this(true);
    }

    public WupManager(boolean enableReport) {
        mEnableReport = enableReport;
    }

    public WupRequest newRequest(String servant, String func) {
        return new WupRequest(mEnableReport, servant, func);
    }

    /**
     * Shortcut for a call with one request struct and one response struct. The response value is
     * cast to T without a check, so T must match the runtime type of defaultVal, and a null
     * oneCallback drops the result.
     */
    public <T> void sendOneOneRequest(
            String servant,
            String func,
            String requestKey, Object value,
            String responseKey, T defaultVal,
            final WupOneOneCallback<T> oneCallback
    ) {
        newRequest(servant, func)
                .withRequest(requestKey, value)
                .withResponse(responseKey, defaultVal)
                .send(new WupCallback() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (oneCallback != null) {
                            oneCallback.onError(errorCode, errorMsg);
                        }
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(Map<String, Object> wupResult) {
                        if (oneCallback != null) {
                            // onSuccess is reached only when every response key decoded to a
                            // non-null value, so this is the decoded struct, never the default.
                            oneCallback.onSuccess((T) wupResult.get(responseKey));
                        }
                    }
                });
    }

    public static class WupRequest {
        private final boolean mReportEnabled;
        private final String mServant;
        private final String mFunc;

        /**
         * Both maps are passed by reference to WupAsyncMethod, which writes decoded values into
         * mResponseParams, so withRequest and withResponse must be called before send.
         */
        private final Map<String, Object> mRequestParams;
        private final Map<String, Object> mResponseParams;

        private WupRequest(boolean reportEnabled,
                           String servant,
                           String func) {
            mReportEnabled = reportEnabled;
            mServant = servant;
            mFunc = func;
            mRequestParams = new HashMap<>();
            mResponseParams = new HashMap<>();
        }

        public void send(final WupCallback callback) {
            DMLog.i("WupManager", "send: mServant = [" + mServant + "], mFunc = [" + mFunc + "]");
            // Wraps the caller's callback so that asynchronous errors and exceptions thrown by
            // start() take the same path: they are reported when reporting is enabled, then
            // forwarded.
            final WupCallback targetCallback = new WupCallback() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (mReportEnabled) {
                        NewReportManager.getInstance().send(new ExceptionReport(20001, mServant + "|" + mFunc + "|" + errorCode + "|" + errorMsg));
                    }
                    if (callback != null) {
                        callback.onError(errorCode, errorMsg);
                    }
                }

                @Override
                public void onSuccess(Map<String, Object> wupResult) {
                    if (callback != null) {
                        callback.onSuccess(wupResult);
                    }
                }
            };
            WupMethod wupMethod = new WupAsyncMethod(mServant, mFunc, mRequestParams, mResponseParams, targetCallback);
            try {
                wupMethod.start();
            } catch (WupException e) {
                e.printStackTrace();
                targetCallback.onError(e.getErrorCode(), e.getErrorMsg());
            } catch (Exception e) {
                e.printStackTrace();
                targetCallback.onError(-233009, e.getMessage());
            }
        }

        public WupRequest withRequest(String key, Object value) {
            mRequestParams.put(key, value);
            return this;
        }

        public WupRequest withResponse(String key, Object defaultVal) {
            mResponseParams.put(key, defaultVal);
            return this;
        }
    }

    public static class WupAsyncMethod extends AsyncWupMethod {
        private final String servant;
        private final String func;
        private final Map<String, Object> requestFields;
        private final Map<String, Object> responseFields;
        private final WupCallback callback;

        /**
         * Stays 0 if the reply carries no code, in which case a missing struct reaches the
         * callback as error code 0.
         */
        private int responseCode = 0;
        private boolean hasNullResponse = false;

        private WupAsyncMethod(String servant, String func, Map<String, Object> requestFields, Map<String, Object> responseFields, WupCallback callback) {
            super(servant, func, new WupNormalOption());
            this.servant = servant;
            this.func = func;
            this.requestFields = requestFields;
            this.responseFields = responseFields;
            this.callback = callback;
        }

        /**
         * Called with the reply packet before onFinished. Keys are visited in HashMap order, and
         * the loop stops at the first null struct. Later keys therefore keep their defaults, and
         * onFinished reports an error instead of delivering the map.
         */
        @Override
        public void fillFieldsByUniPacket(UniPacket uniPacket) {
            // 只对返回的WUP包中的code进行值提取
            boolean useV3UniPacket = mWupOption.isUseUniPacketV3();
            Integer code = useV3UniPacket ? (Integer) uniPacket.getByClass("", Integer.valueOf(0)) : (Integer) uniPacket.get("");
            responseCode = code == null ? 0 : code;
            if (code == null) {
                DMLog.w("WupManager", "fillFieldsByUniPacket: Function " + servant + "." + func + " return null code");
            }
            // 对返回的WUP包中的其他结构体进行值提取
            for (String key : responseFields.keySet()) {
                // In V3 mode, the default registered through withResponse is passed to getByClass
                // along with the key; otherwise only the key is used.
                Object value = useV3UniPacket ? uniPacket.getByClass(key, responseFields.get(key)) : uniPacket.get(key);
                if (value == null) {
                    // 如果有响应结构体为null
                    hasNullResponse = true;
                    break;
                }
                responseFields.put(key, value);
            }
        }

        @Override
        public void fillReqUniPacket(UniPacket uniPacket) {
            // 对请求所需的WUP包中的各个结构体进行值填充
            for (String key : requestFields.keySet()) {
                uniPacket.put(key, requestFields.get(key));
            }
        }

        /**
         * Errors raised by the WUP layer go straight to the wrapping callback built in send.
         */
        @Override
        public void onError(int errorCode, String errorMsg) {
            callback.onError(errorCode, errorMsg);
        }

        @Override
        public void onFinished() {
            if (hasNullResponse) {
                callback.onError(responseCode, "Some response struct is null due to WUP function error");
            } else {
                callback.onSuccess(responseFields);
            }
        }

        public static class WupNormalOption extends AsyncWupOption {
            private WupNormalOption() {
                super(WupOption.WupType.WUP_NORMAL_REQUEST, new WupDefaultOption());
                // Every request uses the normal WUP request type with a 10000 ms timeout.
                setTimeoutMs(10000);
            }
        }
    }

    public interface WupCallback {
        void onSuccess(Map<String, Object> wupResult);

        void onError(int errorCode, String errorMsg);
    }

    public interface WupOneOneCallback<T> {
        void onSuccess(T data);

        void onError(int errorCode, String errorMsg);
    }
}
