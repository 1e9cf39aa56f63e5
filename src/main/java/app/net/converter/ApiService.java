/*
 * Declares the app's HTTP endpoints as a Retrofit interface, which Retrofit implements at runtime
 * from the annotations. Each method gets its HTTP verb and relative path from @GET, @POST or
 * @DELETE, fills {placeholders} from @Path arguments, and adds @Query parameters and a userId
 * header where declared. Arguments already of type okhttp RequestBody are sent unchanged. HashMap
 * and OssParam bodies are serialized by a registered converter factory, such as the Gson one.
 * Every reply is decoded into a Resource wrapper around the stated payload type.
 */
package app.net.converter;

import com.solmezo.motion.entity.AllCourseListBean;
import com.solmezo.motion.entity.YunXiaoWeiSearchBean;
import com.solmezo.motion.entity.AllMenuResultBean;
import com.solmezo.motion.entity.BodyShareBean;
import com.solmezo.motion.entity.CooperationPrivateBean;
import com.solmezo.motion.entity.CooperationPrivateDetailBean;
import com.solmezo.motion.entity.CourseIsAddPlanEntity;
import com.solmezo.motion.entity.CourseMirrorUserListEntity;
import com.solmezo.motion.entity.CoursePackDetailsEntity;
import com.solmezo.motion.entity.CourseShareBean;
import com.solmezo.motion.entity.GroupTagList;
import com.solmezo.motion.entity.CourseTimeListEntity;
import com.solmezo.motion.entity.FriendEntity;
import com.solmezo.motion.entity.HomeMainResultBean;
import com.solmezo.motion.entity.MyCoursesBean;
import com.solmezo.motion.entity.OssParam;
import com.solmezo.motion.entity.OssTokenBean;
import com.solmezo.motion.entity.Resource;
import com.solmezo.motion.entity.SelectCourseListEntity;
import com.solmezo.motion.entity.VideoShareDetailBean;
import com.solmezo.motion.entity.artGalleries.GroupDateBean;
import com.solmezo.motion.entity.artGalleries.MaterialLibraryBean;
import com.solmezo.motion.entity.blood.BloodChatBean;
import com.solmezo.motion.entity.blood.BloodMessageBean;
import com.solmezo.motion.entity.blood.BloodRecommendBean;
import com.solmezo.motion.entity.blood.DrugBean;
import com.solmezo.motion.entity.device.DeviceTaskBean;
import com.solmezo.motion.entity.electronicWardrobe.WardrobeBean;
import com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean;
import com.solmezo.motion.entity.electronicWardrobe.WardrobeTaskBean;
import com.solmezo.motion.entity.home.AddTogetherCourseBean;
import com.solmezo.motion.entity.home.CourseTogetherBean;
import com.solmezo.motion.entity.home.HomeAllCourseListBeanItem;
import com.solmezo.motion.entity.home.HomeMedicalCareCourseBean;
import com.solmezo.motion.entity.home.HomeRecommendBean;
import com.solmezo.motion.entity.home.HomeRecommendCourseBean;
import com.solmezo.motion.entity.home.HomeRecommendTabBean;
import com.solmezo.motion.entity.searchResult.Course;
import com.solmezo.motion.entity.searchResult.DynamicDetail;
import com.solmezo.motion.entity.searchResult.HotSearchBean;
import com.solmezo.motion.entity.searchResult.Plan;
import com.solmezo.motion.entity.searchResult.SearchAllResultBean;
import com.solmezo.motion.entity.searchResult.SearchUserBean;
import com.solmezo.motion.entity.userdata.BaseUserInfoBean;
import com.solmezo.motion.entity.userdata.BodyLineChartBean;
import com.solmezo.motion.entity.userdata.HealthyDetailBean;
import com.solmezo.motion.entity.videoCall.CheckAvailabilityBean;
import com.solmezo.motion.entity.videoCall.VideoCallFriendBean;
import com.solmezo.motion.entity.videoCall.VideoCallHeadBean;
import com.solmezo.motion.entity.yunxiaowei.AccountInfo;
import com.solmezo.motion.entity.yunxiaowei.AuthReqInfoBean;
import com.solmezo.motion.entity.yunxiaowei.HotMusicBean;
import com.solmezo.motion.entity.yunxiaowei.SigInfo;
import com.solmezo.motion.entity.yunxiaowei.YunXiaoWeiMusicTaskBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {


    /**
     * 课程预约  日程管理
     */
    @POST("living/v2/app/schedule/personal1/list")
    Object getMySchedules(@Body RequestBody requestBody, Continuation<? super Resource<ArrayList<MyCoursesBean>>> continuation);

    /**
     * 日程管理获取教练可预约时间点
     */
    @GET("living/v2/app/schedule/coach/time/{dt}")
    Object getCoachTimeList(@Path("dt") String dt, Continuation<? super Resource<ArrayList<CourseTimeListEntity.DataBean>>> continuation);

    /**
     * 日程管理预约课程
     */
    @POST("living/v2/app/schedule/personal1/create")
    Object createPersonalSchedule(@Body RequestBody requestBody, Continuation<? super Resource<Integer>> continuation);

    /**
     * 用户申请小微音乐生成任务
     */
    @POST("tasks/v2/music/task/create")
    Object createMusicTask(@Body RequestBody requestBody, Continuation<? super Resource<YunXiaoWeiMusicTaskBean>> continuation);

    /**
     * 语音助手点歌：按歌名、歌手或专辑搜索歌曲
     */
    @POST("tasks/v2/music/search")
    Object searchMusic(@Body RequestBody requestBody, Continuation<? super Resource<ArrayList<YunXiaoWeiSearchBean>>> continuation);

    /**
     * 用户查询账号账户信息
     */
    @POST("device/v2/base/app/account/info")
    Object getAccountInfo(Continuation<? super Resource<AccountInfo>> continuation);

    /**
     * 取消预约
     */
    @POST("living/v2/app/schedule/personal/cancel")
    Object cancelPersonalSchedule(@Body RequestBody requestBody, Continuation<? super Resource<Object>> continuation);

    /**
     * 退出正在进行的课程
     */
    @POST("living/v2/app/room/user/exit")
    Object exitLivingRoom(@Body RequestBody requestBody, Continuation<? super Resource<Object>> continuation);

    /**
     * 教练端APP退出正在进行的课程
     */
    @POST("living/v2/app/room/coach/exit")
    Object exitCoachRoom(@Body RequestBody requestBody, Continuation<? super Resource<Object>> continuation);

    /**
     * 直播间关注用户
     */
    @POST("living/v2/app/room/focususer")
    Object focusUser(@Body RequestBody requestBody, Continuation<? super Resource<Object>> continuation);

    /**
     * APP首页推荐
     */
    @POST("course/v3/app/index/recommend")
    Object getHomeRecommend(Continuation<? super Resource<HomeRecommendBean>> continuation);

    /**
     * 获取APP首页课程列表
     */
    @POST("course/v3/app/index/recommend/courseList")
    Object getRecommendCourseList(@Body RequestBody requestBody, Continuation<? super Resource<ArrayList<HomeRecommendCourseBean>>> continuation);

    /**
     * 获取首页精彩课堂列表
     */
    @POST("course/v3/app/index/style/{id}")
    Object getHomeCoursesByStyle(@Path("id") String id, Continuation<? super Resource<ArrayList<HomeAllCourseListBeanItem>>> continuation);
    /**
     * 获取综合结果数据
     */
    @POST("searchapp/v3/app/search/allList")
    Object searchAll(@Body RequestBody requestBody, Continuation<? super Resource<SearchAllResultBean>> continuation);

    /**
     * 获取运动达人/动态/课程/计划 数据列表
     */
    @POST("searchapp/v3/app/search/userList")
    Object searchUsers(@Body RequestBody requestBody, Continuation<? super Resource<ArrayList<SearchUserBean>>> continuation);

    /**
     * 获取运动达人/动态/课程/计划 数据列表
     */
    @POST("searchapp/v3/app/search/dynamicList")
    Object searchDynamics(@Body RequestBody requestBody, Continuation<? super Resource<ArrayList<DynamicDetail>>> continuation);

    /**
     * 获取运动达人/动态/课程/计划 数据列表
     */
    @POST("searchapp/v3/app/search/courseList")
    Object searchCourses(@Body RequestBody requestBody, Continuation<? super Resource<ArrayList<Course>>> continuation);

    /**
     * 获取运动达人/动态/课程/计划 数据列表
     */
    @POST("searchapp/v3/app/search/planList")
    Object searchPlans(@Body RequestBody requestBody, Continuation<? super Resource<ArrayList<Plan>>> continuation);

    /**
     * 获取热搜字典列表
     */
    @POST("searchapp/v3/app/search/dict")
    Object getHotSearchDict(Continuation<? super Resource<ArrayList<HotSearchBean>>> continuation);

    /**
     * 根据偏好标签选取 对应字典表里的课程数据
     */
    @GET("course/app/medical/recommend/course/{recommendType}")
    Object getMedicalRecommendCourses(@Path("recommendType") int recommendType, Continuation<? super Resource<ArrayList<BloodRecommendBean>>> continuation);

    /**
     * 查询APP健康跟进首页推荐标签
     */
    @GET("course/v3/app/medical/getMedicalTags")
    Object getMedicalTags(Continuation<? super Resource<ArrayList<HomeRecommendTabBean>>> continuation);

    /**
     * 查询APP健康跟进首页推荐课程
     */
    @POST("course/v3/app/medical/recommend")
    Object getMedicalRecommend(Continuation<? super Resource<HomeRecommendBean>> continuation);

    /**
     * 查询APP首页推荐课程信息
     */
    @POST("course/v3/app/medical/recommend/courseList")
    Object getMedicalCareCourses(@Body RequestBody requestBody, Continuation<? super Resource<ArrayList<HomeMedicalCareCourseBean>>> continuation);

    /**
     * 获取独家首页菜单列表
     */
    @POST("user/v3/app/menu/allMenuList")
    Object getAllMenuList(Continuation<? super Resource<ArrayList<AllMenuResultBean>>> continuation);

    /**
     * 获取全部自定义菜单列表
     */
    @POST("user/v3/app/menu/allCustomMenuList")
    Object getAllCustomMenuList(Continuation<? super Resource<ArrayList<AllMenuResultBean>>> continuation);

    /**
     * 获取用户自定义菜单列表
     */
    @POST("user/v3/app/menu/getUserCustomMenuList")
    Object getUserCustomMenus(Continuation<? super Resource<HomeMainResultBean>> continuation);

    /**
     * 添加自定义菜单
     */
    @POST("user/v3/app/menu/addCustomMenu")
    Object addCustomMenu(@Body HashMap<String, Object> map, Continuation<? super Resource<Object>> continuation);

    /**
     * 获取达人列表
     */
    @POST("user/v3/app/menu/starsList")
    Object getStarsList(Continuation<? super Resource<HomeMainResultBean>> continuation);

    /**
     * 添加点赞记录
     */
    @POST("course/v3/app/accu_collect/add")
    Object addAccuCollect(@Body RequestBody requestBody, Continuation<? super Resource<Object>> continuation);

    /**
     * 取消点赞记录
     */
    @POST("course/v3/app/accu_collect/cancel")
    Object cancelAccuCollect(@Body RequestBody requestBody, Continuation<? super Resource<Object>> continuation);

    /**
     * 发起点赞
     */
    @POST("sns/v2/dynamic/followOne")
    Object followOne(@Body RequestBody requestBody, Continuation<? super Resource<String>> continuation);

    /**
     * 获取好友列表
     */
    @GET("sns/v2/internal/friends")
    Object getFriends(Continuation<? super Resource<ArrayList<FriendEntity.DataBean>>> continuation);

    /**
     * app端更新用户信息
     */
    @POST("user/v2/app/updateInfo")
    Object updateUserInfo(@Body RequestBody requestBody, Continuation<? super Resource<BaseUserInfoBean>> continuation);

    /**
     * Only the studio id travels, in the path, and the POST body is empty. It returns the same
     * CooperationPrivateBean type as joinPersonalStudio.
     */
    @POST("living/v2/app/room/coach/personal/open/studio/{id}")
    Object openPersonalStudio(@Path("id") String id, Continuation<? super Resource<CooperationPrivateBean>> continuation);

    /**
     * 获取私教工作室详情
     */
    @GET("living/v2/open/personal/studio/info/{id}")
    Object getPersonalStudioInfo(@Path("id") String id, Continuation<? super Resource<CooperationPrivateDetailBean>> continuation);

    /**
     * Takes no arguments, so the request is a POST with an empty body. The reply is a single
     * DeviceTaskBean, not a list.
     */
    @POST("tasks/v2/user/last")
    Object getLastDeviceTask(Continuation<? super Resource<DeviceTaskBean>> continuation);

    /**
     * 根据设备IDP 上报连接成功
     */
    @POST("device/v2/base/app/linkRecord/update")
    Object updateLinkRecord(@Body RequestBody requestBody, Continuation<? super Resource<Object>> continuation);

    /**
     * 获取设备授权信息
     */
    @POST("device/v2/base/app/linkRecord/getAuthorizedInfo")
    Object getAuthorizedInfo(@Body RequestBody requestBody, Continuation<? super Resource<AuthReqInfoBean>> continuation);

    /**
     * 用户进入运动直播间获取用户详细信息
     */
    @GET("living/v2/app/room/user/info/{id}")
    Object getRoomUserInfo(@Path("id") String id, Continuation<? super Resource<CourseMirrorUserListEntity.DataBean>> continuation);

    /**
     * 检查用户是否已加入训练计划
     */
    @POST("trainingplanapp/v3/trainingplanuser/trainingPlanCourse/checkTrainingPlanUser/{id}")
    Object checkTrainingPlanUser(@Path("id") String id, Continuation<? super Resource<CourseIsAddPlanEntity.DataBean>> continuation);

    /**
     * 训练计划购买
     */
    @POST("trainingplanapp/v3/trainingplanuser/trainingPlanCourse/userAddPlan/{id}")
    Object addTrainingPlan(@Path("id") String id, Continuation<? super Resource<CoursePackDetailsEntity.DataBean>> continuation);

    /**
     * 重新加入训练计划
     */
    @POST("trainingplanapp/v3/trainingplanuser/trainingPlanCourse/userReJoinPlan/{id}")
    Object reJoinTrainingPlan(@Path("id") String id, Continuation<? super Resource<Object>> continuation);


    /**
     * 获取公开的视频分享列表
     */
    @POST("user/v3/app/videoShare/list")
    Object getVideoShareList(@Body HashMap<String, Object> map, Continuation<? super Resource<List<VideoShareDetailBean>>> continuation);
    /**
     * 获取自己分享的视频
     */
    @POST("user/v3/app/videoShare/my")
    Object getMyVideoShares(@Body HashMap<String, Object> map, Continuation<? super Resource<List<VideoShareDetailBean>>> continuation);
    /**
     * 删除视频分享
     */
    @POST("user/v3/app/videoShare/delete")
    Object deleteVideoShare(@Body HashMap<String, Object> map, Continuation<? super Resource<Object>> continuation);
    /**
     * 加入运动直播间
     */
    @POST("living/v2/app/room/user/personal/join/{id}")
    Object joinPersonalStudio(@Path("id") String id, Continuation<? super Resource<CooperationPrivateBean>> continuation);

    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL,
     * dropping any path the base URL carries. The relative paths used by most other methods here
     * keep that base path.
     */
    @GET("/api/member/v2/app/points/mamberDailyPointState/{source}")
    Object getDailyPointState(@Path("source") String source, Continuation<? super Resource<Boolean>> continuation);

    /**
     * 添加地址
     */
    @POST("member/v3/app/points/addAddress")
    Object addAddress(@Body RequestBody requestBody, Continuation<? super Resource<Object>> continuation);

    /**
     * 添加会员播报
     */
    @POST("member/v2/app/member/broadcast/add")
    Object addBroadcast(@Body RequestBody requestBody, Continuation<? super Resource<Object>> continuation);
/**
     * 运动首页获取分享成功增加积分接口
     */
    @GET("statistical/v3/statistical/statistical/addPoint")
    Object addStatisticalPoint(Continuation<? super Resource<Object>> continuation);
    /**
     * 运动首页身体数据分享获取当前用户数据
     */
    @POST("statistical/v3/statistical/search/statisticalData")
    Object getStatisticalData(@Body RequestBody body, Continuation<? super Resource<BodyShareBean>> continuation);
    /**
     * 运动首页独家课程数据分享
     */
    @POST("statistical/v3/statistical/search/getStatisticalCourseData")
    Object getStatisticalCourseData( @Body HashMap<String, Object> map, Continuation<? super Resource<CourseShareBean>>  continuation);
    /**
     * 运动首页获取身体体脂数据接口
     */
    @POST("statistical/v3/app/bodyFatDatas")
    Object getBodyFatDatas(@Body RequestBody body, Continuation<? super Resource<BodyLineChartBean>> continuation);
    /**
     * 运动首页获取身体体脂数据接口
     */
    @GET("statistical/v3/app/bodyFatData/{id}")
    Object getBodyFatData(@Path("id") String id, Continuation<? super Resource<HealthyDetailBean>> continuation);
    /**
     * 判断用户的体脂率是否异常
     */
    @POST("statistical/v3/app/bodyFatAbnormal")
    Object getBodyFatAbnormalStatus( Continuation<? super Resource<Object>>  continuation);
    /**
     * 获取基础字典列表
     */
    @GET("app/body/dict/appBaseDict/{type}")
    Object getAppBaseDict(@Path("type") String type, Continuation<? super Resource<ArrayList<HotMusicBean>>> continuation);

    /**
     * 设置用户的体脂率是否正常
     */
    @DELETE("statistical/v3/app/bodyFatAbnormal")
    Object deleteBodyFatAbnormal( Continuation<? super Resource<Object>>  continuation);
    /**
     * 获取用户的体脂率不正常的具体信息
     */
    @GET("statistical/v3/app/bodyFatAbnormal")
    Object getBodyFatAbnormalDetail( Continuation<? super Resource<HealthyDetailBean>>  continuation);

    /**
     * 查询血糖表的最新的血压信息和历史用药信息
     */
    @GET("statistical/v3/app/medical/bloodSugarInfo")
    Object getBloodSugarInfo( Continuation<? super Resource<BloodMessageBean>>  continuation);
    /**
     * 血糖医护保存血压信息接口
     */
    @POST("statistical/v3/app/medical/bloodSugarInfo")
    Object saveBloodSugarInfo(@Body() RequestBody body, Continuation<? super Resource<Object>> continuation);
    /**
     * 查询血糖表的最新的血压信息和历史血压血糖数据
     */
    @POST("statistical/v3/app/medical/bloodSugarDatas")
    Object getBloodSugarDatas(@Body() RequestBody body, Continuation<? super Resource<BloodChatBean>> continuation);
    /**
     * 从字典表获取药名
     */
    @GET("statistical/v3/app/medical/drug/list/{usedType}")
    Object getDrugList(@Path("usedType") int  usedType, Continuation<? super Resource<ArrayList<DrugBean>>> continuationType);
    // 视频通话 接口使用开始
    /**
     * 判断是否可视频通话
     */
    @POST("/api/sns/v3/videoCall/chick")
    Object checkVideoCallAvailability(@Header("userId") String userId, @Body RequestBody requestBody, Continuation<? super Resource<CheckAvailabilityBean>> continuation);

    /**
     *     是否可 接收视频来电
     */
    @POST("/api/sns/v3/videoCall/user/changeEquipment")
    Object changeVideoCallEquipment(@Header("userId") String userId, @Body RequestBody requestBody, Continuation<? super Resource<Object>> continuation);

    /**
     *     获取视频跟换头像列表
     */
    @GET("/api/sns/v3/videoCall/user/equipment")
    Object getVideoCallEquipment(@Header("userId") String userId, Continuation<? super Resource<VideoCallHeadBean>> continuation);

    /**
     *     获取关注列表
     */
    @POST("/api/sns/v3/videoCall/userFriend/getList")
    Object getVideoCallFriends(@Header("userId") String userId, @Body RequestBody requestBody, Continuation<? super Resource<ArrayList<VideoCallFriendBean>>> continuation);

    /**
     * 设置是否 开启对 关注的用户开启 接受视频
     */
    @POST("/api/sns/v3/videoCall/userFriend/changeVideoSwitch")
    Object changeVideoSwitch(@Header("userId") String userId, @Body RequestBody requestBody, Continuation<? super Resource<Object>> continuation);

    // 视频通话 接口使用结束
    /**
     * 获取签名
     */
    @POST("device/v2/base/app/account/getSig")
    Object getSig(@Body RequestBody body, Continuation<? super Resource<SigInfo>> continuation);


    /**
     * 获取私教课程标签
     */
    @GET("living/v2/open/personal/tags")
    Object getPersonalTags(Continuation<? super Resource<ArrayList<GroupTagList.DataBean>>> continuation);


    /**
     * 获取班级列表
     */
    @POST("together/v3/public/course/list")
    Object getTogetherCourseList(@Body RequestBody requestBody, Continuation<? super Resource<ArrayList<CourseTogetherBean>>> continuation);

    /**
     * 加入课程班级
     */
    @POST("together/v3/public/course/room/join")
    Object joinTogetherCourseRoom(@Body RequestBody reqBean, Continuation<? super Resource<AddTogetherCourseBean>> continuation);

    /**
     * 查看回放列表
     */
    @POST("course/v3/app/livingPlayBack/List")
    Object getLivingPlayBackList(Continuation<? super Resource<List<SelectCourseListEntity>>> continuation);
    /**
     * 首页相册部分---上传接口  文件 直接上传
     */
    @POST("oss/v3/app/upload")
    Object uploadOss(@Body OssParam reqBody, Continuation<? super Resource<OssTokenBean>> continuation);
    /**
     * 我的相册  首页获取相册列表数据
     */
    @POST("member/v3/app/albumlib/pic/index")
    Object getAlbumPicGroups(@Body RequestBody reqBody, Continuation<? super Resource<GroupDateBean>> continuation);
    /**
     * 我的相册收藏列表接口
     */
    @POST("member/v3/app/albumlib/my")
    Object getMyAlbumLib(@Body RequestBody reqBody, Continuation<? super Resource<MaterialLibraryBean>> continuation);
    /**
     * 我的相册收藏 取消收藏
     */
    @POST("member/v3/app/albumlib/delete")
    Object deleteAlbumLib(@Body RequestBody reqBody, Continuation<? super Resource<String>> continuation);

    /**
     * 相册类别筛选
     */
    @POST("member/v3/app/albumlib/picList")
    Object getAlbumPicList(@Body RequestBody reqBody, Continuation<? super Resource<MaterialLibraryBean>> continuation);
    /**
     * 获取分类课程列表接口
     */
    @POST("course/v2/app/normal/list")
    Object getNormalCourseList( @Body HashMap<String, Object> map, Continuation<? super Resource<AllCourseListBean>> continuation);
    /**
     * 创建相册任务
     */
    @POST("member/v3/app/albumlib/createTask")
    Object createAlbumTask(@Body() RequestBody body, Continuation<? super Resource<WardrobeTaskBean>> continuation);
    /**
     * 第一步：先获取标签树分类
     * typeSortNos 标签code
     */
    @GET("app/body/v3/category/treeList/{pcode}")
    Object getWardrobeClassifyTree(@Path("pcode") String typeSortNos, Continuation<? super Resource<ArrayList<WardrobeClassifyBean>>> continuation);
    /**
     * 第三步：添加衣橱数据
     */
    @POST("member/v3/app/wardrobe/addPic")
    Object addWardrobePic(@Body() RequestBody body, Continuation<? super Resource<Object>> continuation);
    /**
     * 第四步：删除衣橱数据
     */
    @POST("member/v3/app/wardrobe/deletePic")
    Object deleteWardrobePic(@Body() RequestBody body, Continuation<? super Resource<Object>> continuation);

    /**
     * 第五步：移动衣橱图片数据
     */
    @POST("member/v3/app/wardrobe/movePic")
    Object moveWardrobePic(@Body() RequestBody body, Continuation<? super Resource<Object>> continuation);

    /**
     * 第六步：电子衣橱 下级标签分类列表
     *  */
    @GET("member/v3/app/wardrobe/picList")
    Object getWardrobePics(@Query("catgCode") String catgCode, Continuation<? super Resource<ArrayList<WardrobeBean>>> continuation);

    /**
     * 第七步：电子衣橱 获取生成跟新 获取生成定时任务
     *  */
    @POST("member/v3/app/wardrobe/createTask")
    Object createWardrobeTask(Continuation<? super Resource<WardrobeTaskBean>> continuation);

}
