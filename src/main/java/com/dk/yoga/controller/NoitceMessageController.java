/*
 * Fetches system notices, either as a list filtered by a type string or as one notice by its uuid.
 * Both calls run on the io scheduler, deliver on the main thread and pass through the inherited
 * transformer, so both emit the SystemNoticesListModel type.
 */
package com.dk.yoga.controller;

import com.dk.yoga.model.SystemNoticesListModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class NoitceMessageController extends BaseController {
    //获取消息列表
    public Observable<List<SystemNoticesListModel>> systemNoticeList(String type) {
        return getHttpService().systemNoticeList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    //获取消息详情
    public Observable<SystemNoticesListModel> getSystemNoticeInfo(String noticeUuid) {
        return getHttpService().getSystemNoticeInfo(noticeUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }
}
