// Stand-in for the AMap 3D map SDK (not served: its jar needs native libraries that do not load
// on a JVM); the map is a renderer, so this is a plain stand-in that draws nothing.
// A camera change: a new target and/or zoom (null / NaN keep the current one).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
