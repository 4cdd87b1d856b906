/*
 * Builds a Retrofit instance for a given base URL on an OkHttp client that adds request headers on
 * every call, keeps a 100 MiB disk cache in the app cache directory and can log full bodies.
 * Responses are converted with Gson and exposed through RxJava 3 call adapters. Each createClient
 * call builds a fresh client and cache. The token and company id are read again for every request
 * rather than once at build time.
 */
package com.dk.yoga.net;

import android.util.Log;

import com.dk.yoga.MyApp;
import com.dk.yoga.util.MMKVManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Client implements ICreateRetrofitClient {
    /**
     * Read once per createClient call, so changing it affects only clients built afterwards.
     */
    private static boolean showLog;

    @Override
    public Retrofit createClient(String httpUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //连接时长
        builder.connectTimeout(10, TimeUnit.SECONDS);
        // Reads wait at most 10 seconds, while uploads get 60 seconds to write their body.
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        if (showLog) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new LoggingInterceptor());
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            //添加log拦截器
            builder.addInterceptor(interceptor);
        }
        // Application interceptors run in the order they are added, so when logging is on it
        // records each request before these headers are attached.
        builder.addInterceptor(new ParameterInterceptor());
        //连接失败是否重试
        builder.retryOnConnectionFailure(true);

        //缓存
        builder.cache(new Cache(new File(MyApp.getInstance().getCacheDir(), ""), 100 * 1024 * 1024));
        // 创建客户端
        OkHttpClient client = builder.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        // This replaces Gson's default exclusion of transient and static fields with a set that
        // also skips final fields.
        gsonBuilder.excludeFieldsWithModifiers(
                Modifier.FINAL,
                Modifier.TRANSIENT,
                Modifier.STATIC);
        // 转化成json
        Gson gson = gsonBuilder.create();

        //创建retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(httpUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();

        return retrofit;
    }

    public static class ParameterInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // OkHttp rejects a null header value, so the token and company id lookups must return
            // non-null strings. header() also replaces any header of the same name already on the
            // request.
            builder.header("X-Access-Token", MMKVManager.getToken());
            builder.header("platform-type", "android");
            builder.header("Company-Uuid", MMKVManager.getCompanyUUid());

            return chain.proceed(builder.build());
        }
    }

    private static class LoggingInterceptor implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            // Long messages are printed in 3072-character pieces to stay under the logcat line
            // limit; for example, a 7000-character body typically comes out as pieces of 3072,
            // 3072 and 856 characters.
            if (message.length() <= 3072) {
                Log.d("android_message", message);
            } else {
                // 超长日志分段输出
                while (message.length() > 3072) {
                    String showMessage = message.substring(0, 3072);
                    message = message.replace(showMessage, "");
                    Log.d("android_message", showMessage);
                }
                Log.d("android_message", message);
            }
        }
    }
}
