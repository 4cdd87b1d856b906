/*
 * Wraps the private-lesson requests: paged and recommended lesson lists, lesson detail, the cards
 * a user can apply, and sign-up posts. Each method builds a business object, sends it through
 * createRequest on the io scheduler and observes on the main thread. The list calls run
 * transformer and then map to the inner data list, while userCardDoing unwraps the response by
 * hand and drops cards whose end time has passed.
 */
package com.dk.yoga.controller;

import android.text.TextUtils;

import com.dk.yoga.bo.PostSignUpBO;
import com.dk.yoga.bo.TeacherClassRequestBO;
import com.dk.yoga.bo.UUIDBO;
import com.dk.yoga.model.BaseModel;
import com.dk.yoga.model.EffectiveVipCardModel;
import com.dk.yoga.model.MySupportCardModel;
import com.dk.yoga.model.TeacherClassInfoModel;
import com.dk.yoga.model.TeacherClassListBaseModel;
import com.dk.yoga.model.TeacherClassListModel;
import com.dk.yoga.net.IpiServiceHelper;
import com.dk.yoga.util.DateUtils;
import com.dk.yoga.util.MMKVManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 私教课程相关
 */
public class TeacherClassController extends PublicController {

  public Observable<List<TeacherClassListModel>> getTeacherClassList(int index, String store_uuid, String recommendstaff, String name) {
    // recommendstaff goes into the user_uuid field, and query_all is true only when store_uuid is
    // null or empty, so leaving out the store asks for all stores.
    TeacherClassRequestBO bo = TeacherClassRequestBO.builder()
      .page_index(index)
      .store_uuid(store_uuid)
      .user_uuid(recommendstaff)
      .query_all(TextUtils.isEmpty(store_uuid))
      .name(name)
      .build();

    return getHttpService().teacherClassList(createRequest(bo))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer)
      .map(TeacherClassListBaseModel::getData);
  }

  public Observable<List<TeacherClassListModel>> getRecommendTeacherClassList(String store_uuid) {
    // Always asks for the first page, with the current user's uuid and query_type "2".
    TeacherClassRequestBO bo = TeacherClassRequestBO.builder()
      .page_index(1)
      .store_uuid(store_uuid)
      .user_uuid(MMKVManager.getUserInfo().getUser_uuid())
      .query_type("2")
      .build();

    return getHttpService().teacherClassList(createRequest(bo))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer)
      .map(TeacherClassListBaseModel::getData);
  }

  public Observable<TeacherClassInfoModel> getTeacherClassInfo(String uuid) {
    return getHttpService().teacherClassInfo(createRequest(UUIDBO.builder().uuid(uuid).build()))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);
  }

  // 过滤掉已过期的卡，未设置结束时间的卡视为有效
  public Observable<List<EffectiveVipCardModel>> userCardDoing(String store_uuid, String staff_uuid) {
    // The response is not passed through transformer; the card list is taken from two levels of
    // getData() and each list is filtered into a new list, so an empty list gives an empty result.
    return getHttpService().applyPop(createRequest(UUIDBO.builder().store_uuid(store_uuid).uuid(staff_uuid).user_uuid(MMKVManager.getUserInfo().getUser_uuid()).build()))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map(data -> data.getData().getData())
      .flatMap(list -> Observable.fromIterable(list)
        .filter(supportCardModel -> {
          String end_time = supportCardModel.getEnd_time();
          if (TextUtils.isEmpty(end_time)) {
            return true;
          }
          // An end time shorter than 11 characters is taken as a date alone and given " 23:59:59",
          // so a card stays valid until the end of that day.
          end_time = end_time.length() < 11 ? end_time + " 23:59:59" : end_time;
          // The card is kept only if that end moment is after the current time on the device
          // clock.
          return DateUtils.dateToStamp(end_time, "").getTime() > System.currentTimeMillis();
        })
        .toList()
        .toObservable());
  }

  public Observable<BaseModel<String>> postBaoM(final PostSignUpBO bo) {
    // Returns the raw BaseModel after calling checkModel, without transformer.
    return getHttpService().postBaoM(createRequest(bo))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(model -> IpiServiceHelper.getInstance().checkModel(model));
  }
}
