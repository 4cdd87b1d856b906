/*
 * Provides search: the search history cached on the device, stores near the saved location,
 * courses within a store, and video courses. History is read from a cache file and parsed with
 * Gson. The other three are server calls that build their parameters when called and pass through
 * the inherited transformer. All four deliver on the Android main thread.
 */
package com.dk.yoga.controller;

import com.dk.yoga.bo.HomeRecommendStoreBO;
import com.dk.yoga.bo.SearchRecordBO;
import com.dk.yoga.bo.VideoCouseBO;
import com.dk.yoga.model.SearchCouseModel;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.model.VideoCouseListModel;
import com.dk.yoga.util.CacheUtils;
import com.dk.yoga.util.MMKVManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 */
public class SearchController extends PublicController {

    /**
     * Prefix of the history cache file name; searchRecordList appends the index and ".txt".
     */
    public static final String SEARCH_RECORD_CACHE_FILE_NAME = "search_record";

    public Observable<List<SearchRecordBO>> searchRecordList(int currentIndex) {

        // Reading and parsing run on the io scheduler, and onErrorReturn turns any failure into an
        // empty list.
        return Observable.create((ObservableOnSubscribe<List<SearchRecordBO>>) emitter -> {
                    // For example, currentIndex 2 reads search_record2.txt, so each index keeps
                    // its own history.
                    String searchRecordFileName = SEARCH_RECORD_CACHE_FILE_NAME + currentIndex + ".txt";
                    String cacheStr = CacheUtils.getCache(searchRecordFileName);
                    // If the cached text is null, Gson returns null and RxJava 3 rejects
                    // onNext(null) as an error, which becomes an empty list; malformed JSON takes
                    // the same path.
                    List<SearchRecordBO> list = new Gson().fromJson(cacheStr, new TypeToken<List<SearchRecordBO>>() {
                    }.getType());
                    emitter.onNext(list);

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> new ArrayList<>());
    }

    //搜索 门店
    public Observable<List<StoreItemModel>> searchStores(String keyStr) {
        Map<String, String> map = bean2Map(HomeRecommendStoreBO.builder().keyword(keyStr).build());
        // Adds the saved latitude and longitude from MMKVManager to the keyword map at call time.
        map.put("latitude", MMKVManager.getLatitude());
        map.put("longitude", MMKVManager.getLongitude());
        return getHttpService().searchStoresList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    //搜索课程
    public Observable<List<SearchCouseModel>> searchCouse(String keyword, String storeId) {
        Map<String, String> map = bean2Map(HomeRecommendStoreBO.builder()
                .keyword(keyword).store_uuid(storeId).build());
        return getHttpService().searchCouse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));

    }

    //视频课列表
    public Observable<List<VideoCouseListModel>> videoCouseList(VideoCouseBO bo){
        // The BO is wrapped by createRequest, and getData then extracts the emitted list from the
        // transformer's output.
        return getHttpService().videoCouseList(createRequest(bo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable))
                .map(baseModel -> baseModel.getData());
    }


}
