/*
 * Holds one structured message: top-level fields plus a nested ParamsBean of mostly String
 * parameters. Most accessors read and write fields unchanged, but a few map null to "" on both
 * read and write: userId here, and friendId and userName in ParamsBean. Two accessor pairs,
 * isNeedToken/setNeedToken and isIsNeedToken/setIsNeedToken, share the single isNeedToken field.
 * No method calls another, so no call order is required.
 */
package com.solmezo.motion.entity;

import java.util.List;

public class HtmlBridgeHandlerEntity {

    /**
     * Starts at 1 rather than 0, so an instance whose isFree is never set reads 1 from getIsFree.
     */
    private int isFree = 1;

    private String phoneNumber;
    private String targetId;
    private String targetNickname;
    private String userId;
    /**
     * type is an int here but a String in ParamsBean; they are separate fields with no conversion
     * between them.
     */
    private int type;

    private String id;
    /**
     * Nothing checks that index lies within imgs, so a reader must bound it; index 3 with a
     * two-image list would throw IndexOutOfBoundsException on get.
     */
    private List<String> imgs; // 图片列表
    private int index;
    private String url;
    /**
     * Both isNeedToken() and isIsNeedToken() read this one field and both setters write it, so a
     * value set through either pair is seen by both getters.
     */
    private boolean isNeedToken;
    private boolean loopStatus;

    private String idStr;


    /**
     * Null until setParams is called; getParams returns that reference without creating a default,
     * so callers must check it before reading any parameter.
     */
    private ParamsBean params;


    /**
     * Nested parameter holder; every field is a String except jointlyType (int) and tags (list),
     * and every accessor is plain except those of friendId and userName, which map null to "".
     */
    public static class ParamsBean {

        private String userId;
        private String type;
        private String code;
        private String name;
        private String detailId;
        private String taskId;
        private String coverImage;
        private String classid;
        private String friendId;
        private String coachid;
        /**
         * The only int in ParamsBean, reading 0 when never set.
         */
        private int jointlyType;
        private String fakeNumber;
        private String coachName;
        /**
         * Holds the caller's list reference as given; null until set.
         */
        private List<String> tags;
        private String comment;
        private String categoryType;
        private String categoryTypeCn;
        private String userName;
        private String gameName;

        private String championId;
        private String gameId;
        private String championItemId;

        private String groupId;
        private String groupName;
        private String id;
        private String productID;

        private String challengeName;
        /**
         * Separate from the outer class's targetId; setting one leaves the other untouched.
         */
        private String targetId;

        public String getCoachid() {
            return coachid;
        }

        public void setCoachid(String coachid) {
            this.coachid = coachid;
        }

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public int getJointlyType() {
            return jointlyType;
        }

        public void setJointlyType(int jointlyType) {
            this.jointlyType = jointlyType;
        }

        /**
         * Maps null to "" on read as well as on write, so a field that was never set, or was
         * written without the setter, still reads as an empty string.
         */
        public String getFriendId() {
            return friendId==null?"":friendId;
        }

        public void setFriendId(String friendId) {
            this.friendId = friendId==null?"":friendId;
        }

        public String getUserId() {
            return userId;
        }

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDetailId() {
            return detailId;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getProductID() {
            return productID;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getCoachName() {
            return coachName;
        }

        public String getFakeNumber() {
            return fakeNumber;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getComment() {
            return comment;
        }

        public String getCategoryType() {
            return categoryType;
        }

        public String getCategoryTypeCn() {
            return categoryTypeCn;
        }

        /**
         * Same null-to-"" mapping as getFriendId, so callers can use the result without a null
         * check, but an explicit "" and an unset name read the same.
         */
        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameId() {
            return gameId;
        }

        public String getChampionId() {
            return championId;
        }

        public String getChampionItemId() {
            return championItemId;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setFakeNumber(String fakeNumber) {
            this.fakeNumber = fakeNumber;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }

        public void setCategoryTypeCn(String categoryTypeCn) {
            this.categoryTypeCn = categoryTypeCn;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public void setChampionId(String championId) {
            this.championId = championId;
        }

        public void setChampionItemId(String championItemId) {
            this.championItemId = championItemId;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setUserName(String userName) {
            this.userName = userName == null ? "" : userName;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getChallengeName() {
            return challengeName;
        }

        public void setChallengeName(String challengeName) {
            this.challengeName = challengeName;
        }
    }

    public boolean isNeedToken() {
        return isNeedToken;
    }

    public void setNeedToken(boolean needToken) {
        isNeedToken = needToken;
    }

    public int getIndex() {
        return index;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getUserId() {
        // Unlike getTargetId, which can return null, this returns "" for a null userId.
        return userId == null ? "" : userId;
    }

    public String getTargetNickname() {
        return targetNickname;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public void setTargetNickname(String targetNickname) {
        this.targetNickname = targetNickname;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * Reads the same field as isNeedToken(), so the two getters always agree.
     */
    public boolean isIsNeedToken() {
        return isNeedToken;
    }

    /**
     * Writes the same field as setNeedToken, whatever the parameter's name suggests.
     */
    public void setIsNeedToken(boolean needFriendToken) {
        this.isNeedToken = needFriendToken;
    }

    public boolean isLoopStatus() {
        return loopStatus;
    }

    public void setLoopStatus(boolean loopStatus) {
        this.loopStatus = loopStatus;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }


    /**
     * A separate field from ParamsBean.fakeNumber; writing one does not change the other.
     */
    private String fakeNumber;

    public String getFakeNumber() {
        return fakeNumber;
    }

    public void setFakeNumber(String fakeNumber) {
        this.fakeNumber = fakeNumber;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
