/*
 * Builds every backend address by joining the configured base URL with a fixed relative path.
 * getBaseUrl reads the string resource through the application instance on every call, and each
 * ApiUrls member calls url() at the moment it is asked, so no URL is cached and the application
 * instance must already exist. Many members are aliases that delegate to another member and yield
 * the same string, so changing a primary path changes all of its aliases at once. The feature
 * groups below only order the members for reading.
 */
package app.util

import com.solmezo.motion.MyApplication
import com.solmezo.motion.R

/**
 * The backend base URL, a setting (string resource `base_url`, ends with "/"). Retrofit's
 * ApiService paths and every [ApiUrls] member are resolved against it.
 */
fun getBaseUrl(): String = MyApplication.instance.getString(R.string.base_url)

/**
 * Full URLs of the legacy (RxHttp) backend calls. Members that end with "/" get an id appended by
 * their callers. Names that mean the same call share one path.
 */
object ApiUrls {

    // Plain concatenation with no separator added: the base ends with "/" and no path here starts
    // with one, so base "B/" and "user/v3/app/info" give "B/user/v3/app/info". A path written with
    // a leading "/" would produce a double slash.
    private fun url(path: String): String = getBaseUrl() + path

    // Tencent IM SDK app id; OfflinePushManager picks the push certificate ids by it
    private const val IM_SDK_APP_ID = 1400000000

    // @JvmStatic exposes this as a static method to Java, so Java callers write
    // ApiUrls.getSdkAppId() instead of going through ApiUrls.INSTANCE.
    @JvmStatic fun getSdkAppId(): Int = IM_SDK_APP_ID
    // Same constant as getSdkAppId, so the id is changed in one place for both names.
    @JvmStatic fun getImSdkAppId(): Int = IM_SDK_APP_ID

    // Web pages
    @JvmStatic fun thirdPartyProtocolUrl(): String = url("html/disanfangxieyi.html")
    // Returns exactly thirdPartyProtocolUrl(), so the page path is kept in one call.
    @JvmStatic fun getThirdPartyPolicyUrl(): String = thirdPartyProtocolUrl()

    // Account and sign-in
    @JvmStatic fun verificationCodeUrl(): String = url("user/v3/app/sms/send")
    // Alias of verificationCodeUrl; both names give the same SMS send path.
    @JvmStatic fun sendSms(): String = verificationCodeUrl()
    @JvmStatic fun signInUrl(): String = url("user/v3/app/login/sms")
    @JvmStatic fun deviceInfoUrl(): String = url("user/v3/app/terminal/report")
    @JvmStatic fun userInfo(): String = url("user/v3/app/info")
    @JvmStatic fun checkMobileExist(): String = url("user/v3/app/mobile/exist")
    @JvmStatic fun changeMobile(): String = url("user/v3/app/mobile/change")
    @JvmStatic fun cancelAccount(): String = url("user/v3/app/account/cancel")
    @JvmStatic fun privateSetting(): String = url("user/v3/app/privateSetting")
    @JvmStatic fun blackListUrl(): String = url("user/v3/app/blackList/list")
    // Ends with "/" so a caller appends an id directly, e.g. "B/user/v3/app/blackList/remove/"
    // plus "42"; prefixing the id with another slash would add an empty path segment.
    @JvmStatic fun deleteUserUrl(): String = url("user/v3/app/blackList/remove/")
    @JvmStatic fun reportUserUrl(): String = url("user/v3/app/report")
    @JvmStatic fun checkVersionUrl(): String = url("user/v3/app/version/check")
    @JvmStatic fun getTuiKitSignUrl(): String = url("user/v3/app/im/userSig")
    @JvmStatic fun mineAllData(): String = url("user/v3/app/mine/allData")
    // Alias of mineAllData.
    @JvmStatic fun getMineGetAllDataUrl(): String = mineAllData()

    // Courses: browse, detail, booking
    @JvmStatic fun aiCourseListUrl(): String = url("course/v3/app/ai/list")
    @JvmStatic fun courseInfoUrl(): String = url("course/v3/app/course/info/")
    // Same id-terminated info path as courseInfoUrl, so it also expects an id appended.
    @JvmStatic fun courseDetailUrl(): String = courseInfoUrl()
    @JvmStatic fun getTagListUrl(): String = url("course/v3/app/select/tags")
    @JvmStatic fun selectCourseList(): String = url("course/v3/app/select/list")
    @JvmStatic fun getCourseListUrl(): String = url("course/v3/app/course/filter")
    @JvmStatic fun selectCourseHomeUrl(): String = url("course/v3/app/select/home")
    @JvmStatic fun courseList(): String = url("course/v3/app/video/list")
    @JvmStatic fun courseVideoList(): String = courseList()
    @JvmStatic fun courseTags(): String = url("course/v3/app/video/tags/")
    // Alias of courseTags, a path ending in "/" that the caller completes.
    @JvmStatic fun tagsBaseUrl(): String = courseTags()
    @JvmStatic fun groupTagUrl(): String = url("course/v3/app/tag/groupList")
    @JvmStatic fun getGroupTagListUrl(): String = groupTagUrl()
    // Despite the name, this is the living/v2 open personal tags path, not the course/v3 path that
    // courseTags returns.
    @JvmStatic fun courseTagsUrl(): String = url("living/v2/open/personal/tags")
    @JvmStatic fun courseTimeUrl(): String = url("living/v2/app/schedule/coach/time/")
    @JvmStatic fun createCourseUrl(): String = url("living/v2/app/schedule/create")
    @JvmStatic fun mineCourseUrl(): String = url("living/v2/app/schedule/mine")
    @JvmStatic fun mineLiveUrl(): String = url("living/v2/app/live/mine")
    @JvmStatic fun cancelCourseUrl(): String = url("living/v2/app/schedule/cancel")
    // This and the three aliases below all return cancelCourseUrl, so the URL alone does not tell
    // a private class from a group class.
    @JvmStatic fun cancelPrivateCourseUrl(): String = cancelCourseUrl()
    @JvmStatic fun cancelGroupCourseUrl(): String = cancelCourseUrl()
    @JvmStatic fun cancelGroupCourse(): String = cancelCourseUrl()
    @JvmStatic fun getCancelCourseUrl(): String = cancelCourseUrl()
    @JvmStatic fun groupCourseInfo(): String = url("living/v2/app/schedule/info/")
    // getCourseSignInfoUrl and getGroupCourseDetailUrl both return groupCourseInfo's id-terminated
    // path.
    @JvmStatic fun getCourseSignInfoUrl(): String = groupCourseInfo()
    @JvmStatic fun getGroupCourseDetailUrl(): String = groupCourseInfo()
    @JvmStatic fun privateCourseInfoUrl(): String = url("living/v2/app/schedule/private/")
    @JvmStatic fun getReserveCourseUrl(): String = url("living/v2/app/schedule/reserve")
    // Alias of getReserveCourseUrl; the buyout variant below is a separate path.
    @JvmStatic fun privateCourseReserveUrl(): String = getReserveCourseUrl()
    @JvmStatic fun getReserveCourseBuyOutUrl(): String = url("living/v2/app/schedule/reserve/buyout")
    @JvmStatic fun getJoinCourseUrl(): String = url("living/v2/app/schedule/join")
    @JvmStatic fun coachInfoUrl(): String = url("living/v2/open/coach/home/")
    @JvmStatic fun teacherInfo(): String = url("living/v2/open/coach/info/")
    @JvmStatic fun getPrivateTeacherInfoUrl(): String = teacherInfo()
    @JvmStatic fun getCoursePrivateUrl(): String = url("living/v2/open/coach/list")
    @JvmStatic fun todoReserve(): String = url("course/v3/app/todo/reserve")
    @JvmStatic fun todoReserveUrl(): String = todoReserve()
    @JvmStatic fun myReserveListUrl(): String = url("course/v3/app/todo/list")
    @JvmStatic fun courseTogether(): String = url("together/v3/app/course/buy")
    @JvmStatic fun getHistoryUserUrl(): String = url("together/v3/app/history/users")
    @JvmStatic fun getStartChampionUrl(): String = url("course/v3/app/champion/start")

    // Start, join and control a class on the mirror
    @JvmStatic fun startCourseUrl(): String = url("living/v2/app/room/start/")
    // This and the next two aliases return startCourseUrl, whose trailing slash takes an id, so
    // teacher start and group class start share one path.
    @JvmStatic fun getStartCourseUrl(): String = startCourseUrl()
    @JvmStatic fun startGroupCourse(): String = startCourseUrl()
    @JvmStatic fun privateCourseTeacherStartUrl(): String = startCourseUrl()
    @JvmStatic fun startLiveUrl(): String = url("living/v2/app/live/join")
    @JvmStatic fun getStartLiveUrl(): String = startLiveUrl()
    @JvmStatic fun liveRoomUrl(): String = url("living/v2/app/live/open")
    @JvmStatic fun getLiveRoomUrl(): String = liveRoomUrl()
    @JvmStatic fun joinRoomUrl(): String = url("living/v2/app/room/join")
    // The mirror join path; joinMirrorCourseUrl and getJoinPlanUrl below return it too, so
    // getJoinPlanUrl is not the training-plan path that joinPlanUrl returns.
    @JvmStatic fun joinCourseUrl(): String = url("course/v3/app/mirror/join")
    @JvmStatic fun joinMirrorCourseUrl(): String = joinCourseUrl()
    @JvmStatic fun getJoinPlanUrl(): String = joinCourseUrl()
    // upMirrorUrl below is an alias of this room upMirror path.
    @JvmStatic fun joinMirrorRoomUrl(): String = url("living/v2/app/room/upMirror")
    @JvmStatic fun upMirrorUrl(): String = joinMirrorRoomUrl()
    @JvmStatic fun pushCourse(): String = url("course/v3/app/mirror/push")
    @JvmStatic fun pushCourseUrl(): String = pushCourse()
    @JvmStatic fun closeCourseUrl(): String = url("living/v2/app/live/close")
    @JvmStatic fun closeCourseTeacherUrl(): String = url("living/v2/app/room/close/coach")
    @JvmStatic fun closeCourseForTeacher(): String = closeCourseTeacherUrl()
    @JvmStatic fun closeCourseStudentUrl(): String = url("living/v2/app/room/close/user")
    @JvmStatic fun closeCourseForStudent(): String = closeCourseStudentUrl()
    @JvmStatic fun getUserListUrl(): String = url("living/v2/app/room/users/")
    @JvmStatic fun getSyncUrl(): String = url("living/v2/app/room/sync")
    // getFirstConnectUrl below returns this same firstConnect path.
    @JvmStatic fun deviceConnectedUrl(): String = url("device/v2/base/app/firstConnect")
    @JvmStatic fun getFirstConnectUrl(): String = deviceConnectedUrl()
    @JvmStatic fun gameInstructionsUrl(): String = url("tasks/v2/game/start")
    @JvmStatic fun deviceInfo(): String = url("device/v2/base/app/vip/info")
    @JvmStatic fun activate(): String = url("device/v2/base/app/vip/activate")

    // Training plans
    private const val PLAN_USER = "trainingplanapp/v3/trainingplanuser/"
    // A computed property without @JvmStatic, so Java reads it as
    // ApiUrls.INSTANCE.getPlanListUrl(); the getter rebuilds the string on each access.
    val planListUrl: String get() = url("trainingplanapp/v3/trainingplan/list")
    // PLAN_USER ends with "/", so plain + joins the segments: with base "B/" this gives
    // "B/trainingplanapp/v3/trainingplanuser/trainingPlanCourse/checkTrainingPlanUser/", with the
    // id expected after it.
    val planCourseCheckUrl: String get() = url(PLAN_USER + "trainingPlanCourse/checkTrainingPlanUser/")
    // The five functions from here down all return this check path, courseAddPlanUrl included; the
    // userAddPlan path is the one joinPlanUrl returns.
    @JvmStatic fun isAddCourseUrl(): String = planCourseCheckUrl
    @JvmStatic fun isAddPlanUrl(): String = planCourseCheckUrl
    @JvmStatic fun courseIsAddPlanUrl(): String = planCourseCheckUrl
    @JvmStatic fun coursePlanStatusUrl(): String = planCourseCheckUrl
    @JvmStatic fun courseAddPlanUrl(): String = planCourseCheckUrl
    // Plan favourites use the plan user path, separate from the course accu_collect paths below.
    @JvmStatic fun collectPlanUrl(): String = url(PLAN_USER + "collect")
    @JvmStatic fun planDetailUrl(): String = url("trainingplanapp/v3/trainingplan/detail/")
    @JvmStatic fun ongoingPlanDetailUrl(): String = planDetailUrl()
    @JvmStatic fun joinPlanUrl(): String = url(PLAN_USER + "trainingPlanCourse/userAddPlan/")
    @JvmStatic fun getJoinDetailUrl(): String = url(PLAN_USER + "joinDetail/")
    @JvmStatic fun ongoingPlanUrl(): String = url(PLAN_USER + "ongoing")
    @JvmStatic fun checkAllPlanUrl(): String = url(PLAN_USER + "checkAll")
    @JvmStatic fun myPlanListUrl(): String = url(PLAN_USER + "myList")
    @JvmStatic fun myCompletedPlanUrl(): String = url(PLAN_USER + "completed")
    @JvmStatic fun deleteCoursePlanUrl(): String = url(PLAN_USER + "delete/")
    // Alias of deleteCoursePlanUrl, id-terminated like it.
    @JvmStatic fun getDeletePlanUrl(): String = deleteCoursePlanUrl()
    @JvmStatic fun restartCoursePlanUrl(): String = url(PLAN_USER + "trainingPlanCourse/userReJoinPlan/")
    @JvmStatic fun payPlanOrderUrl(): String = url(PLAN_USER + "payOrder/")

    // Favourites
    @JvmStatic fun addCollectUrl(): String = url("course/v3/app/accu_collect/add")
    // This and the five aliases below all resolve to addCollectUrl.
    @JvmStatic fun addCollect(): String = addCollectUrl()
    @JvmStatic fun addCollectionUrl(): String = addCollectUrl()
    @JvmStatic fun collect(): String = addCollectUrl()
    @JvmStatic fun collectAdd(): String = addCollectUrl()
    @JvmStatic fun collectUrl(): String = addCollectUrl()
    @JvmStatic fun getAddCollectionUrl(): String = addCollectUrl()
    @JvmStatic fun cancelCollectUrl(): String = url("course/v3/app/accu_collect/cancel")
    // This and the four aliases below all resolve to cancelCollectUrl.
    @JvmStatic fun cancelCollect(): String = cancelCollectUrl()
    @JvmStatic fun removeCollectUrl(): String = cancelCollectUrl()
    @JvmStatic fun removeCollectionUrl(): String = cancelCollectUrl()
    @JvmStatic fun collectRemove(): String = cancelCollectUrl()
    @JvmStatic fun getCancelCollectionUrl(): String = cancelCollectUrl()
    @JvmStatic fun collectionCourseListUrl(): String = url("course/v3/app/accu_collect/list")
    // The trend favourites list is under sns/v2, not course/v3 like collectionCourseListUrl.
    @JvmStatic fun collectionTrends(): String = url("sns/v2/dynamic/collect/list")

    // Friends, follows, trends
    @JvmStatic fun friendListUrl(): String = url("sns/v2/friend/list")
    @JvmStatic fun searchFriendUrl(): String = url("sns/v2/friend/search")
    @JvmStatic fun searchFriendsUrl(): String = searchFriendUrl()
    @JvmStatic fun followListUrl(): String = url("sns/v2/follow/list")
    @JvmStatic fun subscriptionListUrl(): String = followListUrl()
    @JvmStatic fun fansListUrl(): String = url("sns/v2/fans/list")
    @JvmStatic fun followUrl(): String = url("sns/v2/dynamic/followOne")
    // addFriendUrl, follow, followUser and getFollowUrl all return the followOne path, so adding a
    // friend and following a user use one URL.
    @JvmStatic fun addFriendUrl(): String = followUrl()
    @JvmStatic fun follow(): String = followUrl()
    @JvmStatic fun followUser(): String = followUrl()
    @JvmStatic fun getFollowUrl(): String = followUrl()
    @JvmStatic fun recommendFriendUrl(): String = url("sns/v2/friend/recommend")
    @JvmStatic fun posterListUrl(): String = url("sns/v2/poster/list")
    @JvmStatic fun inviteFriendUrl(): String = url("sns/v2/friend/invite")
    @JvmStatic fun inviteTogetherUrl(): String = url("together/v3/app/invite")
    @JvmStatic fun sendInviteUrl(): String = url("together/v3/app/invite/send")
    @JvmStatic fun releaseTrendsUrl(): String = url("sns/v2/dynamic/release")

    // Membership, coupons, points, orders, payment
    @JvmStatic fun couponListUrl(): String = url("member/v3/app/coupon/list")
    @JvmStatic fun couponList(): String = couponListUrl()
    @JvmStatic fun exchangeCouponUrl(): String = url("member/v3/app/coupon/exchange")
    @JvmStatic fun myPointsUrl(): String = url("member/v3/app/points/my")
    @JvmStatic fun pointsCommodityListUrl(): String = url("member/v3/app/points/commodity/list")
    @JvmStatic fun exchangePointsCommodityUrl(): String = url("member/v3/app/points/commodity/exchange")
    @JvmStatic fun transactionListUrl(): String = url("member/v3/app/points/exchange/list")
    @JvmStatic fun pointsDetailsUrl(): String = url("member/v3/app/points/record/list")
    @JvmStatic fun exchangeDetailUrl(): String = url("member/v3/app/points/exchange/detail/")
    @JvmStatic fun getVipCardUrl(): String = url("member/v3/app/vipCard/info")
    // getVipCardMsgUrl and vipCardInfo both return getVipCardUrl.
    @JvmStatic fun getVipCardMsgUrl(): String = getVipCardUrl()
    @JvmStatic fun vipCardInfo(): String = getVipCardUrl()
    @JvmStatic fun serviceOrderListUrl(): String = url("order/v3/app/order/service/list")
    @JvmStatic fun productOrderListUrl(): String = url("order/v3/app/order/product/list")
    @JvmStatic fun orderProcessUrl(): String = url("order/v3/app/order/process")
    @JvmStatic fun cancelOrderUrl(): String = url("order/v3/app/order/cancel")
    @JvmStatic fun continuePayOrderUrl(): String = url("order/v3/app/order/continuePay")
    @JvmStatic fun confirmPaymentUrl(): String = url("order/v3/app/order/confirm")
    @JvmStatic fun createOrderUrl(): String = url("order/v3/app/order/create")
    @JvmStatic fun payOrderUrl(): String = url("order/v3/app/order/pay")

    // Body data and training statistics
    @JvmStatic fun trainingHistoryUrl(): String = url("statistical/v3/app/training/history")
    // trainingHistory and trainingHistoryAll are the same history path; any difference between
    // them is not in the URL.
    @JvmStatic fun trainingHistory(): String = trainingHistoryUrl()
    @JvmStatic fun trainingHistoryAll(): String = trainingHistoryUrl()
    @JvmStatic fun trainingHistogramUrl(): String = url("statistical/v3/app/training/histogram")
    @JvmStatic fun bodyHistogramUrl(): String = url("statistical/v3/app/body/histogram")
    @JvmStatic fun trainingItemsUrl(): String = url("statistical/v3/app/training/items")
    @JvmStatic fun bodyItemsUrl(): String = url("statistical/v3/app/body/items")
    @JvmStatic fun sportsTrajectory(): String = url("statistical/v3/app/training/trajectory")

    // Uploads and video share
    @JvmStatic fun fragmentUploadUrl(): String = url("oss/v3/app/upload")
    // Alias of fragmentUploadUrl.
    @JvmStatic fun activityUploadUrl(): String = fragmentUploadUrl()
    @JvmStatic fun videoShareDetailUrl(): String = url("user/v3/app/videoShare/detail")
    @JvmStatic fun videoSharePublishUrl(): String = url("user/v3/app/videoShare/publish")
}
