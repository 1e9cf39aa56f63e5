/*
 * Groups several separately defined records into one result. The outer class holds an Integer
 * code, a message, a Boolean success flag and one DataBean. DataBean holds a personal-center
 * record, a points record, a list of WeekTaskItemBean, an ExclusiveCoachBean, a user record and a
 * VipCardMsgBean. Getters and setters pass references straight through with no copying or checks.
 */
package com.solmezo.motion.entity;

import java.util.ArrayList;

/**
 * 聚合数据
 */
public class MineGetAllDataEntity {
    /**
     * Boxed types mean code and success are null when unset, and unboxing them to int or boolean
     * then throws NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String message;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the Boolean wrapper, which can be null, so a caller writing if (isSuccess()) must
     * rule that out first.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class DataBean {
        private UserCodeEntity.DataBean personalCenter;
        private MyPointsEntity.DataBean pointInfoValueDTO;
        /**
         * Declared as ArrayList rather than List, so setScoreDTOList only accepts an ArrayList.
         */
        private ArrayList<WeekTaskItemBean> scoreDTOList;
        private ExclusiveCoachBean exclusiveCoach;
        private UserInfoEntity.DataBean userDTO;
        private VipCardMsgBean userCardInfo;

        public ExclusiveCoachBean getExclusiveCoach() {
            return exclusiveCoach;
        }

        public UserCodeEntity.DataBean getPersonalCenter() {
            return personalCenter;
        }

        public MyPointsEntity.DataBean getPointInfoValueDTO() {
            return pointInfoValueDTO;
        }

        public ArrayList<WeekTaskItemBean> getScoreDTOList() {
            return scoreDTOList;
        }

        public VipCardMsgBean getUserCardInfo() {
            return userCardInfo;
        }

        public UserInfoEntity.DataBean getUserDTO() {
            return userDTO;
        }

        public void setExclusiveCoach(ExclusiveCoachBean exclusiveCoach) {
            this.exclusiveCoach = exclusiveCoach;
        }

        public void setPersonalCenter(UserCodeEntity.DataBean personalCenter) {
            this.personalCenter = personalCenter;
        }

        public void setPointInfoValueDTO(MyPointsEntity.DataBean pointInfoValueDTO) {
            this.pointInfoValueDTO = pointInfoValueDTO;
        }

        public void setScoreDTOList(ArrayList<WeekTaskItemBean> scoreDTOList) {
            this.scoreDTOList = scoreDTOList;
        }

        public void setUserCardInfo(VipCardMsgBean userCardInfo) {
            this.userCardInfo = userCardInfo;
        }

        public void setUserDTO(UserInfoEntity.DataBean userDTO) {
            this.userDTO = userDTO;
        }

        /**
         * Pairs a primitive flag with an id. The flag defaults to false and the id to null, and
         * nothing here requires the id to be set when the flag is true.
         */
        public static class ExclusiveCoachBean {
            private boolean hasExclusiveCoach;
            private String exclusiveCoachId;

            public String getExclusiveCoachId() {
                return exclusiveCoachId;
            }

            public boolean isHasExclusiveCoach() {
                return hasExclusiveCoach;
            }

            public void setExclusiveCoachId(String exclusiveCoachId) {
                this.exclusiveCoachId = exclusiveCoachId;
            }

            public void setHasExclusiveCoach(boolean hasExclusiveCoach) {
                this.hasExclusiveCoach = hasExclusiveCoach;
            }
        }
    }
}
