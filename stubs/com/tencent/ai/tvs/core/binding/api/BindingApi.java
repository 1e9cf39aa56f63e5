// Stand-in for the Tencent TVS DM SDK's device binding service calls.
package com.tencent.ai.tvs.core.binding.api;

import SmartService.KeyValue;

import com.tencent.ai.tvs.core.account.TVSAccountInfo;
import com.tencent.ai.tvs.core.common.TVSCallback;
import com.tencent.ai.tvs.core.common.TVSCallback1;
import com.tencent.ai.tvs.core.common.TVSDevice;
import com.tencent.ai.tvs.core.common.TVSDeviceBindType;

import java.util.ArrayList;

public interface BindingApi {
    void bindDevice(TVSDevice device, TVSCallback callback);

    void unbindDevice(TVSDevice device, TVSCallback callback);

    void preBindScreenDevice(TVSDevice device, boolean isCancel, TVSCallback callback);

    void updateDeviceAttrs(TVSDevice device, ArrayList<KeyValue> attrs, int ddlState, TVSCallback callback);

    void queryBoundAccount(TVSDevice device, TVSCallback1<TVSAccountInfo> callback);

    void queryDeviceListByDsn(TVSDeviceBindType bindType, String productID, String dsn, TVSCallback1<ArrayList<TVSDevice>> callback);

    void queryDeviceListByAccount(TVSDeviceBindType bindType, TVSCallback1<ArrayList<TVSDevice>> callback);

    void queryDeviceListByGuid(TVSDeviceBindType bindType, String guid, TVSCallback1<ArrayList<TVSDevice>> callback);
}
