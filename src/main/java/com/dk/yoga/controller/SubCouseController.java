/*
 * Builds and sends the requests behind course booking: banners, day and week schedules, course
 * details, sign-up, cancelling, favourites, comments, payment cards, seats, private coaches and
 * classrooms. Each method puts its parameters into a Map, into a business object sent through
 * createRequest, or into a bean converted with bean2Map, then calls the matching getHttpService()
 * method with subscribeOn(Schedulers.io()); all but weekSchedules also observe on the main thread.
 * Most results pass through the inherited transformer, while cancleSub, cancleSort and collect
 * return the raw BaseModel and call checkModel in doOnNext. The methods keep no fields of their
 * own, so each call builds its request from its arguments and the values read from MMKVManager.
 */
package com.dk.yoga.controller;

import android.text.TextUtils;

import com.dk.yoga.bo.PageSizeBO;
import com.dk.yoga.bo.PrivateAppointCourseBO;
import com.dk.yoga.bo.SelectSeatBO;
import com.dk.yoga.bo.SubCouseBO;
import com.dk.yoga.bo.UUIDBO;
import com.dk.yoga.model.BannersModel;
import com.dk.yoga.model.BaseModel;
import com.dk.yoga.model.ClassRoomModel;
import com.dk.yoga.model.CoachRestModel;
import com.dk.yoga.model.CommentModel;
import com.dk.yoga.model.CouseModel;
import com.dk.yoga.model.TeacherTeamModel;
import com.dk.yoga.model.PrivateTeacherInfoModel;
import com.dk.yoga.model.SchdulesCouseInfoModel;
import com.dk.yoga.model.SeatInfoModel;
import com.dk.yoga.model.SubCouseCompModel;
import com.dk.yoga.model.SubCouseModel;
import com.dk.yoga.model.SubCouseUserListModel;
import com.dk.yoga.model.SupportCardModel;
import com.dk.yoga.model.WeekSchedulesModel;
import com.dk.yoga.net.IpiServiceHelper;
import com.dk.yoga.util.DateUtils;
import com.dk.yoga.util.MMKVManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 约课功能相关
 */
public class SubCouseController extends PublicController {

   // 轮播图
   public Observable<List<BannersModel>> storesBanners(String store_uuid) {
     return getHttpService().storesBanners(store_uuid)
       .subscribeOn(Schedulers.io())
       .observeOn(AndroidSchedulers.mainThread())
       .compose(this::transformer);
   }

 // 获取推荐课程
   public Observable<List<CouseModel>> recommendCouse(String date, String couse_type, String store_uuid) {
     Map<String, String> map = new HashMap<>();
     // The date's year is prepended and all dots are replaced, so a date given as MM.dd is sent
     // as yyyy-MM-dd.
     map.put("date", (DateUtils.getYearOfMonthDay(date) + "." + date).replace(".", "-"));
     map.put("store_uuid", store_uuid);
     // couse_type is sent as the caller gives it, so the caller picks which kind of course the
     // schedule list holds.
     map.put("type", couse_type);
     return getHttpService().dayOfSchedulesList(map)
       .subscribeOn(Schedulers.io())
       .observeOn(AndroidSchedulers.mainThread())
       .compose(this::transformer);
   }

   // 获取非预约私教课程
   public Observable<List<TeacherTeamModel>> freePrivateCouse(String date, String store_uuid) {
     Map<String, String> map = new HashMap<>();
     // Uses the same MM.dd to yyyy-MM-dd conversion as recommendCouse, but the type is fixed at
     // "3" here and never comes from the caller.
     map.put("date", (DateUtils.getYearOfMonthDay(date) + "." + date).replace(".", "-"));
     map.put("store_uuid", store_uuid);
     map.put("type", "3");
     return getHttpService().dayOfSchedulesPrivateList(map)
       .subscribeOn(Schedulers.io())
       .observeOn(AndroidSchedulers.mainThread())
       .compose(this::transformer);
   }

     // 约课首页周课程表
  public Observable<WeekSchedulesModel> weekSchedules(int first_day, String store_uuid) {
    Map<String, String> map = new HashMap<>();
    // The int is turned into its decimal text with + "", so a first_day of 0 is sent as "0".
    map.put("week", first_day + "");
    map.put("store_uuid", store_uuid);
    // There is no observeOn here, so results reach the subscriber on whatever thread the request
    // emits on, not on the main thread as in the other methods.
    return getHttpService().weekSchedules(map)
      .subscribeOn(Schedulers.io())
      .compose(this::transformer);
  }

  // 课程详情信息
  public Observable<SchdulesCouseInfoModel> schdulesCouseInfo(String uuid) {
    return getHttpService().schdulesCouseInfo(uuid)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);
  }

  // 取消预约课程
  public Observable<BaseModel> cancleSub(String uuid) {
    // The response is not passed through transformer, so the subscriber gets the whole BaseModel;
    // checkModel runs on each response before it is passed on.
    return getHttpService().cancleSub(uuid)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(model -> IpiServiceHelper.getInstance().checkModel(model));
  }

  // 取消候补
  public Observable<BaseModel> cancleSort(String uuid) {
    // Only subscribe_uuid is set on the UUIDBO, so the request body names the waiting-list entry
    // and nothing else.
    return getHttpService().cancleSort(createRequest(UUIDBO.builder().subscribe_uuid(uuid).build()))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(model -> IpiServiceHelper.getInstance().checkModel(model));
  }

  // 课程收藏
  public Observable<BaseModel> collect(String course_uuid, String schedules_uuid) {
    // Both the course uuid and the schedule uuid go into one UUIDBO, and the raw BaseModel is
    // returned after checkModel, as in the cancel calls.
    return getHttpService().collect(createRequest(UUIDBO.builder().course_uuid(course_uuid).schedules_uuid(schedules_uuid).build()))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(model -> IpiServiceHelper.getInstance().checkModel(model));
  }

  // 课程预约列表信息
  public Observable<List<SubCouseUserListModel>> subCouseUserList(String uuid) {
    return getHttpService().subCouseUserList(uuid)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);
  }

  // 报名
  public Observable<List<SubCouseUserListModel>> signUpUser(String uuid, String store_uuid) {
    // The user uuid is read from the stored user info at call time, so the user info must already
    // be saved in MMKVManager before this is called.
    UUIDBO bo = UUIDBO.builder().user_uuid(MMKVManager.getUserInfo().getUser_uuid()).uuid(uuid).store_uuid(store_uuid).build();
    return getHttpService().signUpUser(createRequest(bo))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);
  }

  // 获取评论列表信息
  public Observable<CommentModel> commentList(int type, String uuid, String course_type, String store_uuid, int index, String staff_uuid) {
    // Uses a fixed page size of 20; callers that need another size call the seven-argument
    // overload.
    return commentList(type, uuid, course_type, store_uuid, index, 20, staff_uuid);
  }

  // 获取评论列表信息
  public Observable<CommentModel> commentList(int type, String uuid, String course_type, String store_uuid, int index, int page_size, String staff_uuid) {
    PageSizeBO bo = PageSizeBO.builder().page_index(index).page_size(page_size).build();
    // Paging values are turned into the request map first, and the filters below are added to that
    // same map.
    Map<String, String> requestData = bean2Map(bo);
    // type picks which key gets uuid: 1 sends it as schedules_uuid and 2 sends it as staff_uuid.
    // Any other value sends neither, so only paging and the optional filters go out.
    if (type == 1) {
      requestData.put("schedules_uuid", uuid);
    } else if (type == 2){
      requestData.put("staff_uuid", uuid);
    }

    // course_type and store_uuid are added only when they are not null or empty. For example, type
    // 2 with a null course_type and a set store_uuid sends the paging fields, staff_uuid and
    // store_uuid.
    if (!TextUtils.isEmpty(course_type)) {
      requestData.put("course_type", course_type);
    }

    if (!TextUtils.isEmpty(store_uuid)) {
      requestData.put("store_uuid", store_uuid);
    }
    return getHttpService().commentList(requestData)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);
  }

  // 约课信息
  public Observable<SubCouseCompModel> appointInfo(String uuid, String store_uuid) {
    UUIDBO bo = UUIDBO.builder().store_uuid(store_uuid).build();
    // Only store_uuid is set on the bean, so the map sent with uuid holds that one field.
    return getHttpService().appointInfo(uuid, bean2Map(bo))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);
  }

  // 约课支持的卡片
  public Observable<List<SupportCardModel>> supportCard(String course_uuid, String date, String time, String store_uuid) {
    // A null or empty time becomes midnight, so start_date is always the date followed by a space
    // and a time of day.
    if (TextUtils.isEmpty(time)) {
      time = "00:00:00";
    }
    Map<String, String> requestData = new HashMap<>();
    requestData.put("course_uuid", course_uuid);
    requestData.put("start_date", date + " " + time);
    // app_type is fixed at "1" for every call and never comes from the caller.
    requestData.put("app_type", "1");
    requestData.put("store_uuid", store_uuid);
    return getHttpService().supportCard(requestData)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);
  }

  // 课程预约
  public Observable<SubCouseModel> subCouse(String remark, String uuid, String card_uuid, String store_uuid) {
    // The schedule uuid is sent as schedules_uuid and the chosen card as user_card_uuid, together
    // with the remark and the store.
    SubCouseBO bo = SubCouseBO.builder().remark(remark).store_uuid(store_uuid).schedules_uuid(uuid).user_card_uuid(card_uuid).build();
    return getHttpService().subCouse(createRequest(bo))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);
  }

  // 获取推荐课程
    public Observable<List<CouseModel>> toDayRecommendCouse(String store_uuid) {
      Map<String, String> map = new HashMap<>();
      // Only the store is sent, so this call passes no date, unlike recommendCouse.
      map.put("store_uuid", store_uuid);
      return getHttpService().toDayRecommendCouse(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(this::transformer);
    }

  // 获取座位信息
  public Observable<SeatInfoModel> seatInfo(String classroom_uuid, String schedules_uuid) {
    Map<String, String> requestData = new HashMap<>();
    requestData.put("classroom_uuid", classroom_uuid);
    requestData.put("schedules_uuid", schedules_uuid);

    return getHttpService().seatInfo(requestData)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);
  }

  // 选择座位
  public Observable<BaseModel> selectSeat(String seat, String subscribe_uuid) {
    Map<String, String> requestData = new HashMap<>();
    SelectSeatBO bo = SelectSeatBO.builder().seat(seat).subscribe_uuid(subscribe_uuid).build();
    // Neither transformer nor checkModel is applied, so the subscriber gets the raw BaseModel and
    // must check it itself.
    return getHttpService().selectSeat(createRequest(bo))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }

  // 获取私教老师信息
  public Observable<PrivateTeacherInfoModel> privateTeacherInfo(String uuid, String is_hide_course) {
    Map<String, String> requestData = new HashMap<>();
    // is_hide_course is passed on as given, so a null value is placed in the map as is.
    requestData.put("is_hide_course", is_hide_course);
    return getHttpService().privateTeacherInfo(uuid, requestData)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);
  }

  // 获取老师推荐课程列表
  public Observable<List<CouseModel>> privateTeacherRecommentCouse(String staff_uuid, String course_type, String store_uuid, String date) {
    Map<String, String> requestData = new HashMap<>();
    requestData.put("staff_uuid", staff_uuid);
    requestData.put("course_type", course_type);
    requestData.put("store_uuid", store_uuid);
    // The date is sent as the caller gives it, without the yyyy-MM-dd conversion that
    // recommendCouse applies.
    requestData.put("date", date);
    return getHttpService().privateTeacherRecommentCouse(requestData)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);
  }

  // 教练排课信息
    public Observable<SchdulesCouseInfoModel> cocheCouseInfo(String uuid) {
      return getHttpService().cocheCouseInfo(uuid)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(this::transformer);
    }

  // 自由上课模式约课信息
  public Observable<SubCouseCompModel> freeAppointInfo(String uuid, String store_uuid) {
    UUIDBO bo = UUIDBO.builder().store_uuid(store_uuid).build();
    // Builds the same store-only map as appointInfo but calls the free-class endpoint.
    return getHttpService().freeAppointInfo(uuid, bean2Map(bo))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);
  }

 // 预约私教课程
  public Observable<SubCouseModel> subCouse(PrivateAppointCourseBO bo) {
    // This overload takes a ready-made private-lesson BO and posts it to privateAppoint rather
    // than subCouse.
    return getHttpService().privateAppoint(createRequest(bo))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);
  }

  // 获取教练休息信息
  public Observable<List<CoachRestModel>> staffWr(String staff_uuid, String date, String store_uuid) {
    Map<String, String> requestData = new HashMap<>();
    // The date is sent as given, with no reformatting.
    requestData.put("date", date);
    requestData.put("staff_uuid", staff_uuid);
    requestData.put("store_uuid", store_uuid);

    return getHttpService().staffWr(requestData)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);
  }

  // 获取私教课程可用于约课的教室
  public Observable<List<ClassRoomModel>> classrooms(String courseuuid, String startDate, String startTime, String endTime) {
    Map<String, String> requestData = new HashMap<>();
    requestData.put("start_date", startDate);
    requestData.put("course_uuid", courseuuid);

    // start_time is left out of the request when it is null or empty, and only start_date and
    // course_uuid are sent.
    if (!TextUtils.isEmpty(startTime)) {
      requestData.put("start_time", startTime);
    }

    if (!TextUtils.isEmpty(endTime)) {
      // End times shorter than eight characters get seconds added: "18:30" has five characters and
      // becomes "18:30:00", while "18:30:00" is sent unchanged.
      requestData.put("end_time", endTime.length() < 8 ? endTime + ":00" : endTime);
    }

    return getHttpService().classrooms(requestData)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);

  }
}
