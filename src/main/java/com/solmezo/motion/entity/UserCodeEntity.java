package com.solmezo.motion.entity;

/**
 * The user's counts on the mine page: posts, follows, fans and likes.
 */
public class UserCodeEntity {

    public static class DataBean {
        private int issueAmount;
        private int followAmount;
        private int fanAmount;
        private int agreeAmount;

        public int getIssueAmount() {
            return issueAmount;
        }

        public int getFollowAmount() {
            return followAmount;
        }

        public int getFanAmount() {
            return fanAmount;
        }

        public int getAgreeAmount() {
            return agreeAmount;
        }
    }
}
