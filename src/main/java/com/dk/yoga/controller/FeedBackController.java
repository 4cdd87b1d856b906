/*
 * Sends user feedback: the text and image list go into a PostCouseCommentBO, which is posted as a
 * JSON body. The reply is checked with checkModel on the main thread. Callers get the whole
 * envelope, not unwrapped data.
 */
package com.dk.yoga.controller;

import com.dk.yoga.bo.PostCouseCommentBO;
import com.dk.yoga.model.BaseModel;
import com.dk.yoga.net.IpiServiceHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 反馈
 */
public class FeedBackController extends PublicController {


    public Observable<BaseModel> feedBack(List<String> imgs, String content) {
        PostCouseCommentBO bo = PostCouseCommentBO.builder()
                .content(content)
                .img(imgs)
                .build();
        return getHttpService().feedBack(createRequest(bo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(baseModel -> IpiServiceHelper.getInstance().checkModel(baseModel));

    }
}
