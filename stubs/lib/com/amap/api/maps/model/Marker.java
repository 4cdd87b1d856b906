// Stand-in for AMap 3D map's Marker (see MapView): a marker added to the map, drawn as a clickable view.
package com.amap.api.maps.model;

import android.view.View;

public class Marker {

    private final MarkerOptions options;
    private final View view;

    public Marker(MarkerOptions options, View view) {
        this.options = options;
        this.view = view;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void setSnippet(String snippet) {
        options.snippet(snippet);
        view.setContentDescription(snippet);
    }
}
