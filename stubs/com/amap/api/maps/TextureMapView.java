// Stand-in for the AMap 3D map SDK (not served: its jar needs native libraries that do not load
// on a JVM); the map is a renderer, so this is a plain stand-in that draws nothing.
// The map view: holds its AMap; destroying it stops the location layer.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private AMap mMap;

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (mMap == null) {
            mMap = new AMap(getContext());
        }
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (mMap != null) {
            mMap.setMyLocationEnabled(false);
        }
    }
}
