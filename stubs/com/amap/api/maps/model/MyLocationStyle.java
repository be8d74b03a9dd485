// Stand-in for the AMap 3D map SDK (not served: its jar needs native libraries that do not load
// on a JVM); the map is a renderer, so this is a plain stand-in that draws nothing.
// Style of the location layer; LOCATION_TYPE_LOCATE moves the camera to the first location.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;

    private int mMyLocationType = LOCATION_TYPE_LOCATE;
    private long mInterval = 1000;
    private int mRadiusFillColor;
    private int mStrokeColor;
    private boolean mShowMyLocation = true;

    public MyLocationStyle myLocationType(int type) {
        mMyLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return mMyLocationType;
    }

    public MyLocationStyle interval(long interval) {
        mInterval = interval;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    public MyLocationStyle radiusFillColor(int color) {
        mRadiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        mShowMyLocation = show;
        return this;
    }
}
