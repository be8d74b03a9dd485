/*
 * Opens a park's page, taps its navigation icon and works the MapDlg that appears. The Gaode
 * choice depends on whether the package Constants.gaode is installed. While it is absent, a tap
 * toasts, keeps the dialog open and starts nothing. Once the package is added to the shadow
 * package manager, the same tap starts an ACTION_VIEW intent bound to that package whose data
 * carries the park's coordinates, and the dialog closes.
 */
package com.pf.witcar.dlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pf.witcar.R;
import com.pf.witcar.TestBase;
import com.pf.witcar.mine.car.ParkMessageActivity;
import com.pf.witcar.util.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Navigation to a park from its page: the map app must be installed. */
public class MapDlgTest extends TestBase {

    /** Clicks and idles: ButterKnife's click debouncing re-enables clicks through the looper. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gaodeNavigatesOnlyWhenInstalled() throws Exception {
        login();
        ParkMessageActivity act = Robolectric.buildActivity(ParkMessageActivity.class,
                new Intent().putExtra("parkId", "10001")).setup().get();
        // Waits for the park's name so the park's details have arrived before navigation is asked
        // for.
        waitFor(() -> ((TextView) act.findViewById(R.id.tv_park_name)).length() > 0);
        tap(act.findViewById(R.id.iv_park_daohang));
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertTrue(dlg instanceof MapDlg);
        tap(dlg.findViewById(R.id.tv_dlg_gaode));
        assertEquals("请先下载安装高德地图！", latestToast());
        assertTrue(dlg.isShowing());
        assertNull(shadowOf(act).getNextStartedActivity());

        // A PackageInfo holding only the package name is enough for the installed check to pass.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = Constants.gaode;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        tap(dlg.findViewById(R.id.tv_dlg_gaode));
        Intent nav = nextStarted(act);
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        // The intent is pinned to the map app's package, not left to any viewer.
        assertEquals(Constants.gaode, nav.getPackage());
        // The whole data string is the failure message, so a mismatch shows the full link.
        assertTrue(nav.getDataString(), nav.getDataString().contains("dlat=29.51142&dlon=106.51468"));
        assertFalse(dlg.isShowing());
    }
}
