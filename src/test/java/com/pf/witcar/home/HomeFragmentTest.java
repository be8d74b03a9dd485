/*
 * Builds MainActivity for a logged-in user and reaches its home fragment by the tag
 * "homeFragment", whose map is read through the mAMap field. start waits until four markers are on
 * screen before any test acts. The tests click a marker, tap search, post an EventBus event with
 * code 1100 and feed a GPS fix through the shadow LocationManager. They check the started screens,
 * the camera target, the saved coordinates and the marker count.
 */
package com.pf.witcar.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.kd.current.bean.EventData;
import com.pf.witcar.MainActivity;
import com.pf.witcar.R;
import com.pf.witcar.TestBase;
import com.pf.witcar.mine.car.ParkMessageActivity;
import com.pf.witcar.mine.parking.ParkingActivity;
import com.pf.witcar.util.SharedUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The home map inside MainActivity: park markers, search, event 1100 and the user's location. */
public class HomeFragmentTest extends TestBase {

    /**
     * Every test goes through here, so each one runs logged in and starts from exactly four
     * markers.
     */
    private HomeFragment start() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        waitFor(() -> home.mAMap.getMapScreenMarkers().size() == 4);
        return home;
    }

    @Test
    public void parkMarkersOpenTheirPark() throws Exception {
        HomeFragment home = start();
        List<Marker> markers = home.mAMap.getMapScreenMarkers();
        // Marker titles are their indexes as strings, "0" to "3".
        for (int i = 0; i < 4; i++) assertEquals(i + "", markers.get(i).getTitle());
        assertEquals(29.52876, markers.get(2).getPosition().latitude, 1e-9);
        assertEquals(106.51604, markers.get(2).getPosition().longitude, 1e-9);
        // Marker 2 opens ParkMessageActivity for park "10003".
        home.onMarkerClick(markers.get(2));
        Intent next = nextStarted(home.getActivity());
        assertEquals(ParkMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10003", next.getStringExtra("parkId"));
    }

    @Test
    public void searchOpensListAndPickedParkMovesCamera() throws Exception {
        HomeFragment home = start();
        home.getView().findViewById(R.id.tv_home_search).performClick();
        Intent next = nextStarted(home.getActivity());
        assertEquals(ParkingActivity.class.getName(), next.getComponent().getClassName());
        // Search opens the list with type 2; the mine tab opens the same screen with type 0.
        assertEquals(2, next.getIntExtra("type", 0));
        EventData event = new EventData();
        // Code 1100 carries latitude in lat and longitude in lot, both as strings; the check right
        // after the post shows the camera has moved by the time post returns.
        event.eventCode = 1100;
        event.lat = "29.53931";
        event.lot = "106.51782";
        EventBus.getDefault().post(event);
        LatLng target = home.mAMap.getCameraPosition().target;
        assertEquals(29.53931, target.latitude, 1e-9);
        assertEquals(106.51782, target.longitude, 1e-9);
    }

    @Test
    public void reportedLocationIsSavedAndShown() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the fragment starts, so it can ask for location
        // updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeFragment home = start();
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(29.6012);
        at.setLongitude(106.3021);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(at);
        // Idling the main looper delivers the simulated fix to its listener.
        shadowOf(Looper.getMainLooper()).idle();
        // The fix is saved as decimal strings under "lat" and "lot".
        assertEquals("29.6012", SharedUtil.read("lat", ""));
        assertEquals("106.3021", SharedUtil.read("lot", ""));
        // The fix adds one marker to the four parks.
        assertEquals(5, home.mAMap.getMapScreenMarkers().size());
    }
}
