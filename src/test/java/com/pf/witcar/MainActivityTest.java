package com.pf.witcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pf.witcar.code.QRCodeActivity;
import com.pf.witcar.dlg.LandDlg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's tabs and scanner, logged in and logged out. */
public class MainActivityTest extends TestBase {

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
        assertEquals(2, fm.getFragments().size());
        click(main, R.id.iv_main_scan);
        assertEquals(QRCodeActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void loggedOutGetsLoginPromptInsteadOfMineAndScanner() {
        MainActivity main = click(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.radio_main_mine);
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertTrue(dlg instanceof LandDlg && dlg.isShowing());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("mineFragment"));
        assertTrue(main.radioMainHome.isChecked());
        dlg.dismiss();
        click(main, R.id.iv_main_scan);
        assertTrue(dlg.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
