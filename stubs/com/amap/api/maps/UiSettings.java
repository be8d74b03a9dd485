// Stand-in for the AMap 3D map SDK (not served: its jar needs native libraries that do not load
// on a JVM); the map is a renderer, so this is a plain stand-in that draws nothing.
// The map's controls; kept as set.
package com.amap.api.maps;

public class UiSettings {
    private int mLogoBottomMargin;
    private boolean mZoomControlsEnabled = true;
    private boolean mMyLocationButtonEnabled;

    public void setLogoBottomMargin(int margin) {
        mLogoBottomMargin = margin;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }
}
