/*
 * Wraps the enrolled-course calls: the list and detail, class sign-in, posting and reading course
 * reviews, and cancelling a booking. As in the other controllers, each method builds its
 * parameters when called, runs the request on the io scheduler and delivers on the main thread. It
 * extends PublicController, so those shared calls and the request helpers are available here too.
 */
package com.dk.yoga.controller;

import android.text.TextUtils;

import com.dk.yoga.bo.PostCouseCommentBO;
import com.dk.yoga.bo.SiginCouseBO;
import com.dk.yoga.model.BaseModel;
import com.dk.yoga.model.CouseCommentModel;
import com.dk.yoga.model.CouseSubStateListModel;
import com.dk.yoga.model.SubCouseInfoModel;
import com.dk.yoga.net.IpiServiceHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已报名课程
 */
public class MySubCouseListControler extends PublicController {
    //已报名课程列表
    public Observable<List<CouseSubStateListModel>> myCouseList(String type) {
        // The type filter is sent as given, without validation.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        return getHttpService().subCouseList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    //已报名课程详情
    public Observable<SubCouseInfoModel> subCouseInfo(String packageId) {
        return getHttpService().subCouseInfo(packageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));


    }

    //课程签到
    public Observable<BaseModel> couseSigin(String course_uuid,
                                            String couseSiginCode,
                                            String memeberId){
        // The member list is empty when memeberId is null or empty, and otherwise holds just that
        // one id.
        SiginCouseBO bo = SiginCouseBO.builder()
                .course_uuid(course_uuid)
                .schedules_uuid(couseSiginCode)
                .subscribe_uuid_list(TextUtils.isEmpty(memeberId) ? new ArrayList<>() :Arrays.asList(memeberId))
                .build();
        //多个成员一起签到需要成员id列表
        return getHttpService().couseSigin(memeberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    //课程评论
    public Observable<BaseModel> toCouseComment(String orderNo, int starsNumber,
                                                List<String> imgList, String content) {
        // The star count becomes level, and the image list is passed in as it is under img.
        PostCouseCommentBO bo = PostCouseCommentBO.builder()
                .content(content)
                .img(imgList)
                .level(starsNumber)
                .build();
        // orderNo identifies the order in the call while the review body goes through
        // createRequest; checkModel then inspects each response on the main thread.
        return getHttpService().commentCouse(orderNo,createRequest(bo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(model -> IpiServiceHelper.getInstance().checkModel(model));

    }

    //课程评论列表
    public Observable<CouseCommentModel> queryCouseComment(String couseId){
        return getHttpService().queryCouseComment(couseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    //取消预约
    public Observable<BaseModel> cancleSub(String couseId){
        // Returns the raw BaseModel, so the subscriber must check the result itself.
        return getHttpService().cancleSub(couseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

}
