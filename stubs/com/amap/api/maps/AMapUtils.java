// Stand-in for the AMap 3D map SDK (not served: its jar needs native libraries that do not load
// on a JVM); the map is a renderer, so this is a plain stand-in that draws nothing.
// Distance between two points.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {

    /** Great-circle (haversine) distance in metres. */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        double dLat = Math.toRadians(end.latitude - start.latitude);
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(start.latitude))
                * Math.cos(Math.toRadians(end.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a))));
    }
}
