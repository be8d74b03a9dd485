/*
 * Home map screen. After setting up the map, it loads the parks the server returns and places one
 * marker per park, tagged with the park's list index so a tap can find the park again. Tapping a
 * park marker opens ParkMessageActivity with the park id. The search bar opens ParkingActivity
 * with type 2, and a main-thread event with code 1100 moves the camera to the event's lat and lot.
 * Location updates keep myLatLng current for the recentre button, and the first fix is also passed
 * to deviceAddress.
 */
package com.pf.witcar.home;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.StringUtils;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.EventData;
import com.kd.current.bean.MouthBean;
import com.kd.current.util.Helper;
import com.pf.witcar.R;
import com.pf.witcar.base.MapBaseFragment;
import com.pf.witcar.mine.car.ParkMessageActivity;
import com.pf.witcar.mine.parking.ParkingActivity;
import com.pf.witcar.net.JsonAllCallback;
import com.pf.witcar.net.OkGoManager;
import com.pf.witcar.util.RequestJson;
import com.pf.witcar.util.SharedUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 首页地图：车场标记（title为列表下标），点击标记进入车场详情；搜索选中车场后（事件1100）移动到该车场
 */
public class HomeFragment extends MapBaseFragment<MouthBean.ListBean> {

    /**
     * Stays null until the first location callback, so the recentre button does nothing until
     * then.
     */
    LatLng myLatLng;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        textureMapView = view.findViewById(R.id.textureMapView);
        // The map view gets onCreate with the saved state before getMap is used.
        textureMapView.onCreate(savedInstanceState);
        mAMap = textureMapView.getMap();
        setUpMap();
        // Registered here and unregistered in onDestroy, so onEvent receives posts only in
        // between.
        EventBus.getDefault().register(this);
        view.findViewById(R.id.tv_home_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                Helper.getHelp().Jump(getActivity(), ParkingActivity.class, bundle);
            }
        });
        view.findViewById(R.id.iv_home_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myLatLng != null) {
                    mAMap.moveCamera(CameraUpdateFactory.newLatLng(myLatLng));
                }
            }
        });
        // Starts empty, so arrayList is not null even when no token is stored and selectPark is
        // never called.
        arrayList = new ArrayList<>();
        // 未登录时不请求（接口要求token，失效会跳转登录）
        if (!StringUtils.isSpace(SharedUtil.read("token", ""))) {
            selectPark();
        }
    }

    public void selectPark() {
        // POSTs for page 1 of the park query; on success the response replaces arrayList and a
        // marker is added for each row.
        OkGoManager.getOkManager().requestType("https://api.parking.example/parkinglot/api/park/queryReserveCarportPaged", RequestJson.getRequestJson().selectCarMessage(1, null),
                getString(R.string.typePost), new JsonAllCallback<DataBaseBean<MouthBean>>(this) {
                    @Override
                    public void onSucceed(DataBaseBean<MouthBean> result) {
                        // A response without data or list keeps the previous list and adds no
                        // markers.
                        if (result.data == null || result.data.list == null) return;
                        // Replacing arrayList keeps marker indexes aligned with this response;
                        // this method removes no markers from an earlier call.
                        arrayList = new ArrayList<>(result.data.list);
                        for (int i = 0; i < arrayList.size(); i++) {
                            MouthBean.ListBean park = arrayList.get(i);
                            // lat and lot arrive as strings and are parsed for each park, so a
                            // non-numeric value throws out of onSucceed. The index i tags the
                            // marker; for example, the third park gets 2.
                            addMarkersToMap(getActivity(), new LatLng(Double.parseDouble(park.lat), Double.parseDouble(park.lot)), park.parkName, "空闲车位：" + park.freeTotal, i);
                        }
                    }
                });
    }

    /**
     * 定位权限授予后重新打开定位层
     */
    @Override
    public void permissionOk() {
        // Turns on the map's my-location layer once location permission is granted.
        mAMap.setMyLocationEnabled(true);
    }

    @Override
    public void onMyLocationChange(Location location) {
        super.onMyLocationChange(location);
        // Only the first fix goes to deviceAddress; later fixes only update myLatLng.
        if (myLatLng == null) {
            deviceAddress(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // 只有车场标记有title（下标）
        if (marker.getTitle() != null) {
            Bundle bundle = new Bundle();
            // The title is parsed back to an index into arrayList; for example, title "2" picks
            // the third park's id.
            bundle.putString("parkId", arrayList.get(Integer.parseInt(marker.getTitle())).id);
            Helper.getHelp().Jump(getActivity(), ParkMessageActivity.class, bundle);
        }
        // Returning true consumes every marker tap, including taps on markers without a title.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventData event) {
        if (event.eventCode == 1100) {
            // lat and lot are parsed as doubles; only the camera moves, and no marker is added.
            mAMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(event.lat), Double.parseDouble(event.lot))));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
