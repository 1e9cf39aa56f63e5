// Stand-in for the Tencent TVS DM SDK's device binding service: the service is Tencent's cloud,
// so each call answers "service unavailable" (TvsService).
package com.tencent.ai.tvs.core.binding.api;

import SmartService.KeyValue;

import com.tencent.ai.tvs.base.wup.TvsService;
import com.tencent.ai.tvs.core.account.AuthDelegate;
import com.tencent.ai.tvs.core.account.TVSAccountInfo;
import com.tencent.ai.tvs.core.common.TVSCallback;
import com.tencent.ai.tvs.core.common.TVSCallback1;
import com.tencent.ai.tvs.core.common.TVSDevice;
import com.tencent.ai.tvs.core.common.TVSDeviceBindType;

import java.util.ArrayList;

public class BindingApiImpl implements BindingApi {
    public BindingApiImpl(AuthDelegate authDelegate) {
    }

    @Override
    public void bindDevice(TVSDevice device, TVSCallback callback) {
        TvsService.unavailable("bindDevice", callback);
    }

    @Override
    public void unbindDevice(TVSDevice device, TVSCallback callback) {
        TvsService.unavailable("unbindDevice", callback);
    }

    @Override
    public void preBindScreenDevice(TVSDevice device, boolean isCancel, TVSCallback callback) {
        TvsService.unavailable("preBindScreenDevice", callback);
    }

    @Override
    public void updateDeviceAttrs(TVSDevice device, ArrayList<KeyValue> attrs, int ddlState, TVSCallback callback) {
        TvsService.unavailable("updateDeviceAttrs", callback);
    }

    @Override
    public void queryBoundAccount(TVSDevice device, TVSCallback1<TVSAccountInfo> callback) {
        TvsService.unavailable("queryBoundAccount", callback);
    }

    @Override
    public void queryDeviceListByDsn(TVSDeviceBindType bindType, String productID, String dsn, TVSCallback1<ArrayList<TVSDevice>> callback) {
        TvsService.unavailable("queryDeviceListByDsn", callback);
    }

    @Override
    public void queryDeviceListByAccount(TVSDeviceBindType bindType, TVSCallback1<ArrayList<TVSDevice>> callback) {
        TvsService.unavailable("queryDeviceListByAccount", callback);
    }

    @Override
    public void queryDeviceListByGuid(TVSDeviceBindType bindType, String guid, TVSCallback1<ArrayList<TVSDevice>> callback) {
        TvsService.unavailable("queryDeviceListByGuid", callback);
    }
}
