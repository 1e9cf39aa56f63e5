/*
 * Models a system message as an int type plus one DataBean payload whose fields are all plain text
 * except for a list of user ids and two CallUserInfoInfo objects. Most accessors store and return
 * values unchanged, so unset fields read back as null; timestamp and the inner type are the two
 * exceptions and read back as an empty string instead. The outer int type and DataBean's String
 * type are independent fields, and neither is derived from the other.
 */
package com.solmezo.motion.entity;

import java.util.ArrayList;

/**
 * Mutable holder with a no-argument constructor and a setter for each field, so an instance is
 * filled field by field after creation.
 */
public class SystemMessageEntity {

    /**
     * Defaults to 0 until setType is called; it is separate from the String type inside DataBean.
     */
    private int type;
    /**
     * Null until setData is called, so a chained getData().getX() call needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Ids such as courseId, userId and roomId are kept as Strings, so comparing them with numeric
     * ids needs an explicit conversion.
     */
    public static class DataBean {

        private String userImage;
        private String fromUserId;
        private String userName;
        private String userId;
        private String toUserId;
        private String fromUserHead;
        private String fromUserName;
        private String content;
        private String coachImage;
        private String coverImage;
        private String coachName;
        private String title;
        private String coachId;
        private String courseId;
        private String livingType;
        private String inviteId;
        private String inviteImage;
        private String activityId;
        private String activityType;
        private String detailId;
        private String inviteCode;
        private String scheduleId;

        private String billId;
        private String contentId;
        private String roomId;
        /**
         * The list passed to setUserIds is kept as the same reference and handed back by
         * getUserIds, so changes made through either side are visible to the other.
         */
        private ArrayList<String> userIds;

        private String jumpUrl;
        private String name;
        private String trainPlanId;
        private String trainPlanName;
        private String trainingPlanSort;
        private String timestamp;
        private String type;
        private String dynamicId;


        /**
         * Maps a missing timestamp to "" so callers can use the result directly, e.g. in string
         * checks, without a null test.
         */
        public String getTimestamp() {
            return timestamp == null ? "" : timestamp;
        }

        public void setTimestamp(String timestamp) {
            // Normalizing here as well as in the getter means the field holds no null once this
            // setter has run.
            this.timestamp = timestamp == null ? "" : timestamp;
        }

        /**
         * Same null-to-empty rule as getTimestamp; an unset type reads as "" rather than null.
         */
        public String getType() {
            return type == null ? "" : type;
        }

        /**
         * A null argument is stored as "", so passing null clears the value to empty text rather
         * than to null.
         */
        public void setType(String type) {
            this.type = type == null ? "" : type;
        }

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
        }

        /**
         * Returns null when setUserIds was never called; there is no empty-list default.
         */
        public ArrayList<String> getUserIds() {
            return userIds;
        }

        public void setUserIds(ArrayList<String> userIds) {
            this.userIds = userIds;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getInviteImage() {
            return inviteImage;
        }

        public void setInviteImage(String inviteImage) {
            this.inviteImage = inviteImage;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getTrainPlanId() {
            return trainPlanId;
        }

        public void setTrainPlanId(String trainPlanId) {
            this.trainPlanId = trainPlanId;
        }

        public String getTrainPlanName() {
            return trainPlanName;
        }

        public void setTrainPlanName(String trainPlanName) {
            this.trainPlanName = trainPlanName;
        }

        public String getTrainingPlanSort() {
            return trainingPlanSort;
        }

        public void setTrainingPlanSort(String trainingPlanSort) {
            this.trainingPlanSort = trainingPlanSort;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getLivingType() {
            return livingType;
        }

        public void setLivingType(String livingType) {
            this.livingType = livingType;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        /**
         * The backing field diffcultTagName is declared below these accessors; its position has no
         * effect on behaviour.
         */
        public String getDiffcultTagName() {
            return diffcultTagName;
        }

        public void setDiffcultTagName(String diffcultTagName) {
            this.diffcultTagName = diffcultTagName;
        }

        private String diffcultTagName;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getCoachId() {
            return coachId;
        }

        public void setCoachId(String coachId) {
            this.coachId = coachId;
        }

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }


        /**
         * callUserInfoInfo and userInfo share the CallUserInfoInfo type but are separate fields,
         * so setting one leaves the other as it was.
         */
        private CallUserInfoInfo callUserInfoInfo;
        private CallUserInfoInfo userInfo;

        public CallUserInfoInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(CallUserInfoInfo userInfo) {
            this.userInfo = userInfo;
        }

        public CallUserInfoInfo getCallUserInfoInfo() {
            return callUserInfoInfo;
        }

        public void setCallUserInfoInfo(CallUserInfoInfo callUserInfoInfo) {
            this.callUserInfoInfo = callUserInfoInfo;
        }


        public String getCoachImage() {
            return coachImage;
        }

        public void setCoachImage(String coachImage) {
            this.coachImage = coachImage;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getFromUserHead() {
            return fromUserHead;
        }

        public void setFromUserHead(String fromUserHead) {
            this.fromUserHead = fromUserHead;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
        /**
         * inviteId and invateId are two distinct fields with their own accessors; a value written
         * through setInviteId is not visible through getInvateId, and the reverse holds too.
         */
        public String getInviteId() {
            return inviteId;
        }

        public void setInviteId(String inviteId) {
            this.inviteId = inviteId;
        }

        public String getInvateId() {
            return invateId;
        }

        public void setInvateId(String invateId) {
            this.invateId = invateId;
        }

        public String getInvateName() {
            return invateName;
        }

        public void setInvateName(String invateName) {
            this.invateName = invateName;
        }

        /**
         * Read and written only by getInvateId, setInvateId, getInvateName and setInvateName.
         */
        private String invateId;
        private String invateName;
    }
}
