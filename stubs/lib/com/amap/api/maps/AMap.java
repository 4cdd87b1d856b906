// Stand-in for AMap 3D map's AMap (see MapView): keeps the markers, camera, location style and marker-click
// listener; each marker is a clickable child view of the MapView that calls the listener.
package com.amap.api.maps;

import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private CameraUpdate camera;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private OnMarkerClickListener onMarkerClickListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView view = new ImageView(mapView.getContext());
        if (options.getIcon() != null) {
            view.setImageBitmap(options.getIcon().getBitmap());
        }
        view.setContentDescription(options.getSnippet());
        view.setVisibility(options.isVisible() ? View.VISIBLE : View.GONE);
        Marker marker = new Marker(options, view);
        view.setOnClickListener(v -> {
            if (onMarkerClickListener != null) {
                onMarkerClickListener.onMarkerClick(marker);
            }
        });
        markers.add(marker);
        mapView.addView(view);
        return marker;
    }

    /**
     * The flag is ignored, so every marker and child view goes. The real AMap keeps the
     * my-location overlay when the flag is true.
     */
    public void clear(boolean isKeepMyLocationOverlay) {
        markers.clear();
        mapView.removeAllViews();
    }

    /**
     * The update is only stored; the real AMap moves the map view.
     */
    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }
}
