/*
 * Unwraps server responses of the BaseModel envelope form: transformer runs checkModel on each
 * item, turning a non-zero code into a toast plus an error, then maps the item to its data
 * payload.
 */
package com.dk.yoga.net;

import com.dk.yoga.error.ActiveException;
import com.dk.yoga.model.BaseModel;
import com.dk.yoga.util.ToastUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeoutException;

public class IpiServiceHelper<T> {

    public IpiServiceHelper() {
    }

    private static IpiServiceHelper instance = null;

    public static IpiServiceHelper getInstance() {
        if (null == instance) {
            synchronized (IpiServiceHelper.class) {
                if (null == instance) {
                    instance = new IpiServiceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Because the check runs in doOnNext, the thrown exception ends the stream through onError
     * before map runs; RxJava also signals an error if getData returns null.
     */
    public  Observable<T> transformer(Observable<BaseModel<T>> observable) {
        return observable
                .doOnNext((BaseModel<T> model) -> {
                    checkModel(model);
                })
                .map((BaseModel<T> model) -> {
                    return model.getData();
                });
    }

    public void checkModel(BaseModel<T> model) throws TimeoutException {
        if (model.getCode() != 0) {
            ToastUtils.toastMessage(model.getMessage());
            throw new ActiveException(model.getMessage());
        }
    }

}
