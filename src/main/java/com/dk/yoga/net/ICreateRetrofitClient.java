package com.dk.yoga.net;

import retrofit2.Retrofit;

/**
 * Lets the client factory be swapped. Implementations receive the base URL and must return a fully
 * built Retrofit.
 */
public interface ICreateRetrofitClient {
    /**
     * 创建retrofit
     *
     * @param url  地址
     */
    Retrofit createClient(String url);
}
