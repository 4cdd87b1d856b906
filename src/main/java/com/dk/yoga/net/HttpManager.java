/*
 * Caches Retrofit service proxies in a static map keyed by base URL plus service class name, so
 * repeat calls return the same instance. On a miss, it builds a client through the client class's
 * no-argument constructor.
 */
package com.dk.yoga.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the Retrofit service through the given ICreateRetrofitClient, one per base URL and service
 * type.
 */
public class HttpManager {

    private static final Map<String, Object> services = new HashMap<>();

    /**
     * synchronized, so two threads cannot both build and store a service for the same key.
     */
    public static synchronized <S> S getService(Class<S> service, String baseUrl,
                                                Class<? extends ICreateRetrofitClient> clientClass) {
        String key = baseUrl + service.getName();
        Object api = services.get(key);
        if (api == null) {
            try {
                api = clientClass.getDeclaredConstructor().newInstance().createClient(baseUrl).create(service);
            } catch (ReflectiveOperationException e) {
                // Reflection failures, such as a missing or inaccessible no-argument constructor,
                // are rethrown unchecked.
                throw new RuntimeException(e);
            }
            services.put(key, api);
        }
        return service.cast(api);
    }
}
