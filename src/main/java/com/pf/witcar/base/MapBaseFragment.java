/*
 * Base for fragments that show an AMap map in a TextureMapView. A subclass assigns textureMapView
 * and mAMap, then calls setUpMap, which sets zoom, controls and location style and creates the
 * geocoder and marker list the other methods use. Each location fix is written to SharedUtil and
 * sent for an asynchronous reverse geocode whose result arrives in onRegeocodeSearched. The map
 * view's pause, resume, save and destroy are driven from this fragment's lifecycle.
 */
package com.pf.witcar.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.kd.current.util.Helper;
import com.kd.current.util.PermissionOkLister;
import com.pf.witcar.R;
import com.pf.witcar.util.SharedUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class MapBaseFragment<T> extends BaseFragment<T> implements AMap.OnMyLocationChangeListener,
        PermissionOkLister, AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener{


    /**
     * Must be assigned before setUpMap or addMarkersToMap is called.
     */
    public AMap mAMap;
    /**
     * Must be set by the time onResume runs, since the lifecycle methods call it without a null
     * check.
     */
    public TextureMapView textureMapView;
    private GeocodeSearch geocoderSearch;
    public MovingPointOverlay smoothMarker;   //平滑移动的Marker
    public MyLocationStyle myLocationStyle;
    /**
     * Created by setUpMap; addMarkersToMap adds to it, so setUpMap must run first.
     */
    List<Marker> mAllMarker;

    @Override
    public void permissionOk() {

    }


    /**
     * 设置一些amap的属性
     */
    public void setUpMap() {
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(12));//设置地图默认的比例
        UiSettings uiSettings = mAMap.getUiSettings();
        // A negative bottom margin pushes the logo below the visible map.
        uiSettings.setLogoBottomMargin(-50);//隐藏logo
        uiSettings.setZoomControlsEnabled(false);//设置ZoomControls是否显示
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // The accuracy circle is neither filled nor outlined.
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.myLocationType(0);
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Applies the style again with LOCATION_TYPE_LOCATE, which replaces the type set a few
        // lines above.
        mAMap.setMyLocationStyle(myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE));
        mAMap.setOnMyLocationChangeListener(this);
        // The geocoder is created after the location listener is registered but in the same call;
        // onMyLocationChange needs it.
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);
        mAllMarker = new ArrayList<>();
    }

    /**
     * 设备当前位置
     */
    public void deviceAddress(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        // A 0.5/0.5 anchor centers the icon on the point; flat makes it lie on the map surface.
        // This marker is not added to mAllMarker.
        markerOptions.position(latLng).anchor(0.5f, 0.5f);
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.home_img_map_location)));
        markerOptions.setFlat(true);
        mAMap.addMarker(markerOptions);

    }


    @Override
    public void onPause() {
        super.onPause();
        textureMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        textureMapView.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        textureMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        textureMapView.onDestroy();
        if (smoothMarker != null) {
            // The move listener is cleared before destroy so no callback reaches the fragment
            // afterwards.
            smoothMarker.setMoveListener(null);
            smoothMarker.destroy();
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Coordinates are saved as strings under "lat" and "lot" by prefixing an empty string.
        SharedUtil.save("lat", "" + location.getLatitude());
        SharedUtil.save("lot", "" + location.getLongitude());
        // Asks for the address within a 200 m radius, in AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 200, GeocodeSearch.AMAP);
        //异步的去获取城市名
        geocoderSearch.getFromLocationAsyn(query);

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click, so the map's default marker handling does not run.
        return true;
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    /**
     * 获取自定义气泡的view
     */
    public void addMarkersToMap(Context context, LatLng latLng, String parkName, String carNum, int index) {
        // Returns without a marker when the map is not ready yet.
        if (mAMap == null) return;
        View view = View.inflate(context, R.layout.dlg_map_home, null);
        TextView tvMapHomePark = view.findViewById(R.id.tv_map_home_park);
        TextView tvMapHomeCarSum = view.findViewById(R.id.tv_map_home_car_sum);
        tvMapHomePark.setText(parkName);
        tvMapHomeCarSum.setText(carNum);
        // The inflated bubble, with park name and car count filled in, is drawn into a bitmap used
        // as the marker icon.
        Bitmap b = Helper.convertViewToBitmap(view);
        // The title carries the index as text, so a click handler can tell markers apart.
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(true).title(index + "").icon(BitmapDescriptorFactory.fromBitmap(b));
        mAllMarker.add(mAMap.addMarker(markerOptions));
        b.recycle();
    }

}
