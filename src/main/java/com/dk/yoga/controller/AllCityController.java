/*
 * Fetches the city list from the API service on an io thread, delivers it on the Android main
 * thread, and passes the response envelope through the shared transformer to get the list.
 */
package com.dk.yoga.controller;

import com.dk.yoga.model.AllCityModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 处理获取所有城市
 */
public class AllCityController extends BaseController {

    public Observable<List<AllCityModel>> allCity() {
        return getHttpService().allCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this::transformer);
    }

}
