package app.ble.chain;

import androidx.lifecycle.MutableLiveData;

import com.solmezo.motion.entity.device.DeviceStatusManagerBean;

/**
 * A controller for the task running on the mirror (DeviceControllerFactory picks one by the task's
 * type). Each command class overrides the actions it sends, under its own names, and the codes it
 * uses; every other action sends nothing. The home tab's buttons call the actions below the list,
 * each of which calls every name a command class holds its frame under (command, value), so only
 * the running class's own one sends.
 */
public class DeviceCommandBase {

    /**
     * Ends the task: the status steps below run in turn until a command class takes one over; the
     * last one posts the bean as it is.
     */
    public void sendTask(MutableLiveData<DeviceStatusManagerBean> liveData,
                         DeviceStatusManagerBean deviceStatusManagerBean, Long id) {
        finishController(liveData, deviceStatusManagerBean, id);
    }

    public void finishController(MutableLiveData<DeviceStatusManagerBean> liveData,
                                 DeviceStatusManagerBean deviceStatusManagerBean, Long id) {
        queryStatus(liveData, deviceStatusManagerBean, id);
    }

    public void queryStatus(MutableLiveData<DeviceStatusManagerBean> liveData,
                            DeviceStatusManagerBean deviceStatusManagerBean, Long id) {
        refreshStatus(liveData, deviceStatusManagerBean, id);
    }

    public void refreshStatus(MutableLiveData<DeviceStatusManagerBean> liveData,
                              DeviceStatusManagerBean deviceStatusManagerBean, Long id) {
        updateStatus(liveData, deviceStatusManagerBean, id);
    }

    public void updateStatus(MutableLiveData<DeviceStatusManagerBean> liveData,
                             DeviceStatusManagerBean deviceStatusManagerBean, Long id) {
        liveData.postValue(deviceStatusManagerBean);
    }

    /**
     * The device type (the first code of each frame), or null when the class names none. Each
     * class names its type and sub-code as one of these pairs: getDeviceType/getSubCode,
     * getTypeCode/getSubTypeCode, getGroupCode/getDeviceCode, getModuleCode/getDeviceCode,
     * getModuleType/getDeviceType.
     */
    public String getPrefix() {
        return firstOf(getModuleType(), getModuleCode(), getGroupCode(), getTypeCode(),
                getDeviceType());
    }

    /**
     * The sub-code (the second code of each frame), or null when the class names none.
     */
    public String getSuffix() {
        return getModuleType() != null ? getDeviceType()
                : firstOf(getSubCode(), getSubTypeCode(), getDeviceCode());
    }

    public String prefix() {
        return getPrefix();
    }

    public String suffix() {
        return getSuffix();
    }

    private static String firstOf(String... codes) {
        for (String code : codes) {
            if (code != null) {
                return code;
            }
        }
        return null;
    }

    public String getDeviceType() { return null; }

    public String getTypeCode() { return null; }

    public String getDeviceCode() { return null; }

    public String getModuleCode() { return null; }

    public String getSubCode() { return null; }

    public String getSubTypeCode() { return null; }

    public String getGroupCode() { return null; }

    public String getModuleType() { return null; }

    public void decreaseLevel() {}
    public void disableAlarm() {}
    public void disableFaceCheck() {}
    public void disableLight() {}
    public void disableSensor() {}
    public void enableAlarm() {}
    public void enableFaceCheck() {}
    public void enableLight() {}
    public void enableSensor() {}
    public void increaseLevel() {}
    public void lockSession() {}
    public void onConnected() {}
    public void onDisconnected() {}
    public void onError() {}
    public void onLock() {}
    public void onPause() {}
    public void onReset() {}
    public void onResume() {}
    public void onStart() {}
    public void onStop() {}
    public void onSync() {}
    public void onUnlock() {}
    public void pauseSession() {}
    public void resetSession() {}
    public void resetState() {}
    public void restartSession() {}
    public void resumeSession() {}
    public void sendAdjustFive() {}
    public void sendAdjustFour() {}
    public void sendAdjustOne() {}
    public void sendAdjustThree() {}
    public void sendAdjustTwo() {}
    public void sendCode04() {}
    public void sendCode0E1() {}
    public void sendCode0E2() {}
    public void sendCode141() {}
    public void sendCode142() {}
    public void sendCode161() {}
    public void sendCode162() {}
    public void sendCode171() {}
    public void sendCode172() {}
    public void sendCommand03Value1() {}
    public void sendCommand03Value2() {}
    public void sendCommand04() {}
    public void sendCommand05Value1() {}
    public void sendCommand05Value2() {}
    public void sendCommand05Value3() {}
    public void sendCommand05Value4() {}
    public void sendCommand07Value1() {}
    public void sendCommand07Value2() {}
    public void sendCommand0EValue1() {}
    public void sendCommand0EValue2() {}
    public void sendCommand14Value1() {}
    public void sendCommand14Value2() {}
    public void sendCommand16Value1() {}
    public void sendCommand16Value2() {}
    public void sendCommand17Value1() {}
    public void sendCommand17Value2() {}
    public void sendCommand18Value1() {}
    public void sendCommand18Value3() {}
    public void sendExtraOne() {}
    public void sendExtraTwo() {}
    public void sendLevelOne() {}
    public void sendLevelTwo() {}
    public void sendMenuA() {}
    public void sendMenuB() {}
    public void sendMenuC() {}
    public void sendModeOne() {}
    public void sendModeTwo() {}
    public void sendOff() {}
    public void sendOption071() {}
    public void sendOption072() {}
    public void sendOption0E1() {}
    public void sendOption0E2() {}
    public void sendOption141() {}
    public void sendOption142() {}
    public void sendOption161() {}
    public void sendOption162() {}
    public void sendOption171() {}
    public void sendOption172() {}
    public void sendOptionFive() {}
    public void sendOptionFour() {}
    public void sendOptionOne() {}
    public void sendOptionThree() {}
    public void sendOptionTwo() {}
    public void sendReset() {}
    public void sendSixteenOne() {}
    public void sendSixteenTwo() {}
    public void sendSwitchC() {}
    public void sendSwitchD() {}
    public void sendSwitchE() {}
    public void sendSwitchF() {}
    public void sendSwitchM() {}
    public void sendSwitchN() {}
    public void sendSwitchP() {}
    public void sendSwitchQ() {}
    public void sendTwentyTwo() {}
    public void sendTypeA() {}
    public void sendTypeB() {}
    public void setAutoOff() {}
    public void setAutoOn() {}
    public void setLevelFive() {}
    public void setLevelFour() {}
    public void setLevelOne() {}
    public void setLevelThree() {}
    public void setLevelTwo() {}
    public void setModeOff() {}
    public void setModeOn() {}
    public void setSpeedHigh() {}
    public void setSpeedLow() {}
    public void setTimerOff() {}
    public void setTimerOn() {}
    public void skipSession() {}
    public void startMeasure() {}
    public void startSession() {}
    public void stop() {}
    public void stopSession() {}
    public void switchOff() {}
    public void switchOn() {}
    public void syncSession() {}
    public void turnOffLight() {}
    public void turnOnLight() {}
    public void unlockSession() {}

    /*
     * The home tab's actions. A toggle sends value "1" to turn its feature on and "2" to turn it
     * off, as the mirror's power command does; a toggle's check command is the one before its
     * command ("13" microphone, "0D" beauty, "06" layout, "15" camera). "04" does a step again,
     * "22" saves; "05" steps a video or list (1 forward, 2 back, 3 previous, 4 next) and "18" sets
     * its loop (1 all, 2 one, 3 off). Classes holding a frame under a name that sends another frame
     * elsewhere map it themselves.
     */

    // "03" "1"
    public void play() {
        sendCommand03Value1(); sendModeOne(); increaseLevel(); setAutoOff();
    }

    // "03" "2"
    public void pause() {
        sendCommand03Value2(); sendModeTwo(); decreaseLevel(); setAutoOn();
    }

    // "17" "1"
    public void unmute() {
        sendCommand17Value1(); sendLevelOne(); switchOn(); sendCode171(); sendOption171();
        disableLight(); setLevelFive();
    }

    // "17" "2"
    public void mute() {
        sendCommand17Value2(); sendLevelTwo(); switchOff(); sendCode172(); sendOption172();
        disableFaceCheck(); setLevelTwo();
    }

    // "14" "1"
    public void unmuteMicrophone() {
        sendCommand14Value1(); sendSwitchF(); sendExtraOne(); sendCode141(); sendOption141();
        enableSensor(); setLevelOne();
    }

    // "14" "2"
    public void muteMicrophone() {
        sendCommand14Value2(); sendSwitchQ(); sendAdjustThree(); sendCode142(); sendOption142();
        disableSensor(); setLevelFour();
    }

    // "0E" "1"
    public void enableBeauty() {
        sendCommand0EValue1(); sendSwitchC(); sendCode0E1(); sendOption0E1(); turnOnLight();
        setModeOn();
    }

    // "0E" "2"
    public void disableBeauty() {
        sendCommand0EValue2(); sendSwitchD(); sendCode0E2(); sendOption0E2(); turnOffLight();
        setModeOff();
    }

    // "07" "1"
    public void layoutSwitch() {
        sendCommand07Value1(); sendOption071(); enableAlarm();
    }

    // "07" "2"
    public void layoutNormal() {
        sendCommand07Value2(); sendOption072(); disableAlarm();
    }

    // "16" "1"
    public void startCamera() {
        sendCommand16Value1(); sendSixteenOne(); sendAdjustFive(); sendCode161(); sendOption161();
        enableLight(); setTimerOff();
    }

    // "16" "2"
    public void pauseCamera() {
        sendCommand16Value2(); sendSixteenTwo(); sendExtraTwo(); sendCode162(); sendOption162();
        enableFaceCheck(); setLevelThree();
    }

    // "05" "1"
    public void fastForward() {
        sendCommand05Value1(); sendAdjustOne(); setSpeedLow(); sendOptionThree();
    }

    // "05" "2"
    public void backOff() {
        sendCommand05Value2(); sendAdjustFour(); setSpeedHigh(); sendOptionFour();
    }

    // "05" "3"
    public void previous() {
        sendCommand05Value3();
    }

    // "05" "4"
    public void next() {
        sendCommand05Value4(); sendOptionFive();
    }

    // "18" "1"
    public void startLoop() {
        sendCommand18Value1(); sendMenuC();
    }

    // "18" "2"
    public void singleTuneCirculation() {
        sendAdjustTwo();
    }

    // "18" "3"
    public void stopLoop() {
        sendCommand18Value3();
    }

    // "04"
    public void replayOne() {
        sendCommand04(); sendOff(); sendReset(); sendCode04(); resetState(); sendTypeA();
    }

    // "04", as replayOne
    public void takePhoto() {
        replayOne();
    }

    // "22"
    public void saveWardrobe() {
        sendTwentyTwo(); sendTypeB();
    }

    // "22", as saveWardrobe
    public void savePhoto() {
        saveWardrobe();
    }
}
