/*
 * Drives MainActivity under Robolectric. With a saved login, the radio tabs show and hide two
 * fragments and the scan button starts QRCodeActivity. Start-up asks for location and camera
 * permission and stores the last known position once granted. Without a login, the mine tab and
 * the scan button only show the login dialog.
 */
package com.pf.witcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pf.witcar.code.QRCodeActivity;
import com.pf.witcar.dlg.LandDlg;
import com.pf.witcar.util.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The main screen's tabs and scanner, logged in and logged out. */
public class MainActivityTest extends TestBase {

    /**
     * Idles the main looper after the click so posted work, such as fragment transactions, has run
     * before the next assertion.
     */
    private MainActivity click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void tabsSwitchAndScanOpensScanner() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = main.getSupportFragmentManager();
        // The home fragment exists from start-up; the mine fragment is looked up only after its
        // tab is first clicked.
        Fragment home = fm.findFragmentByTag("homeFragment");
        click(main, R.id.radio_main_mine);
        Fragment mine = fm.findFragmentByTag("mineFragment");
        assertTrue(home.isHidden());
        assertTrue(mine.isVisible());
        click(main, R.id.radio_main_home);
        assertFalse(home.isHidden());
        assertTrue(mine.isHidden());
        click(main, R.id.radio_main_mine);
        assertTrue(mine.isVisible());
        // Returning to mine reuses the hidden fragments rather than adding new ones, so only two
        // exist.
        assertEquals(2, fm.getFragments().size());
        click(main, R.id.iv_main_scan);
        assertEquals(QRCodeActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void asksForLocationAndLocatesOnceGranted() throws Exception {
        login();
        Application app = RuntimeEnvironment.getApplication();
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(29.6012);
        at.setLongitude(106.3021);
        // The last known location must be set before the activity is built, because it is read
        // once permissions are granted.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, at);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA),
                Arrays.asList(request.requestedPermissions));
        // Nothing is stored before the permissions are granted.
        assertEquals("", SharedUtil.read("lat", ""));
        // the user allows all three
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Robolectric does not call back on its own, so the result is delivered by hand and then
        // the looper is idled.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("29.6012", SharedUtil.read("lat", ""));
        // Coordinates are stored as their decimal text under "lat" and "lot".
        assertEquals("106.3021", SharedUtil.read("lot", ""));
    }

    @Test
    public void loggedOutGetsLoginPromptInsteadOfMineAndScanner() {
        // There is no login() call, so no token or uid is saved.
        MainActivity main = click(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.radio_main_mine);
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertTrue(dlg instanceof LandDlg && dlg.isShowing());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("mineFragment"));
        // The tab click is undone: home stays checked.
        assertTrue(main.radioMainHome.isChecked());
        dlg.dismiss();
        click(main, R.id.iv_main_scan);
        // The same dialog instance is shown again for the scan button.
        assertTrue(dlg.isShowing());
        // the start's permission request is the only screen started
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
