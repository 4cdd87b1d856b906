/*
 * Observer that ignores subscription, values and completion and reacts only to errors, so it can
 * be used as-is or with onNext overridden. onError prints the stack trace, then checkError picks a
 * reaction by exception type.
 */
package com.dk.yoga.rxjava;

import com.dk.yoga.event.NavigationActionEvent;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ToastUtils;
import com.google.gson.JsonSyntaxException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava3.HttpException;

public class EmptyObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        checkError(e);
    }

    @Override
    public void onComplete() {

    }

    /**
     * An HTTP 401 clears the stored login by saving an empty UserInfoModel, shows a toast, and
     * posts NavigationActionEvent(0) on the default EventBus. An unknown host gets a toast. Other
     * HTTP codes and other exception types get nothing beyond the printed trace.
     */
    private void checkError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            Response<?> response = httpException.response();
            switch (response.code()) {
                case 401:
                    MMKVManager.saveUserInfo(new UserInfoModel());
                    ToastUtils.toastMessage("登录失效，请重新登录");
                    EventBus.getDefault().post(new NavigationActionEvent(0));
                    break;
            }
        } else if (e instanceof JsonSyntaxException) {
            e.printStackTrace();
        } else if (e instanceof UnknownHostException) {
            ToastUtils.toastMessage("网络异常，请检查网络！");
        }
    }
}
