/*
 * Decides whether a course code may be opened, given the device connection last saved by
 * DeviceManager: only while that saved connection has type 1 are the codes in RESTRICTED_CODES
 * blocked.
 */
package app.util;

import com.solmezo.motion.entity.DeviceConnectMessageBean;
import com.solmezo.motion.util.device.DeviceManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * 课程访问权限检查工具类
 */
public final class CourseAccessChecker {
    public static final CourseAccessChecker INSTANCE = new CourseAccessChecker();

    // 受限课程标识符列表
    public static final ArrayList<String> RESTRICTED_CODES = kotlin.collections.CollectionsKt.arrayListOf(
            "practice_together_(1vn)", // 1v多人实操
            "ai_class",               // AI课
            "challenge_round",        // 挑战赛
            "popular_science_games"   // 科普类游戏
    );

    /**
     * 检查课程是否可访问
     */
    public static final boolean isCourseAccessible(String courseCode) {
        Intrinsics.checkNotNullParameter(courseCode, "courseCode");

        DeviceConnectMessageBean lastConnectMessage = DeviceManager.Companion.getInstance().loadLastConnectMessage();
        // With no saved message the device counts as unconnected and every code is allowed; with
        // type 1, "ai_class" gives false and any unlisted code gives true.
        boolean isConnectedCourseDevice = lastConnectMessage != null && lastConnectMessage.getConnectType() == 1;

        // 连接类型为1 且 课程在受限列表中 → 不可访问
        return !isConnectedCourseDevice || !RESTRICTED_CODES.contains(courseCode);
    }
}
