/*
 * Maps each relation kind to an integer code, a display label and a hasDetail flag, and looks a
 * constant back up from its code. The lookup goes from the static getEnumByType through the nested
 * Companion instance, which scans values() in declaration order. The setters change fields on the
 * enum constant itself, and there is one such instance per process. Any change is therefore seen
 * by every caller and by later lookups.
 */
package com.solmezo.motion.entity;

public enum RelationTypeEnum {
    RECORD(1, "录播",true),
    PLAN(2, "计划", true),
    AI(3, "AI", true),
    AI_GAMES(4, "AI游戏", true),
    BRAIN_TRAINING(5, "脑力训练", true),
    POPULAR_SCIENCE_GAMES(6, "科普游戏"),
    LIVESTREAMING(7, "直播", true),
    RECORD_PRACTICE_TOGETHER(8, "录播一起练(1v1)", true),
    PRACTICE_ONLINE_TOGETHER(9, "全网一起练(1v1)"),
    PRACTICE_TOGETHER(10, "一起练(多人)"),
    PRIVATE_EDUCATION(11, "私教", true),
    VIDEO_TRAFFIC(12, "视频流量"),
    MEMBER_SHIP_CARD(13, "会员卡"),
    COMPATIBLE_GROUP_LESSONS(14, "团课兼容"),
    COOPERATIVE_SALES_COURSE(15, "合作销课"),
    MATERIAL_SALES(16, "订单详情");


    private int relationType;
    private String relationName;
    private boolean hasDetail;

    RelationTypeEnum(int relationType, String relationName, boolean hasDetail) {
        this.relationType = relationType;
        this.relationName = relationName;
        this.hasDetail = hasDetail;
    }

    // 不带详情的类型，hasDetail 默认为 false
    RelationTypeEnum(int relationType, String relationName) {
        this(relationType, relationName, false);
    }

    public boolean getHasDetail() {
        return hasDetail;
    }

    public String getRelationName() {
        return relationName;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public static final Companion Companion = new Companion();

    public static RelationTypeEnum getEnumByType(Integer relationType) {
        return Companion.getEnumByType(relationType);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the first constant whose current code equals relationType; for example, 7 gives
         * LIVESTREAMING. A null, 0, 17 or any other unmatched code gives null, so callers must
         * handle a null result.
         */
        public final RelationTypeEnum getEnumByType(Integer relationType) {
            RelationTypeEnum[] relationTypeEnums = values();
            for (RelationTypeEnum entity : relationTypeEnums) {
                int type = entity.getRelationType();
                // The null test comes first because comparing an int with a null Integer unboxes
                // it and would throw NullPointerException.
                if (relationType != null && type == relationType) {
                    return entity;
                }
            }
            return null;

        }

    }
}
