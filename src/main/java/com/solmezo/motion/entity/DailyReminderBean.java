/*
 * Holds the editable state of one daily reminder as data-binding observables, so a bound view and
 * code share each value through the same holder objects. The constructor gives every holder a
 * starting value, while the voice, video and tone display names and the two attachment flags get
 * theirs at declaration. Getters hand out the holders themselves, so callers read and write
 * through get() and set(). Setters swap the whole holder, and a view still bound to the old holder
 * will not see the change. toString reads only the schedule and text fields.
 */
package com.solmezo.motion.entity;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 *      每日提醒对象
 * */
public final class DailyReminderBean {
    /**
     * A plain long rather than an observable, so changing it raises no change notification; the
     * constructor starts it at -1.
     */
    private long id;
    private ObservableInt loopType;//是否循环
    /**
     * Starts at 0 here; EditBean overwrites it with 1 for its recommended bean and 5 for its
     * custom bean.
     */
    private ObservableInt remindType;//每周还是每一天
    private ObservableField<String> remindData;//提醒时间
    /**
     * Unlike remindData, this holder is created with no initial value, so get() returns null and
     * toString prints "null" until something sets it.
     */
    private ObservableField<String> remindDataSingle;//提醒时间
    /**
     * Starts as an empty string; EditBean.initRemindTime fills it with the current time as HH:mm
     * while it is still empty.
     */
    private ObservableField<String> remindTime;//开始时间
    /**
     * Kept as a string starting at "2", not as a number, so callers must parse it themselves.
     */
    private ObservableField<String> stopTime;//提醒时长

    private ObservableField<String> remindTitle;//标题
    private ObservableField<String> remindContent;//内容
    /**
     * An unset reminder reads 1 here, from the constructor, not 0.
     */
    private ObservableInt promptTone;//提示音(1-系统默认)

    private ObservableField<String> remoteVoiceUrl;//网络语音路径
    private ObservableField<String> remoteVideoUrl;//网络视频路径
    private ObservableField<String> localVoiceUrl;//本地语音路径
    private ObservableField<String> localVideoUrl;//本地视频路径

    /**
     * These five holders are created at declaration, so they exist before the constructor body
     * runs. The two names start as the display texts "添加" and "文件小于150M", and toneName starts as
     * "默认".
     */
    private ObservableField<String> voiceName = new ObservableField<>("添加");
    private ObservableField<String> videoName = new ObservableField<>("文件小于150M");
    /**
     * Both flags start false; nothing in this class links them to whether a URL field is filled.
     */
    private ObservableField<Boolean> hasVideo = new ObservableField<>(false);
    private ObservableField<Boolean> hasVoice = new ObservableField<>(false);
    private ObservableField<String> toneName = new ObservableField<>("默认");

    /**
     * After construction every holder is non-null, so callers can chain get() directly; only
     * remindDataSingle holds a null value.
     */
    public DailyReminderBean() {
        setId(-1);
        setLoopType(new ObservableInt(1));
        setRemindType(new ObservableInt(0));
        setRemindData(new ObservableField<>(""));
        setRemindDataSingle(new ObservableField<>());
        setRemindTime(new ObservableField<>(""));
        setStopTime(new ObservableField<>("2"));
        setRemindTitle(new ObservableField<>(""));
        setRemindContent(new ObservableField<>(""));
        setPromptTone(new ObservableInt(1));
        setRemoteVoiceUrl(new ObservableField<>(""));
        setRemoteVideoUrl(new ObservableField<>(""));
        setLocalVoiceUrl(new ObservableField<>(""));
        setLocalVideoUrl(new ObservableField<>(""));
    }

    /**
     * Throws NullPointerException if a setter has replaced any holder it reads with null, because
     * each one is dereferenced with get(). With the defaults it yields DailyReminderBean(id=-1,
     * loopType=1, remindType=0, remindData=, remindDataSingle=null, remindTime=, stopTime=2,
     * remindTitle=, remindContent=, promptTone=1,},).
     */
    @Override
    public String toString() {
        return "DailyReminderBean(" +
                "id=" + getId() + ", " +
                "loopType=" + getLoopType().get() + ", " +
                "remindType=" + getRemindType().get() + ", " +
                "remindData=" + getRemindData().get() + ", " +
                "remindDataSingle=" + getRemindDataSingle().get() + ", " +
                "remindTime=" + getRemindTime().get() + ", " +
                "stopTime=" + getStopTime().get() + ", " +
                "remindTitle=" + getRemindTitle().get() + ", " +
                "remindContent=" + getRemindContent().get() + ", " +
                "promptTone=" + getPromptTone().get() + "," +
                "}," +
                ")";
    }

    public ObservableField<Boolean> getHasVideo() {
        return hasVideo;
    }

    public ObservableField<Boolean> getHasVoice() {
        return hasVoice;
    }

    public long getId() {
        return id;
    }

    public ObservableField<String> getLocalVideoUrl() {
        return localVideoUrl;
    }

    public ObservableField<String> getLocalVoiceUrl() {
        return localVoiceUrl;
    }

    public ObservableInt getLoopType() {
        return loopType;
    }

    public ObservableInt getPromptTone() {
        return promptTone;
    }

    public ObservableField<String> getRemindContent() {
        return remindContent;
    }

    public ObservableField<String> getRemindData() {
        return remindData;
    }

    public ObservableField<String> getRemindDataSingle() {
        return remindDataSingle;
    }

    public ObservableField<String> getRemindTime() {
        return remindTime;
    }

    public ObservableField<String> getRemindTitle() {
        return remindTitle;
    }

    public ObservableInt getRemindType() {
        return remindType;
    }

    public ObservableField<String> getRemoteVideoUrl() {
        return remoteVideoUrl;
    }

    public ObservableField<String> getRemoteVoiceUrl() {
        return remoteVoiceUrl;
    }

    public ObservableField<String> getStopTime() {
        return stopTime;
    }

    public ObservableField<String> getToneName() {
        return toneName;
    }

    public ObservableField<String> getVideoName() {
        return videoName;
    }

    public ObservableField<String> getVoiceName() {
        return voiceName;
    }

    /**
     * Replaces the holder rather than its value, so listeners and bindings registered on the old
     * holder keep watching that old object. The same holds for every setter below that takes an
     * observable.
     */
    public void setHasVideo(ObservableField<Boolean> hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setHasVoice(ObservableField<Boolean> hasVoice) {
        this.hasVoice = hasVoice;
    }

    /**
     * The only setter that takes a plain value; the constructor starts id at -1.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setLocalVideoUrl(ObservableField<String> localVideoUrl) {
        this.localVideoUrl = localVideoUrl;
    }

    public void setLocalVoiceUrl(ObservableField<String> localVoiceUrl) {
        this.localVoiceUrl = localVoiceUrl;
    }

    public void setLoopType(ObservableInt loopType) {
        this.loopType = loopType;
    }

    public void setPromptTone(ObservableInt promptTone) {
        this.promptTone = promptTone;
    }

    public void setRemindContent(ObservableField<String> remindContent) {
        this.remindContent = remindContent;
    }

    public void setRemindData(ObservableField<String> remindData) {
        this.remindData = remindData;
    }

    public void setRemindDataSingle(ObservableField<String> remindDataSingle) {
        this.remindDataSingle = remindDataSingle;
    }

    public void setRemindTime(ObservableField<String> remindTime) {
        this.remindTime = remindTime;
    }

    public void setRemindTitle(ObservableField<String> remindTitle) {
        this.remindTitle = remindTitle;
    }

    public void setRemindType(ObservableInt remindType) {
        this.remindType = remindType;
    }

    public void setRemoteVideoUrl(ObservableField<String> remoteVideoUrl) {
        this.remoteVideoUrl = remoteVideoUrl;
    }

    public void setRemoteVoiceUrl(ObservableField<String> remoteVoiceUrl) {
        this.remoteVoiceUrl = remoteVoiceUrl;
    }

    public void setStopTime(ObservableField<String> stopTime) {
        this.stopTime = stopTime;
    }

    public void setToneName(ObservableField<String> toneName) {
        this.toneName = toneName;
    }

    public void setVideoName(ObservableField<String> videoName) {
        this.videoName = videoName;
    }

    public void setVoiceName(ObservableField<String> voiceName) {
        this.voiceName = voiceName;
    }
}
