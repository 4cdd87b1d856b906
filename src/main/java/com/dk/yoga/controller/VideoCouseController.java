/*
 * Sends the video-course requests: list, detail, play record, purchase and bought check. Each
 * method builds a BO or a map, sends it on the io scheduler and observes on the main thread. The
 * list and purchase calls run transformer, with the list also mapped to its inner data. videoPlay
 * returns the raw BaseModel, and queryBuy returns it after checkModel.
 */
package com.dk.yoga.controller;

import com.dk.yoga.bo.UUIDBO;
import com.dk.yoga.bo.VideoCouseBO;
import com.dk.yoga.bo.VideoPayBO;
import com.dk.yoga.model.BaseModel;
import com.dk.yoga.model.BuyVideoModel;
import com.dk.yoga.model.PayReluseModel;
import com.dk.yoga.model.VideoCouseListBaseModel;
import com.dk.yoga.model.VideoCouseListModel;
import com.dk.yoga.net.IpiServiceHelper;
import com.dk.yoga.util.MMKVManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class VideoCouseController extends PublicController {

  public Observable<List<VideoCouseListModel>> videoCouseList(VideoCouseBO videoCouseBO) {
    return getHttpService().videoCouseList(createRequest(videoCouseBO))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer)
      .map(VideoCouseListBaseModel::getData);
  }

  public Observable<VideoCouseListModel> videoDetail(String uuid, String store_uuid) {
    UUIDBO ubo = UUIDBO.builder()
      .uuid(uuid)
      .store_uuid(store_uuid)
      .build();
    return getHttpService().videoDetail(createRequest(ubo))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);
  }

  public Observable<BaseModel> videoPlay(String uuid, String store_uuid) {
    UUIDBO ubo = UUIDBO.builder()
      .uuid(uuid)
      .store_uuid(store_uuid)
      .user_uuid(MMKVManager.getUserInfo().getUser_uuid())
      .build();
    return getHttpService().videoPlay(createRequest(ubo))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<BuyVideoModel> videoPay(String uuid, int pay_type, String store_uuid) {
    VideoPayBO vbo = VideoPayBO.builder()
      .video_uuid(uuid)
      .pay_type(pay_type)
      .user_uuid(MMKVManager.getUserInfo().getUser_uuid())
      .store_uuid(store_uuid)
      .build();

    return getHttpService().videoPay(createRequest(vbo))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this::transformer);
  }

  // 查询是否购买
    public Observable<BaseModel<PayReluseModel>> queryBuy(String uuid) {
        UUIDBO bo = UUIDBO.builder().uuid(uuid).build();
      // Only uuid is set, so bean2Map sends just that field, and checkModel runs on each response
      // before the subscriber sees it.
      return getHttpService().queryBuy(bean2Map(bo))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext(baseModel -> IpiServiceHelper.getInstance().checkModel(baseModel));
    }
}
