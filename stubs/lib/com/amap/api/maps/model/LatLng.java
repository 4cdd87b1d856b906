// Stand-in for AMap 3D map's LatLng (com.amap.api:3dmap needs its native map engine; see MapView).
package com.amap.api.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
