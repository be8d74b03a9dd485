/*
 * Runs StartActivity under Robolectric with native graphics, agrees to its privacy dialog and
 * checks where the launch leads, given the backend's switch object and the saved login. Texts and
 * PNG screenshots of the screens are written out for inspection.
 */
package com.pf.witcar.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pf.witcar.MainActivity;
import com.pf.witcar.R;
import com.pf.witcar.TestBase;
import com.pf.witcar.land.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The launcher's start: privacy dialog, then the remote switch, then login, main or web page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest extends TestBase {

    @After
    public void resetSwitch() {
        // Restores the switch to isshow 0 after each test, so a test that turns it on does not
        // change the next test's route.
        server.setLeanObject("{\"objectId\":\"610e8f3b9cdb16084965d8c2\",\"isshow\":0,\"url\":\"https://h5.parking-app.example/index.html\"}");
    }

    /** Starts StartActivity as a launcher does, agrees to the privacy dialog, returns the next screen's intent. */
    private Intent startAndAgree() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertTrue(dlg.isShowing());
        // Printing and the screenshot are side output only; nothing asserts on them.
        System.out.println("[start] dialog: " + texts(dlg.getWindow().getDecorView()));
        save(dlg.getWindow().getDecorView(), "start-privacy.png");
        dlg.findViewById(R.id.tv_privacy_agree).performClick();
        // The next screen may depend on a backend reply, so the test runs the looper until
        // StartActivity finishes, then reads what it started.
        waitFor(start::isFinishing);
        return nextStarted(start);
    }

    @Test
    public void loggedOutStartLandsOnLogin() {
        Intent next = startAndAgree();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The extra type "land" is passed along to LoginActivity.
        assertEquals("land", next.getStringExtra("type"));
        // Building LoginActivity from that intent checks that it can start from it.
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        View screen = login.getWindow().getDecorView();
        System.out.println("[start] reached " + login.getClass().getSimpleName() + ": " + texts(screen));
        save(screen, "start-login.png");
    }

    @Test
    public void loggedInStartGoesToMain() throws Exception {
        login();
        // With a saved login, the same agreement leads to MainActivity instead.
        assertEquals(MainActivity.class.getName(), startAndAgree().getComponent().getClassName());
    }

    @Test
    public void remoteSwitchOpensWebPage() {
        // isshow 1 overrides the login route and forwards the switch's url as the extra.
        server.setLeanObject("{\"isshow\":1,\"url\":\"https://h5.parking-app.example/promo.html\"}");
        Intent next = startAndAgree();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.parking-app.example/promo.html", next.getStringExtra("url"));
    }

    @Test
    public void privacyDialogIsNotCancelable() {
        Robolectric.buildActivity(StartActivity.class).setup();
        ShadowDialog dlg = org.robolectric.Shadows.shadowOf(ShadowDialog.getLatestDialog());
        // Not cancelable means back or an outside tap cannot skip the choice; only the two buttons
        // close it.
        assertFalse(dlg.isCancelable());
    }

    static String texts(View v) {
        // Visible TextViews, buttons included, contribute their text in brackets, depth-first;
        // hidden ones and other leaves add nothing.
        if (v instanceof TextView && v.isShown()) return "[" + ((TextView) v).getText() + "] ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Draws the view into target/ as a PNG. */
    static void save(View v, String name) {
        try {
            // createBitmap rejects zero sizes and a view not yet laid out measures 0, hence at
            // least 1 pixel.
            Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            // Failures such as a missing target folder are printed instead of failing the test.
            System.out.println("[start] no screenshot: " + e);
        }
    }
}
