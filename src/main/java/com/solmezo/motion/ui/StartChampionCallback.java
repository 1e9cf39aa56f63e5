/*
 * Handles the start-challenge response: it reads the id from the parsed entity's data, passes it
 * to DeviceCommand0A.sendFakeNumber, then opens ControlChallengeActivity from the current top
 * activity.
 */
package com.solmezo.motion.ui;

import com.blankj.utilcode.util.ActivityUtils;
import com.solmezo.motion.ui.control.ControlChallengeActivity;
import com.solmezo.motion.entity.StartChampionEntity;

import app.base.BaseJsonCallback;
import app.device.command.DeviceCommand0A;

public final class StartChampionCallback extends BaseJsonCallback<StartChampionEntity> {
    @Override
    public void onDataParsed(StartChampionEntity entity) {
        String id = entity.getData().getId();
        DeviceCommand0A.Companion.sendFakeNumber(id);
        ControlChallengeActivity.start(ActivityUtils.getTopActivity(), null);
    }
}
