/*
 * Shared base for the request controllers. It builds the API service and hands response envelopes
 * to the helper's transformer. It also turns request objects into JSON bodies or string maps.
 * Subclasses chain these onto each call.
 */
package com.dk.yoga.controller;

import android.text.TextUtils;
import android.util.Log;

import com.dk.yoga.model.BaseModel;
import com.dk.yoga.net.Client;
import com.dk.yoga.net.HttpManager;
import com.dk.yoga.net.IApiServer;
import com.dk.yoga.net.IpiServiceHelper;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseController {

    public static final int MAX_PAGE = 20;

    protected IApiServer getHttpService() {
        // The base address comes from the system property yoga.api.base, with a built-in default
        // when the property is unset; HttpManager.getService is called again on every request.
        return HttpManager.getService(IApiServer.class, System.getProperty("yoga.api.base", "https://api.studio-app.example/v1/"),
                Client.class);
    }

    protected <T> Observable<T> transformer(Observable<BaseModel<T>> observable) {
        return IpiServiceHelper.getInstance().transformer(observable);
    }

    /**
     * 将BO转换为RequestBody的末班方法
     *
     * @param bo BO类
     * @return okhttp3.RequestBody
     */
    protected RequestBody createRequest(Object bo) {
        // Gson leaves out null fields by default, so builder values that were never set are not
        // sent in the body.
        Gson gson = new Gson();
        String json = gson.toJson(bo);
        Log.d("createRequest", json);
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    /**
     * 利用反射，通过实体类获取实体类对应的map
     */
    public Map<String, String> bean2Map(Object object) {
        // Reads only fields declared on the object's own class, not inherited ones. Null values
        // and values whose text is empty are both left out, so a field holding "" is never sent. A
        // field that cannot be read stays empty and is skipped.
        Map<String, String> map = new HashMap<>();
        // 1. 获取实体类的所有字段信息
        Field[] fields = object.getClass().getDeclaredFields();
        // 2. 遍历字段，存入map中
        for (Field field : fields) {
            // 设置私有变量可以访问
            field.setAccessible(true);
            String name = field.getName();
            String value = "";
            try {
                if (field.get(object) != null) {
                    value = String.valueOf(field.get(object));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(value)) map.put(name, value);
        }
        return map;
    }

    /**
     * 合并map集合
     */
    public Map<String, String> mergeMap(Map map1, Map map2) {
        // Changes map1 in place and returns that same map; on a duplicate key the value from map2
        // wins.
        map1.putAll(map2);
        return map1;
    }


}
