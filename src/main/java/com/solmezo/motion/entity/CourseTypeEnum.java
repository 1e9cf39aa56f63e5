/*
 * Lists course kinds, each with a type name, a display name and an int code, and maps an int code
 * back to its constant through Companion.getCourseByType. The sixteen constants use each of the
 * codes 0 to 15 exactly once, so every code in that range resolves to one constant.
 */
package com.solmezo.motion.entity;

public enum CourseTypeEnum {

    /**
     * 录播课
     */
    RecordedBroadcast("RecordedBroadcast", "录播课", 1),

    /**
     * AI
     */
    AI("AI", "AI", 9),

    /**
     * 课程计划
     */
    CoursePlan("CoursePlan", "课程计划", 6),

    /**
     * 挑战赛
     */
    ChallengeRound("ChallengeRound", "挑战赛", 4),

    /**
     * AI游戏
     */
    AIGame("AIGame", "AI游戏", 7),

    /**
     * 私课
     */
    PrivateCourse("PrivateCourse", "私课", 13),

    /**
     * 直播课
     */
    LivingCourse("LivingCourse", "直播课", 14),

    /**
     * 合作销课
     */
    CooperativeCourse("CooperativeCourse", "合作销课", 15),

    /**
     * 录播课一起练
     */
    RecordedBroadcastTogetherTraining("RecordedBroadcastTogetherTraining", "录播课一起练", 2),

    /**
     * 全网跟练一起练
     */
    WholeNetTrainingTogetherTraining("WholeNetTrainingTogetherTraining", "全网跟练一起练", 8),

    /**
     * 美妆穿搭
     */
    BeautyWear("BeautyWear", "美妆穿搭", 10),

    /**
     * 旅行美食
     */
    TravelCuisine("TravelCuisine", "旅行美食", 11),

    /**
     * 团 | 私 | 直 | 销
     */
    GroupPrivateLivingCooperative("GroupPrivateLivingCooperative", "团 | 私 | 直 | 销", 3),

    /**
     * 团课
     */
    GroupCourse("GroupCourse", "团课", 12),

    /**
     * 全网跟练
     */
    WholeNetTraining("WholeNetTraining", "全网跟练", 5),

    /**
     * 未知
     */
    Unknow("Unknow", "未知", 0),;

    /**
     * Declaration order differs from code order, so ordinal() does not equal courseValue; for
     * example, RecordedBroadcast has ordinal 0 but code 1.
     */
    CourseTypeEnum(String courseType, String courseName, int courseValue) {
        this.courseType = courseType;
        this.courseName = courseName;
        this.courseValue = courseValue;
    }

    private final String courseType;
    private final String courseName;
    private final int courseValue;


    /**
     * Holder for the lookup method; its private constructor makes this field the only instance.
     */
    public static final Lookup Companion = new Lookup();
    public static final class Lookup {
        private Lookup() {
        }

        /**
         * Scans values() in declaration order and returns the first constant whose courseValue
         * matches, so 14 gives LivingCourse. An int outside 0 to 15 returns null, not Unknow,
         * which is returned only for 0.
         */
        public final CourseTypeEnum getCourseByType(int courseType) {
            for (CourseTypeEnum t : CourseTypeEnum.values()) {
                if (t.courseValue == courseType)
                    return t;
            }
            return null;
        }

    }
}
