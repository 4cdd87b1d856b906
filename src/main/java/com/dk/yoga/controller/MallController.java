/*
 * Loads the mall configuration and keeps a copy in MMKVManager. Also sends an invite code with a
 * phone number to bind a superior.
 */
package com.dk.yoga.controller;

import cn.tellazo.coach.model.SetSuperiorResp;

import com.dk.yoga.model.BaseModel;
import com.dk.yoga.model.MallModel;
import com.dk.yoga.util.MMKVManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MallController extends BaseController {

    public Observable<MallModel> mallConfig() {
        // Saves getData() of every reply before it is unwrapped in the final map; no status check
        // is made first.
        return getHttpService().mallConfig()
                .doOnNext(mallModelBaseModel -> MMKVManager.saveMaillConfig(mallModelBaseModel.getData()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(BaseModel::getData);
    }


    public Observable<SetSuperiorResp> bindSuperior(String inviteCode, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("invite_code", inviteCode);
        params.put("phone", phone);
        // Both values go as string parameters, and the reply is unwrapped by the transformer.
        return getHttpService().checkSuperior(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this::transformer);
    }
}
