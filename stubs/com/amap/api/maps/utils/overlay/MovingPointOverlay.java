// Stand-in for the AMap 3D map SDK (not served: its jar needs native libraries that do not load
// on a JVM); the map is a renderer, so this is a plain stand-in that draws nothing.
// A marker moving along a path; nothing here moves it, so its listener is never called.
package com.amap.api.maps.utils.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

public class MovingPointOverlay {
    private Marker mMarker;
    private MoveListener mMoveListener;

    public MovingPointOverlay(AMap map, Marker marker) {
        mMarker = marker;
    }

    public void setMoveListener(MoveListener moveListener) {
        mMoveListener = moveListener;
    }

    public void destroy() {
        mMoveListener = null;
        mMarker = null;
    }

    public interface MoveListener {
        void move(double distance);
    }
}
