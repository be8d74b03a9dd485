// Stand-in for the AMap 3D map SDK (not served: its jar needs native libraries that do not load
// on a JVM); the map is a renderer, so this is a plain stand-in that draws nothing.
// The map: keeps its markers, camera and listeners. Its location layer reads Android's
// LocationManager: the last known location, then GPS / network updates, reported on the main
// thread to the OnMyLocationChangeListener.
package com.amap.api.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps markers, the camera and listeners as plain state, and nothing draws or takes touches, so
 * the UI settings and the marker click listener have no effect here, unlike in the SDK.
 */
public class AMap {
    private final Context mContext;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    // The SDK's default camera: Beijing at zoom 10.
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private OnMyLocationChangeListener mOnMyLocationChangeListener;
    private OnMarkerClickListener mOnMarkerClickListener;
    private boolean mMyLocationEnabled;
    private boolean mLocated;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            reportLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    AMap(Context context) {
        mContext = context;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        mMyLocationEnabled = enabled;
        // Without the location permission the layer stays empty, as the SDK's does.
        try {
            if (!enabled) {
                manager.removeUpdates(mLocationListener);
                return;
            }
            if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            List<String> providers = manager.getAllProviders();
            Location last = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                if (last == null && providers.contains(provider)) {
                    last = manager.getLastKnownLocation(provider);
                }
            }
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (providers.contains(provider)) {
                    manager.requestLocationUpdates(provider, mMyLocationStyle.getInterval(), 0, mLocationListener, Looper.getMainLooper());
                }
            }
            if (last != null) {
                final Location location = last;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        reportLocation(location);
                    }
                });
            }
        } catch (SecurityException e) {
        }
    }

    private void reportLocation(Location location) {
        if (!mMyLocationEnabled) {
            return;
        }
        if (!mLocated && mMyLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE) {
            mCameraPosition = new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), mCameraPosition.zoom);
        }
        mLocated = true;
        if (mOnMyLocationChangeListener != null) {
            mOnMyLocationChangeListener.onMyLocationChange(location);
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mOnMyLocationChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMarkers);
        mMarkers.add(marker);
        return marker;
    }

    /** The markers on the map, oldest first. */
    public List<Marker> getMapScreenMarkers() {
        // Returns every added marker, whether on screen or not; the SDK returns only the markers
        // in the visible area.
        return new ArrayList<>(mMarkers);
    }

    public void clear() {
        mMarkers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        mCameraPosition = new CameraPosition(update.target != null ? update.target : mCameraPosition.target,
                Float.isNaN(update.zoom) ? mCameraPosition.zoom : update.zoom);
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps to the new camera at once with no animation, unlike the SDK, which animates the
        // change.
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
