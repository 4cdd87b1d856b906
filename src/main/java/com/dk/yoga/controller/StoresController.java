package com.dk.yoga.controller;

import com.dk.yoga.bo.HomeRecommendStoreBO;
import com.dk.yoga.model.BaseModel;
import com.dk.yoga.model.CouseModel;
import com.dk.yoga.model.TeacherTeamModel;
import com.dk.yoga.model.ProvincesModel;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.util.CacheUtils;
import com.dk.yoga.util.DateUtils;
import com.dk.yoga.util.MMKVManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店相关功能和查询
 */
public class StoresController extends PublicController {
 // 推荐门店
   public Observable<List<StoreItemModel>> getCityStore(String city, String county) {
     HomeRecommendStoreBO bo = HomeRecommendStoreBO.builder().city(city).county(county)
       .latitude(MMKVManager.getLatitude()).longitude(MMKVManager.getLongitude()).build();
     return getHttpService().searchStoresList(bean2Map(bo))
       .subscribeOn(Schedulers.io())
       .observeOn(AndroidSchedulers.mainThread())
       .compose(this::transformer);
   }

 // 省市县列表，优先读取缓存，失败时请求网络并写入缓存
   public Observable<List<ProvincesModel>> getProvincesList() {
     // The cached JSON is read first. Any failure in the read or the parse falls through to
     // onErrorResumeNext below, which loads the list from the network instead.
     return Observable.create((ObservableOnSubscribe<String>) emitter ->
       emitter.onNext(CacheUtils.getCache("provinces.json")))
       .flatMap((Function<String, ObservableSource<List<ProvincesModel>>>) data ->
         Observable.just(new Gson().fromJson(data, new TypeToken<List<ProvincesModel>>() {
         }.getType()))).onErrorResumeNext(throwable -> {
       // This runs inside the error handler and switches to the network request without blocking.
       // Each successful fetch is written back to "provinces.json", so the next call can be served
       // from the cache.
       return getHttpService().provincesList()
          .doOnNext(model -> CacheUtils.saveCache("provinces.json", new Gson().toJson(model)))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(this::transformer);
     });
   }

 // 根据城市获取区
   public Observable<List<String>> getCityList(String parentId) {
     Map<String, String> map = new HashMap<>();
     map.put("city", parentId);
     return getHttpService().addressList(map)
       .subscribeOn(Schedulers.io())
       .observeOn(AndroidSchedulers.mainThread())
       .compose(this::transformer);
   }

 // 门店详情
   public Observable<StoreItemModel> storesInfo(String uuid) {
     Map<String, String> requestData = new HashMap<>();
     requestData.put("latitude", MMKVManager.getLatitude());
     requestData.put("longitude", MMKVManager.getLongitude());
     return getHttpService().storesInfo(uuid, requestData)
       .subscribeOn(Schedulers.io())
       .observeOn(AndroidSchedulers.mainThread())
       .compose(this::transformer);
   }

   // 获取推荐课程
   public Observable<List<CouseModel>> recommendCouse(String store_uuid, String date, String couse_type) {
     Map<String, String> map = new HashMap<>();
     // The caller passes month and day with dots. The date's year is prepended and every dot
     // becomes a dash, so MM.dd turns into yyyy-MM-dd.
     map.put("date", (DateUtils.getYearOfMonthDay(date) + "." + date).replace(".", "-"));
     map.put("store_uuid", store_uuid);
     map.put("type", couse_type);
     return getHttpService().dayOfSchedulesList(map)
       .subscribeOn(Schedulers.io())
       .observeOn(AndroidSchedulers.mainThread())
       .compose(this::transformer);
   }

   // 获取非预约私教课程
   public Observable<List<TeacherTeamModel>> freePrivateCouse(String date, String store_uuid) {
     Map<String, String> map = new HashMap<>();
     // This uses the same MM.dd to yyyy-MM-dd conversion as recommendCouse. The type is fixed at
     // "3" for this private-course list.
     map.put("date", (DateUtils.getYearOfMonthDay(date) + "." + date).replace(".", "-"));
     map.put("store_uuid", store_uuid);
     map.put("type", "3");
     return getHttpService().dayOfSchedulesPrivateList(map)
       .subscribeOn(Schedulers.io())
       .observeOn(AndroidSchedulers.mainThread())
       .compose(this::transformer);
   }

   // 创建门店浏览记录
   public Observable<BaseModel> createRecord(String store_uuid) {
     return getHttpService().storeCreateRecord(store_uuid)
       .subscribeOn(Schedulers.io())
       .observeOn(AndroidSchedulers.mainThread());
   }
}
