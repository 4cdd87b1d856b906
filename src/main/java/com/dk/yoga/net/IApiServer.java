/*
 * Declares the app's HTTP API as a Retrofit service interface that the Retrofit library turns into
 * a working client. Each method describes one request: its verb, its path relative to the
 * configured base URL, and how the arguments become query parameters, path segments or a raw
 * request body. Every call returns an RxJava 3 Observable, so nothing goes over the network until
 * a caller subscribes. The response JSON is decoded into the BaseModel wrapper or, for getWxToken
 * only, directly into WxTokenModel. No state is shared between methods, and the interface requires
 * no particular order of calls.
 */
package com.dk.yoga.net;

import cn.tellazo.coach.model.ArticleCommentPageBean;
import cn.tellazo.coach.model.CommunityCategoryPageBean;
import cn.tellazo.coach.model.CommunityDetailPageBean;
import cn.tellazo.coach.model.DaKaPageInfoBean;
import cn.tellazo.coach.model.InviteRuleBean;
import cn.tellazo.coach.model.MemberListPageBean;
import cn.tellazo.coach.model.MyFollowedPostListPageBean;
import cn.tellazo.coach.model.NextVideoArticleInfoBean;
import cn.tellazo.coach.model.PersonPageDetailBean;
import cn.tellazo.coach.model.PostDetailInfoBean;
import cn.tellazo.coach.model.RecommendCommunityBean;
import cn.tellazo.coach.model.RecommendCommunityPageBean;
import cn.tellazo.coach.model.SetSuperiorResp;

import com.dk.yoga.model.AccountBindModel;
import com.dk.yoga.model.AliLoginConfigModel;
import com.dk.yoga.model.AliOssModel;
import com.dk.yoga.model.AllCityModel;
import com.dk.yoga.model.BannersModel;
import com.dk.yoga.model.BaseModel;
import com.dk.yoga.model.BuyVideoModel;
import com.dk.yoga.model.ClassRoomModel;
import com.dk.yoga.model.CoachRestModel;
import com.dk.yoga.model.CommentModel;
import com.dk.yoga.model.CouponsListModel;
import com.dk.yoga.model.CouseCommentModel;
import com.dk.yoga.model.CouseModel;
import com.dk.yoga.model.CouseSubStateListModel;
import com.dk.yoga.model.FansBaseModel;
import com.dk.yoga.model.HomeIconsModel;
import com.dk.yoga.model.HomeVipModel;
import com.dk.yoga.model.MallModel;
import com.dk.yoga.model.MessageSettingConfigModel;
import com.dk.yoga.model.MyInfoModel;
import com.dk.yoga.model.MySupportCardModel;
import com.dk.yoga.model.MyVideoListModel;
import com.dk.yoga.model.PayReluseModel;
import com.dk.yoga.model.PrivateTeacherInfoModel;
import com.dk.yoga.model.ProvincesModel;
import com.dk.yoga.model.SchdulesCouseInfoModel;
import com.dk.yoga.model.SearchCouseModel;
import com.dk.yoga.model.SeatInfoModel;
import com.dk.yoga.model.SendCodeModel;
import com.dk.yoga.model.ShareXcxModel;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.model.SubCouseCompModel;
import com.dk.yoga.model.SubCouseInfoModel;
import com.dk.yoga.model.SubCouseModel;
import com.dk.yoga.model.SubCouseUserListModel;
import com.dk.yoga.model.SupportCardModel;
import com.dk.yoga.model.SwitchConfigModel;
import com.dk.yoga.model.SystemNoticesListModel;
import com.dk.yoga.model.TasteCouseListModel;
import com.dk.yoga.model.TeacherClassInfoModel;
import com.dk.yoga.model.TeacherClassListBaseModel;
import com.dk.yoga.model.TeacherClassListModel;
import com.dk.yoga.model.TeacherTeamModel;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.model.VideoCouseListBaseModel;
import com.dk.yoga.model.VideoCouseListModel;
import com.dk.yoga.model.VideoOrderInfoModel;
import com.dk.yoga.model.WeekSchedulesModel;
import com.dk.yoga.model.WxTokenModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface IApiServer {

    /**
     * 发送验证码
     */
    @GET("mini/account/phone/verify-send")
    Observable<BaseModel<SendCodeModel>> verifySend(@QueryMap Map<String,String> params);

    /**
     * 验证手机号码和验证码
     */
    @POST("mini/account/phone/verify-code")
    Observable<BaseModel<UserInfoModel>> verifyCode(@Body RequestBody params);

    /**
     * 微信注册
     */
    @GET("mini/account/app-wx-register")
    Observable<BaseModel<UserInfoModel>> wxRregister(@QueryMap Map<String,String> params);

    /**
     * session
     */
    @GET
    Observable<WxTokenModel> getWxToken(@Url String url);

    /**
     * get-app-id-token
     */
    @GET("cms/common/get/android-ios-token")
    Observable<BaseModel<AliOssModel>> getAliOssConfig();

    /**
     * app-ali-register
     */
    @GET("mini/account/app-ali-register")
    Observable<BaseModel<UserInfoModel>> aLiRregister(@QueryMap Map<String,String> params);

    /**
     * login out账号
     */
    @GET("mini/mine/log-out")
    Observable<BaseModel<String>> loginOut(@QueryMap Map<String,String> params);

    /**
     * 账号注册
     */
    @POST("mini/account/register")
    Observable<BaseModel<UserInfoModel>> accountRegister(@Body RequestBody params);
    /**
     * dayOfSchedules
     */
    @GET("mini/course/day-of-schedules")
    Observable<BaseModel<List<CouseModel>>> dayOfSchedulesList(@QueryMap Map<String,String> params);
    /**
     * 私教排课列表
     */
    @GET("mini/course/private-of-schedules")
    Observable<BaseModel<List<TeacherTeamModel>>> dayOfSchedulesPrivateList(@QueryMap Map<String,String> params);
    /**
     *首页推荐接口
     */
    @GET("mini/course/recommend")
    Observable<BaseModel<List<CouseModel>>> toDayRecommendCouse(@QueryMap Map<String,String> params);
    /**
     * weekSchedules
     */
    @GET("mini/course/week-of-schedules")
    Observable<BaseModel<WeekSchedulesModel>> weekSchedules(@QueryMap Map<String,String> params);
    /**
     * schdulesCouseInfo
     */
    @GET("mini/course/{schedulesUuid}")
    Observable<BaseModel<SchdulesCouseInfoModel>> schdulesCouseInfo(@Path("schedulesUuid") String schedulesUuid);
    /**
     * 请假列表
     */
    @GET("mini/course/staff-wr")
    Observable<BaseModel<List<CoachRestModel>>> staffWr(@QueryMap Map<String,String> params);
    /**
     * 预约用户列表
     */
    @GET("mini/course/user-list/{schedulesUuid}")
    Observable<BaseModel<List<SubCouseUserListModel>>> subCouseUserList(@Path("schedulesUuid") String schedulesUuid);
    /**
     * 课程评论列表
     */
    @GET("mini/course/comment-list")
    Observable<BaseModel<CommentModel>> commentList(@QueryMap Map<String,String> params);
    /**
     * 老师列表
     */
    @GET("mini/teachers")
    Observable<BaseModel<List<TeacherTeamModel>>> teacherTeamList(@QueryMap Map<String,String> params);
    /**
     * 支持的卡种
     */
    @GET("mini/course/support-card")
    Observable<BaseModel<List<SupportCardModel>>> supportCard(@QueryMap Map<String,String> params);
    /**
     * 约课
     */
    @POST("mini/course/appoint")
    Observable<BaseModel<SubCouseModel>> subCouse(@Body RequestBody params);
    /**
     * 预约的课程
     */
    @GET("mini/mine/appointments")
    Observable<BaseModel<List<CouseSubStateListModel>>> subCouseList(@QueryMap Map<String,String> params);
    /**
     * 取消排队
     */
    @POST("mini/course/cancel-line")
    Observable<BaseModel> cancleSort(@Body RequestBody params);
    /**
     * 取消预约
     */
    @PUT("mini/course/cancel-subscribe/{subscribeUuid}")
    Observable<BaseModel> cancleSub(@Path("subscribeUuid") String subscribeUuid);
    /**
     * 首页快捷图标
     */
    @GET("mini/shortcut-icons")
    Observable<BaseModel<List<HomeIconsModel>>> getHomeIcons();
    /**
     *指定店铺发通知列表
     */
    @GET("mini/notices/{storeUuid}")
    Observable<BaseModel<List<SystemNoticesListModel>>> systemNoticeList(@Path("storeUuid") String storeUuid);
    /**
     *广播通知
     */
    @GET("mini/notices/cms")
    Observable<BaseModel<List<SystemNoticesListModel>>> getSystemNoticesList();
    /**
     * 通知详情
     */
    @GET("mini/notices/detail/{uuid}")
    Observable<BaseModel<SystemNoticesListModel>> getSystemNoticeInfo(@Path(value = "uuid") String uuid);
    /**
     * 通知标记已读
     */
    @PUT("mini/notices/{uuid}")
    Observable<BaseModel> readNotice(@Path(value = "uuid") String uuid);
    /**
     * 发送验证码
     */
    @GET("mini/account/phone/normal-send")
    Observable<BaseModel<SendCodeModel>> sendCode(@QueryMap Map<String,String> params);
    /**
     * 修改手机-原手机号发送验证码
     */
    @GET("mini/mine/phone/normal-send")
    Observable<BaseModel<SendCodeModel>> sendOrgPhoneCode(@QueryMap Map<String,String> params);
    /**
     * 修改手机-原手机号校验验证码
     */
    @POST("mini/mine/phone/verify-code")
    Observable<BaseModel> verifyOgrPhoneCode(@Body RequestBody params);
    /**
     * 修改手机-新手机号发送验证码
     */
    @GET("mini/mine/new-phone/normal-send")
    Observable<BaseModel<SendCodeModel>> sendNewPhoneCode(@QueryMap Map<String,String> params);
    /**
     * 修改手机-新手机号校验验证码
     */
    @POST("mini/mine/new-phone/verify-code")
    Observable<BaseModel> verifyNewPhoneCode(@Body RequestBody params);
    /**
     * 选择场地
     */
    @GET("mini/course/seat-info")
    Observable<BaseModel<SeatInfoModel>> seatInfo(@QueryMap Map<String,String> params);
    /**
     * 选择场地
     */
    @POST("mini/course/seat-select")
    Observable<BaseModel> selectSeat(@Body RequestBody params);
    /**
     * querySubCouseInfo
     */
    @GET("mini/mine/appointments/{uuid}")
    Observable<BaseModel<SubCouseInfoModel>> subCouseInfo(@Path(value = "uuid") String uuid);
    /**
     * 个人信息
     */
    @GET("mini/account/userInfo")
    Observable<BaseModel<MyInfoModel>> mine();
    /**
     * 签到
     */
    @PUT("mini/mine/appointments/sign/{uuid}")
    Observable<BaseModel> mineSign(@Path("uuid") String uuid);
    /**
     * 签到
     */
    @PUT("mini/mine/appointments/sign/{uuid}")
    Observable<BaseModel> couseSigin(@Path("uuid") String uuid);
    /**
     *  预约信息-checkout
     */
    @GET("mini/course/appoint-info/{schedulesUuid}")
    Observable<BaseModel<SubCouseCompModel>> appointInfo(@Path(value = "schedulesUuid") String schedulesUuid,@QueryMap Map<String,String> params);
    /**
     *  试听课程预约信息-checkout
     */
    @GET("mini/course/free-appoint-info/{courseUuid}")
    Observable<BaseModel<SubCouseCompModel>> freeAppointInfo(@Path(value = "courseUuid") String courseUuid,@QueryMap Map<String,String> params);
    /**
     *  课后评论
     */
    @POST("mini/mine/appointments/comments/{subscribe_uuid}")
    Observable<BaseModel> commentCouse(@Path(value = "subscribe_uuid") String subscribe_uuid, @Body RequestBody params);
    /**
     *  课后评论查询
     */
    @GET("mini/mine/appointments/comments/{subscribe_uuid}")
    Observable<BaseModel<CouseCommentModel>> queryCouseComment(@Path(value = "subscribe_uuid")  String uuid);
    /**
     *  modify用户信息
     */
    @POST("mini/account/updateUserInfo")
    Observable<BaseModel<String>> savePersonInfo(@Body RequestBody params);
    /**
     *  配置信息
     */
    @GET("biz/yoga-setting")
    Observable<BaseModel<MallModel>> mallConfig();
    /**
     *  区县地址列表
     */
    @GET("mini/locations/county-list")
    Observable<BaseModel<List<String>>> addressList(@QueryMap Map<String,String> params);
    /**
     *  反馈建议
     */
    @POST("mini/mine/user-feedback")
    Observable<BaseModel> feedBack(@Body RequestBody params);
    /**
     *  绑定微信
     */
    @GET("mini/mine/app-wx-binding")
    Observable<BaseModel> bindWx(@QueryMap Map<String,String> params);
    /**
     *  绑定支付宝
     */
    @GET("mini/mine/app-ali-binding")
    Observable<BaseModel> bindAli(@QueryMap Map<String,String> params);
    /**
     *  绑定邀请者
     */
    @GET("mini/mine/verify/is-there-superior")
    Observable<BaseModel> bindInvite(@QueryMap Map<String,String> params);
    /**
     *  账号绑定信息
     */
    @GET("mini/mine/account")
    Observable<BaseModel<AccountBindModel>> accountBindInfo();
    /**
     *  解绑第三方账号
     */
    @DELETE("mini/mine/app-binding")
    Observable<BaseModel<String>> unBindThirdParty(@QueryMap Map<String,String> params);
    /**
     *  当前登录用户签约的店铺列表
     */
    @GET("mini/stores/place")
    Observable<BaseModel<List<StoreItemModel>>> getCityStore(@QueryMap Map<String,String> params);
    /**
     *  注销用户
     */
    @PUT("store/user/user-delete")
    Observable<BaseModel<String>> deleteUser(@QueryMap Map<String,String> params);
    /**
     *  轮播图
     */
    @GET("mini/banners")
    Observable<BaseModel<List<BannersModel>>> getBanners(@QueryMap Map<String,String> params);
    /**
     *  推荐店铺
     */
    @GET("mini/best-store")
    Observable<BaseModel<StoreItemModel>> getRecommendStore(@QueryMap Map<String,String> params);
    /**
     *  关于我们
     */
    @GET("mini/mine/about-us")
    Observable<BaseModel<String>> aboutLaja();

    /**
     * 我的视频
     */
    @GET("mini/mine/videos")
    Observable<BaseModel<MyVideoListModel>> myVideoList(@QueryMap Map<String,String> params);

    /**
     * 我的视频订单
     */
    @GET("mini/mine/video-orders")
    Observable<BaseModel<List<VideoOrderInfoModel>>> myVideoOrderList(@QueryMap Map<String,String> params);

    /**
     * 视频订单详情
     */
    @GET("mini/mine/video-orders/{uuid}")
    Observable<BaseModel<VideoOrderInfoModel>> myVideoOrderInfo(@Path(value = "uuid") String uuid);

    /**
     * 我的优惠券
     */
    @POST("mini/coupons/received-coupons")
    Observable<BaseModel<List<CouponsListModel>>> getCouponsList(@Body RequestBody params);

    /**
     * 领取的优惠券
     */
    @POST("mini/coupons/received-coupons")
    Observable<BaseModel<List<CouseModel>>> pullDownCoupons(@Body RequestBody params);
    /**
     * 省份列表
     */
    @GET("mini/locations/provinces")
    Observable<BaseModel<List<ProvincesModel>>> provincesList();
    /**
     * 全部城市
     */
    @GET("mini/all-cities")
    Observable<BaseModel<List<AllCityModel>>> allCity();
    /**
     * 系统消息
     */
    @GET("mini/notices/broadcast")
    Observable<BaseModel<SystemNoticesListModel>> getHomeSystemNoticeList();
    /**
     * 店铺广播消息
     */
    @GET("mini/notices/broadcast/{storeUuid}")
    Observable<BaseModel<SystemNoticesListModel>> getHomeStoreNoticeList(@Path(value = "storeUuid") String storeUuid);
    /**
     * 消息提醒设置
     */
    @GET("mini/mine/remind-config")
    Observable<BaseModel<MessageSettingConfigModel>> remindConfig();
    /**
     * 消息提醒设置
     */
    @PUT("mini/mine/remind-config/course-remind")
    Observable<BaseModel> couseNoticeSetting(@QueryMap Map<String,String> params);
    /**
     * 消息提醒设置
     */
    @PUT("mini/mine/remind-config/user-remind")
    Observable<BaseModel> userNoticeSetting(@QueryMap Map<String,String> params);
    /**
     * 视频支付结果
     */
    @GET("mini/video/store-video-pay-success")
    Observable<BaseModel<PayReluseModel>> queryBuy(@QueryMap Map<String,String> params);
    /**
     * 班级列表
     */
    @POST("mini/class/store-class-list")
    Observable<BaseModel<TeacherClassListBaseModel>> teacherClassList(@Body RequestBody params);
    /**
     *class-info
     */
    @POST("mini/class/store-class-detail")
    Observable<BaseModel<TeacherClassInfoModel>> teacherClassInfo(@Body RequestBody params);
    /**
     *  sign up
     */
    @POST("mini/class/store-class-apply")
    Observable<BaseModel<String>> postBaoM(@Body RequestBody params);
    /**
     * 班级报名弹窗
     */
    @POST("mini/class/store-class-apply-pop")
    Observable<BaseModel<MySupportCardModel>> applyPop(@Body RequestBody params);
    /**
     * 用户进行中的卡
     */
    @POST("mini/center/user-card-doing-list")
    Observable<BaseModel<List<MySupportCardModel>>> userCardDoing(@Body RequestBody params);
    /**
     *店铺体验课程
     */
    @GET("mini/stores/{uuid}/taste-courses")
    Observable<BaseModel<List<TasteCouseListModel>>> storesTasteCouse(@Path(value = "uuid") String uuid);
    /**
     *首页classes
     */
    @GET("mini/stores/{uuid}/classes")
    Observable<BaseModel<List<TeacherClassListModel>>> storesClass(@Path(value = "uuid") String uuid);
    /**
     *店铺详情
     */
    @GET("mini/stores/{uuid}")
    Observable<BaseModel<StoreItemModel>> storesInfo(@Path(value = "uuid") String uuid,@QueryMap Map<String,String> params);
    /**
     *店铺访问记录
     */
    @GET("mini/stores/{uuid}")
    Observable<BaseModel> storeCreateRecord(@Path(value = "uuid") String uuid);
    /**
     *首页私课老师
     */
    @GET("mini/course/private-info/{staffUuid}")
    Observable<BaseModel<PrivateTeacherInfoModel>> privateTeacherInfo(@Path(value = "staffUuid") String staffUuid,@QueryMap Map<String,String> params);
    /**
     * 视频
     */
    @POST("mini/video/store-video-list")
    Observable<BaseModel<VideoCouseListBaseModel>> videoCouseList(@Body RequestBody params);
    /**
     * 视频--详情
     */
    @POST("mini/video/store-video-detail")
    Observable<BaseModel<VideoCouseListModel>> videoDetail(@Body RequestBody params);
    /**
     * 视频-支付
     */
    @POST("mini/video/store-video-pay")
    Observable<BaseModel<BuyVideoModel>> videoPay(@Body RequestBody params);

    /**
     * 视频-播放
     */
    @POST("mini/video/store-video-play")
    Observable<BaseModel> videoPlay(@Body RequestBody params);
    /**
     * 线下课程getCoacheCouseInfo
     */
    @GET("mini/course/private-course-info/{courseUuid}")
    Observable<BaseModel<SchdulesCouseInfoModel>> cocheCouseInfo(@Path(value = "courseUuid") String uuid);
    /**
     * 搜索课程
     */
    @GET("mini/course/search")
    Observable<BaseModel<List<SearchCouseModel>>> searchCouse(@QueryMap Map<String,String> params);
    /**
     * 私教预约
     */
    @POST("mini/course/private-appoint")
    Observable<BaseModel<SubCouseModel>> privateAppoint(@Body RequestBody params);
    /**
     * store 列表
     */
    @GET("mini/stores/list")
    Observable<BaseModel<List<StoreItemModel>>> searchStoresList(@QueryMap Map<String,String> params);
    /**
     * 团队老师列表
     */
    @GET("mini/stores/teachers")
    Observable<BaseModel<List<TeacherTeamModel>>> storesTeachers(@QueryMap Map<String,String> params);
    /**
     *  课程教室
     */
    @GET("mini/course/course-classrooms")
    Observable<BaseModel<List<ClassRoomModel>>> classrooms(@QueryMap Map<String,String> params);
    /**
     *  store 推荐 轮播
     */
    @GET("mini/course/banners/{store_uuid}")
    Observable<BaseModel<List<BannersModel>>> storesBanners(@Path(value = "store_uuid") String uuid);
    /**
     *  会员卡列表
     */
    @POST("mini/center/commodity-cards")
    Observable<BaseModel<HomeVipModel>> homeVipCards(@Body RequestBody params);
    /**
     * 我的关注
     */
    @GET("mini/mine/focus-list")
    Observable<BaseModel<FansBaseModel>> myFocus(@QueryMap Map<String,String> params);
    /**
     * 解除关注
     */
    @DELETE("mini/mine/focus-list/{uuid}")
    Observable<BaseModel> cancleFocuse(@Path(value = "uuid") String uuid);
    /**
     * 我的粉丝
     */
    @GET("mini/mine/fans")
    Observable<BaseModel<FansBaseModel>> myFnas(@QueryMap Map<String,String> params);
    /**
     * 关注
     */
    @PUT("mini/mine/focus-list/{uuid}")
    Observable<BaseModel> focusUser(@Path(value = "uuid") String uuid);
    /**
     * 收藏课程
     */
    @POST("mini/course/collect")
    Observable<BaseModel> collect(@Body RequestBody params);
    /**
     * 收藏
     */
    @POST("mini/collection/user-collection-click")
    Observable<BaseModel> collection(@Body RequestBody params);
    /**
     * 私教老师推荐课程
     */
    @GET("mini/course/private-course-list")
    Observable<BaseModel<List<CouseModel>>> privateTeacherRecommentCouse(@QueryMap Map<String,String> params);
    /**
     * isApply
     */
    @GET("mini/taste/course-is-apply/{courseUuid}")
    Observable<BaseModel<String>> isApply(@Path(value = "courseUuid") String uuid);
    /**
     * 班级报名用户列表
     */
    @POST("mini/class/store-class-user-list")
    Observable<BaseModel<List<SubCouseUserListModel>>> signUpUser(@Body RequestBody params);

    @GET("mini/account/user-body-img/{storeUuid}")
    Observable<BaseModel<String>> getDaKaBackground(@Path(value = "storeUuid") String uuid,@Query(value = "temp") String temp);

    /**
     * Uses the same storeUuid placeholder as getDaKaBackground but sends no query parameters. The
     * reply body is decoded into DaKaPageInfoBean inside BaseModel. As with every method here, the
     * Observable emits one item and then completes. A non-2xx status or an I/O failure reaches the
     * subscriber through onError instead of producing an item.
     */
    @GET("mini/account/user-body-data/{storeUuid}")
    Observable<BaseModel<DaKaPageInfoBean>> getDaKaData(@Path(value = "storeUuid") String uuid);

    /**
     * Substitutes key into the last path segment. Because the placeholder is not marked encoded,
     * Retrofit percent-escapes reserved characters, including a slash. For example, key "a/b" is
     * sent as mini/config/share-link/a%2Fb, which stays a single segment rather than adding a path
     * level. The decoded ShareXcxModel arrives wrapped in BaseModel.
     */
    @GET("mini/config/share-link/{key}")
    Observable<BaseModel<ShareXcxModel>> createShare(@Path(value = "key") String key);


    /**
     * 隐藏开关配置
     */
    @GET("mini/config/hidden-switch")
    Observable<BaseModel<SwitchConfigModel>> switchConfig(@QueryMap Map<String, String> map);

    /**
     * invite  rule
     */
    @GET("mini/config/agreements")
    Observable<BaseModel<InviteRuleBean>> getInviteRuleDetail(@QueryMap Map<String, String> params);

    /**
     * 支付宝登录配置
     */
    @GET("mini/account/get/ali-auth-sign")
    Observable<BaseModel<AliLoginConfigModel>> aliLoginConfg();

    /**
     * 社区列表
     */
    @POST("mini/community/listPage")
    Observable<BaseModel<RecommendCommunityPageBean>> communityList(@Body RequestBody params);

    /**
     * 获取社区详情
     */
    @GET("mini/community/{uuid}")
    Observable<BaseModel<CommunityDetailPageBean>> getCommunityDetail(@Path(value = "uuid") String uuid);

    /**
     * 添加社区
     */
    @POST("mini/community/add")
    Observable<BaseModel<String>> createCommunity(@Body RequestBody params);

    /**
     * 编辑社区
     */
    @POST("mini/community/update")
    Observable<BaseModel<String>> updateCommunity(@Body RequestBody params);


    /**
     * 删除社区
     */
    @DELETE("mini/community/{uuid}")
    Observable<BaseModel<String>> deleteCommunity(@Path(value = "uuid") String uuid);

    /**
     * 获取最近发过的标签
     */
    @POST("mini/community/listUserPostTopic")
    Observable<BaseModel<ArrayList<RecommendCommunityBean>>> getLastPostTopic();

    /**
     * 获取社区类型列表
     */
    @POST("mini/communityCategory/listPage")
    Observable<BaseModel<CommunityCategoryPageBean>> communityCategoryList(@Body RequestBody params);

    /**
     * 社区加入/取消加入
     */
    @GET("mini/community/join")
    Observable<BaseModel<String>> changeJoinStatus(@QueryMap Map<String, String> params);
    /**
     * 获取社区类型详情
     */
    @GET("mini/communityCategory/{uuid}")
    Observable<BaseModel<CommunityCategoryPageBean>> getCommunityTypeDetail(@Path(value = "uuid") String uuid);

    /**
     * 获取社区人员列表
     */
    @POST("mini/communityMember/listPage")
    Observable<BaseModel<MemberListPageBean>> getCommunityMemberList(@Body RequestBody params);

    /**
     * 获取个人主页信息
     */
    @GET("mini/communityMember/{uuid}")
    Observable<BaseModel<PersonPageDetailBean>> getPersonPageInfo(@Path(value = "uuid") String uuid);

    /**
     * 获取当前用户主页信息
     */
    @GET("mini/account/userInfo")
    Observable<BaseModel<PersonPageDetailBean>> getPersonInfo();

    /**
     * 粉丝列表
     */
    @POST("mini/userFocus/myFans/{uuid}")
    Observable<BaseModel<MemberListPageBean>> getFansList(@Path(value = "uuid") String uuid, @Body RequestBody params);

    /**
     * 关注列表
     */
    @POST("mini/userFocus/myFocus/{uuid}")
    Observable<BaseModel<MemberListPageBean>> getFocusList(@Path(value = "uuid") String uuid, @Body RequestBody params);

    /**
     * 删除成员
     */
    @DELETE("mini/communityMember/{uuid}")
    Observable<BaseModel<String>> deleteMember(@Path(value = "uuid") String uuid);

    /**
     * 校验是否存在上级
     */
    @GET("mini/mine/verify/is-there-superior")
    Observable<BaseModel<SetSuperiorResp>> checkSuperior(@QueryMap Map<String,String> params);

    /**
     * 创建文章
     */
    @POST("mini/communityPost/add")
    Observable<BaseModel<String>> createArticle(@Body RequestBody params);

    /**
     * 社区文章列表
     */
    @POST("mini/communityPost/listPage")
    Observable<BaseModel<MyFollowedPostListPageBean>> getPostList(@Body RequestBody params);

    /**
     * 我关注的文章列表
     */
    @POST("mini/communityPost/listMyFocusPage")
    Observable<BaseModel<MyFollowedPostListPageBean>> getMyFollowedPostList(@Body RequestBody params);

    /**
     * 关注/取消关注用户
     */
    @POST("mini/userFocus/focus")
    Observable<BaseModel<String>> changeFollowStatus(@Body RequestBody params );

    /**
     * 文章点赞/取消
     */
    @GET("mini/communityPost/like/{uuid}")
    Observable<BaseModel<String>> likeArticle(@Path(value = "uuid") String uuid);

    /**
     * 文章踩/取消
     */
    @GET("mini/communityPost/dis/like/{uuid}")
    Observable<BaseModel<String>> dislikeArticle(@Path(value = "uuid") String uuid);

    /**
     * 文章置顶
     */
    @GET("mini/communityPost/top/{uuid}")
    Observable<BaseModel<String>> articleTopStatus(@Path(value = "uuid") String uuid);

    /**
     * 文章取消置顶
     */
    @GET("mini/communityPost/dis/top/{uuid}")
    Observable<BaseModel<String>> articleDisTopStatus(@Path(value = "uuid") String uuid);

    /**
     * 文章置精华
     */
    @GET("mini/communityPost/essence/{uuid}")
    Observable<BaseModel<String>> articleEssenceStatus(@Path(value = "uuid") String uuid);

    /**
     * 文章取消精华
     */
    @GET("mini/communityPost/dis/essence/{uuid}")
    Observable<BaseModel<String>> articleDisEssenceStatus(@Path(value = "uuid") String uuid);

    /**
     * 删除文章
     */
    @DELETE("mini/communityPost/{uuid}")
    Observable<BaseModel<String>> deleteArticle(@Path(value = "uuid") String uuid);

    /**
     * 文章详情
     */
    @GET("mini/communityPost/{uuid}")
    Observable<BaseModel<PostDetailInfoBean>> articleDetail(@Path(value = "uuid") String uuid);

    /**
     * 文章评论
     */
    @POST("mini/communityPostComment/add")
    Observable<BaseModel<String>> addArticleComment(@Body RequestBody params);

    /**
     * 文章评论/回复列表
     */
    @POST("mini/communityPostComment/listPage")
    Observable<BaseModel<ArticleCommentPageBean>> articleCommentList(@Body RequestBody params);

    /**
     * 评论点赞/取消
     */
    @GET("mini/communityPostComment/like/{uuid}")
    Observable<BaseModel<String>> likeComment(@Path(value = "uuid") String uuid);

    /**
     * 评论踩/取消
     */
    @GET("mini/communityPostComment/disLike/{uuid}")
    Observable<BaseModel<String>> dislikeComment(@Path(value = "uuid") String uuid);

    /**
     * 删除评论
     */
    @DELETE("mini/communityPostComment/{uuid}")
    Observable<BaseModel<String>> deleteComment(@Path(value = "uuid") String uuid);

    /**
     * 获取下一篇文章
     */
    @GET("mini/communityPostMedia/nextVideo/{count}")
    Observable<BaseModel<NextVideoArticleInfoBean>> nextVideoArticleDetail(@Path(value = "count") String count);

    /**
     * 举报社区/文章/评论列表
     */
    @POST("mini/communityReport/add")
    Observable<BaseModel<String>> addReport(@Body RequestBody params);

    /**
     * 我发表的社区
     */
    @POST("mini/community/listUserPage")
    Observable<BaseModel<RecommendCommunityPageBean>> myCommunityList(@Body RequestBody params);

    /**
     * 获取推广二维码
     */
    @GET("mini/community/h5Link")
    Observable<BaseModel<String>> getQRCodeUrl();

}
