/*
 * Opens navigation to a destination coordinate in an installed map app by building that app's URI
 * scheme and starting a view intent for it. toNavigation checks two package names through
 * AppUtils.checkApkExist and calls the matching builder for each; the two checks are independent,
 * so when both apps are present both intents are started.
 */
package com.dk.yoga.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class MapNavigationUtils {

    public static void toNavigation(Context context, String latitude, String longitude, String name) {
        // The origin arguments are passed empty, so toGaoDeRoute omits every origin field; the
        // trailing "0", "0" select the coordinate type and travel mode listed in the parameter
        // docs below.
        if (AppUtils.checkApkExist(context, "com.autonavi.minimap")) {
            //唤起gaode
            toGaoDeRoute(context, context.getPackageName(), "", "", "", "", "", latitude, longitude,
                    name, "0", "0");
        }
        if (AppUtils.checkApkExist(context, "com.baidu.BaiduMap")) {
            //跳转百度地图
            toBaiDuDirection(context, latitude, longitude);
        }
    }

    /**
     * @param context
     * @param sourceApplication 第三方调用应用名称
     * @param poiid             选填	起点POI的id
     * @param lat               选填	起点纬度
     * @param lon               选填	起点经度
     * @param name              起点名称，选填
     * @param daddr             选填	终点POI的id
     * @param dlat              终点纬度
     * @param dlon              终点经度
     * @param dname             终点名称
     * @param dev               起终点坐标类型
     *                          0，起点，终点坐标为非internal类型。
     *                          1，起点，终点坐标为internal类型。
     * @param t                 导航方式
     *                          0 驾车导航
     *                          1公交导航
     *                          2步行导航
     */
    public static void toGaoDeRoute(Context context, String sourceApplication, String poiid, String lat, String
            lon, String name, String daddr, String dlat, String dlon, String dname, String dev, String t) {
        // Optional origin fields are appended only when non-empty, while the destination fields
        // are always appended. Example: dlat 22.5, dlon 114.0, dname Studio, dev 0 and t 0 end the
        // URI with &dlat=22.5&dlon=114.0&dname=Studio&dev=0&t=0.
        final StringBuffer builder = new StringBuffer("androidamap://route/plan?sourceApplication=");
        builder.append(sourceApplication);

        if (!TextUtils.isEmpty(poiid)) {
            builder.append("&sid=");
            builder.append(poiid);
        }
        if (!TextUtils.isEmpty(lat)) {
            builder.append("&sla=");
            builder.append(lat);
        }
        if (!TextUtils.isEmpty(lat)) {
            builder.append("&sla=");
            builder.append(lat);
        }
        if (!TextUtils.isEmpty(lon)) {
            builder.append("&slon=");
            builder.append(lon);
        }
        if (!TextUtils.isEmpty(name)) {
            builder.append("&sname=");
            builder.append(name);
        }
        if (!TextUtils.isEmpty(daddr)) {
            builder.append("&did=");
            builder.append(daddr);
        }

        builder.append("&dlat=")
                .append(dlat)
                .append("&dlon=")
                .append(dlon)
                .append("&dname=")
                .append(dname)
                .append("&dev=")
                .append(dev)
                .append("&t=")
                .append(t);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        String uriStr = builder.toString();
        Log.d("uriStr", uriStr);
        Uri uri = Uri.parse(uriStr);
        intent.setData(uri);
        // Callers must make sure the target app is installed, as toNavigation does; otherwise
        // startActivity throws ActivityNotFoundException because nothing handles the scheme.
        context.startActivity(intent);
    }

    private static void toBaiDuDirection(Context context, String latitude, String longitude) {
        Intent intent = new Intent();
        // The destination is written as latlng:+lat,lon+ with coord_type bd09ll, so the values are
        // read as coordinates in that system; src carries the calling package name.
        intent.setData(Uri.parse("baidumap://map/direction?region=beijing&destination=latlng:" +
                "+" + latitude + "," + longitude + "+&coord_type=bd09ll&mode=driving&src=" +
                context.getPackageName()));
        context.startActivity(intent);
    }
}
