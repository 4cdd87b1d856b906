/*
 * Loads the home screen sections: banners, icons, notices, recommended store, coupons, teachers,
 * VIP cards and courses. Most calls save each successful response envelope as JSON under a fixed
 * cache key. When the request fails, they rebuild that envelope from the cache, so the screen can
 * still show the last data it got. The save and fallback steps sit before the thread switch and
 * before the shared transformer unwraps the envelope. Store, city and coordinates are read from
 * values saved in MMKVManager.
 */
package com.dk.yoga.controller;

import android.text.TextUtils;

import com.dk.yoga.bo.HomeRecommendStoreBO;
import com.dk.yoga.bo.RecommendVIpCardBO;
import com.dk.yoga.bo.UUIDBO;
import com.dk.yoga.model.BannersModel;
import com.dk.yoga.model.BaseModel;
import com.dk.yoga.model.CouponsListModel;
import com.dk.yoga.model.CouseModel;
import com.dk.yoga.model.HomeIconsModel;
import com.dk.yoga.model.HomeVipModel;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.model.SystemNoticesListModel;
import com.dk.yoga.model.TeacherTeamModel;
import com.dk.yoga.model.VipCardModel;
import com.dk.yoga.util.CacheUtils;
import com.dk.yoga.util.DateUtils;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

public class HomeController extends PublicController {

    /**
     * Cache keys for the sections; the course key gets the requested status appended, so each
     * status is cached apart.
     */
    private static final String HOME_COUSE_CACHE_KEY = "home_couse_key";
    private static final String HOME_BANNERS = "home_banners";
    private static final String HOME_ICON_CACHE_KEY = "home_icon_chache_key";
    private static final String HOME_NOTICE_KEY = "home_notice_key";
    private static final String HOME_TEACHER_CACHE_KEY = "home_teacher_cache_key";
    private static final String HOME_VIP_CACHE_KEY = "home_vip_cache_key";

    public Observable<List<BannersModel>> getHomeBanners() {
        // The store uuid comes from the saved store selection, but the cache key is not scoped by
        // store, so after a failure the banners of whichever store last loaded are shown.
        return getHttpService().getBanners(bean2Map(UUIDBO.builder()
                .store_uuid(MMKVManager.getStoreUUid())))
                .doOnNext(model -> CacheUtils.saveCache(HOME_BANNERS, new Gson().toJson(model)))
                .onErrorReturn(throwable -> {
                    // Only reached when the request fails; the stored JSON is parsed back into the
                    // same envelope type, so the transformer further down treats it like a live
                    // reply.
                    String cache = CacheUtils.getCache(HOME_BANNERS);
                    Type type = new TypeToken<BaseModel<List<BannersModel>>>() {
                    }.getType();
                    return new Gson().fromJson(cache, type);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this::transformer);
    }




    public Observable<List<HomeIconsModel>> getHomeIcon() {
        return getHttpService().getHomeIcons()
                .doOnNext(model -> CacheUtils.saveCache(HOME_ICON_CACHE_KEY, new Gson().toJson(model)))
                .onErrorReturn(throwable -> {
                    String cache = CacheUtils.getCache(HOME_ICON_CACHE_KEY);
                    Type type = new TypeToken<BaseModel<List<HomeIconsModel>>>() {
                    }.getType();
                    return new Gson().fromJson(cache, type);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // This check sits after observeOn, so the toast is raised on the main thread.
                    if (throwable instanceof TimeoutException) {
                        // 当前网络不佳
                        ToastUtils.toastMessage("当前网络不佳！");
                    }
                })
                .compose(this::transformer);
    }


    public Observable<SystemNoticesListModel> getHomeSystemNoticeList() {
        // No caching here: a failed request reaches the subscriber as an error.
        return getHttpService().getHomeSystemNoticeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this::transformer);
    }

    /**
     * 首页的公告消息，为你推荐
     */
    public Observable<SystemNoticesListModel> getHomeStoreNoticeList() {
        // Scoped to the saved store uuid, unlike the system notice list above.
        return getHttpService().getHomeStoreNoticeList(MMKVManager.getStoreUUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this::transformer);
    }


    /**
     * 阅读消息
     */
    public Observable<BaseModel> readNotice(String noticeUuid) {
        // Not passed through the transformer, so the caller gets the raw envelope and must check
        // it itself.
        return getHttpService().readNotice(noticeUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 首页 系统消息列表
     *
     * @return 返回公告列表
     */
    public Observable<List<SystemNoticesListModel>> getSystemNoticeList() {
        // The cached envelope is typed as a list of SystemNoticesListModel, matching what the
        // transformer unwraps it to.
        return getHttpService().getSystemNoticesList()
                .doOnNext(model -> CacheUtils.saveCache(HOME_NOTICE_KEY, new Gson().toJson(model)))
                .onErrorReturn(throwable -> {
                    String cache = CacheUtils.getCache(HOME_NOTICE_KEY);
                    Type type = new TypeToken<BaseModel<List<SystemNoticesListModel>>>() {
                    }.getType();
                    return new Gson().fromJson(cache, type);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this::transformer);
    }

    /**
     * 获取首页推荐的门店
     */
    public Observable<StoreItemModel> getHomeRecommendStore() {
        Map<String, String> map;
        // Coordinates are left out only when both latitude and longitude are empty. If just one is
        // empty, both are still set and bean2Map then drops the empty one. City is sent in both
        // branches.
        if (TextUtils.isEmpty(MMKVManager.getLatitude()) && TextUtils.isEmpty(MMKVManager.getLongitude())) {
            map = bean2Map(HomeRecommendStoreBO.builder()
                    .city(MMKVManager.getLocationCity())
                    .build());
        } else {
            map = bean2Map(HomeRecommendStoreBO.builder()
                    .latitude(MMKVManager.getLatitude())
                    .longitude(MMKVManager.getLongitude())
                    .city(MMKVManager.getLocationCity())
                    .build());
        }

        // Here the transformer runs before the save and the fallback, so MMKVManager stores the
        // unwrapped store and the fallback returns it directly. onErrorReturn also catches errors
        // raised by the transformer.
        return getHttpService().getRecommendStore(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this::transformer)
                .doOnNext(MMKVManager::saveRecommendStores)
                .onErrorReturn(throwable -> MMKVManager.getRecommendStores());
    }


    /**
     * 获取门店可以使用的现金券
     */
    public Observable<List<CouponsListModel>> getCouponsList(String storeUuid) {
        // The store uuid is sent in a JSON body rather than as query values.
        return getHttpService().getCouponsList(createRequest(UUIDBO.builder()
                .store_uuid(storeUuid)
                .build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this::transformer);
    }

    public Observable<List<TeacherTeamModel>> teacherTeamList(String storeUuid) {
        // With an empty or null storeUuid the key is left out, so the request carries no
        // store_uuid at all.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(storeUuid))
            map.put("store_uuid", storeUuid);
        // The cache key is the same for every store, so a fallback may return teachers saved while
        // another store was selected.
        return getHttpService().teacherTeamList(map)
                .doOnNext(list -> CacheUtils.saveCache(HOME_TEACHER_CACHE_KEY, new Gson().toJson(list)))
                .onErrorReturn(throwable -> {
                    String cache = CacheUtils.getCache(HOME_TEACHER_CACHE_KEY);
                    Type type = new TypeToken<BaseModel<List<TeacherTeamModel>>>() {
                    }.getType();
                    return new Gson().fromJson(cache, type);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this::transformer);
    }

    /**
     * 首页推荐的VIP卡
     */
    public Observable<List<VipCardModel>> homeVipCards(String storeUuid) {
        // Skips the transformer and unwraps two levels by hand in the final map: the envelope's
        // data is a HomeVipModel, whose own data is the card list.
        return getHttpService().homeVipCards(createRequest(RecommendVIpCardBO.builder()
                .store_uuid(storeUuid)
                .city(MMKVManager.getLocationCity())
                .build()))
                .doOnNext(vipCardModels -> CacheUtils.saveCache(HOME_VIP_CACHE_KEY, new Gson().toJson(vipCardModels)))
                .onErrorReturn(throwable -> {
                    String cache = CacheUtils.getCache(HOME_VIP_CACHE_KEY);
                    // Cached as BaseModel<HomeVipModel>, the shape the final map expects.
                    Type type = new TypeToken<BaseModel<HomeVipModel>>() {
                    }.getType();
                    return new Gson().fromJson(cache, type);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(homeVipModelBaseModel -> homeVipModelBaseModel.getData().getData());
    }

    /**
     * 获取推荐的课程
     */
    public Observable<List<CouseModel>> recommendCouse(String storeUuid, String date, String status) {
        Map<String, String> map = new HashMap<>();
        // The date's year is joined to it and dots become dashes, so a date of "3.15" in 2024
        // becomes "2024-3-15".
        map.put("date", (DateUtils.getYearOfMonthDay(date) + "." + date).replace(".", "-"));
        map.put("store_uuid", storeUuid);
        // The status is sent as type and also suffixes the cache key; for example, status "1"
        // saves under home_couse_key1.
        map.put("type", status);
        return getHttpService().dayOfSchedulesList(map)
                .doOnNext(list -> CacheUtils.saveCache(HOME_COUSE_CACHE_KEY + status, new Gson().toJson(list)))
                .onErrorReturn(throwable -> {
                    String cache = CacheUtils.getCache(HOME_COUSE_CACHE_KEY + status);
                    Type type = new TypeToken<BaseModel<List<CouseModel>>>() {
                    }.getType();
                    return new Gson().fromJson(cache, type);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this::transformer);
    }

    /**
     * 用户下拉之后，想要触发更新优惠券
     */
    public Observable<List<CouseModel>> pullDownCoupons(String uuid) {
        // The coupon uuid goes in the uuid field of a JSON body.
        return getHttpService().pullDownCoupons(createRequest(UUIDBO.builder()
                .uuid(uuid)
                .build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this::transformer);
    }

}
