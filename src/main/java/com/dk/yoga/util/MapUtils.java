/*
 * Picks a provider, takes one fix and looks up its city off the main thread. startLocation uses
 * the network provider when it is on and GPS otherwise, then reuses the last known fix or waits
 * for a single update. Both routes end in saveLocation, while a provider that is off ends in a
 * false event with nothing stored.
 */
package com.dk.yoga.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.dk.yoga.event.LocaltionChangeEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位：用系统的 LocationManager，结果存入 MMKVManager 并发送 LocaltionChangeEvent。
 * 结果总在主线程之后的某一步送出，像定位 SDK 的回调一样，调用方当前这一步里注册的页面也能收到。
 */
public class MapUtils {

    private static MapUtils mapUtils;

    private MapUtils() {
    }

    public static MapUtils getInstance() {
        // Checked again inside the lock, so two threads that both pass the first check still make
        // only one instance.
        if (mapUtils == null) {
            synchronized (MapUtils.class) {
                if (mapUtils == null) {
                    mapUtils = new MapUtils();
                }
            }
        }
        return mapUtils;
    }

    /**
     * 系统定位服务是否打开
     */
    public boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 开始定位，调用前需已获得定位权限
     */
    @SuppressLint("MissingPermission")
    public void startLocation(Context context) {
        Context appContext = context.getApplicationContext();
        LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        // If both providers are off, GPS is chosen and the check below fails on it.
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        if (!locationManager.isProviderEnabled(provider)) {
            new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new LocaltionChangeEvent(false)));
            return;
        }
        // The cached fix is used whatever its age, which saves waiting for a new one.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            new Handler(Looper.getMainLooper()).post(() -> saveLocation(appContext, location));
        } else {
            // The callback runs on the main looper, so saveLocation starts on the main thread on
            // both routes.
            locationManager.requestSingleUpdate(provider, newLocation -> saveLocation(appContext, newLocation), Looper.getMainLooper());
        }
    }

    private void saveLocation(Context context, Location location) {
        // Coordinates are stored before geocoding, so they are kept even when no city is found.
        MMKVManager.changeLatitude(String.valueOf(location.getLatitude()));
        MMKVManager.changeLongitude(String.valueOf(location.getLongitude()));
        new Thread(() -> {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // Only the first result's locality is used; with none, both city values keep what
                // they held.
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                    MMKVManager.changeCurrentLocationCity(addresses.get(0).getLocality());
                    MMKVManager.changeLocationCity(addresses.get(0).getLocality());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Posted after the lookup whether it found a city or threw IOException, so listeners
            // can read the stored city once the event arrives.
            new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new LocaltionChangeEvent(true)));
        }).start();
    }
}
