/*
 * Drives LoginActivity with a fresh phone number against the test backend. The login test requests
 * a code, reads the code the backend issued, submits it, and checks what is saved and which screen
 * starts. Input checks are proven by their toasts and by no progress dialog appearing, and a wrong
 * code leaves no token or uid saved. The "type" extra decides what back does, and the agreement
 * link opens WebActivity on a bundled asset page.
 */
package com.pf.witcar.land;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.pf.witcar.MainActivity;
import com.pf.witcar.R;
import com.pf.witcar.TestBase;
import com.pf.witcar.base.WebActivity;
import com.pf.witcar.util.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/** Login by SMS code, its checks, back by the "type" extra and the user agreement link. */
public class LoginActivityTest extends TestBase {

    private static Activity open(String type) {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("type", type)).setup().get();
    }

    /**
     * setText fires the field's text listeners as typing would.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void loginSavesSessionAndOpensMain() {
        String phone = newPhone();
        Activity a = open("land");
        TextView codeBtn = a.findViewById(R.id.tv_login_code);
        type(a, R.id.et_login_phone, phone);
        click(a.findViewById(R.id.tv_login_code));
        // Once the code is sent, the button shows a resend text and is disabled while it does.
        waitFor(() -> codeBtn.getText().toString().startsWith("重新获取"));
        assertFalse(codeBtn.isEnabled());
        // server.lastCode gives the code the backend sent to that phone.
        type(a, R.id.et_login_code, server.lastCode(phone));
        click(a.findViewById(R.id.tv_login_submit));
        waitFor(a::isFinishing);
        Intent main = nextStarted(a);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Exact equality: MainActivity starts as a new task that clears the old one, with no other
        // flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertEquals(phone, SharedUtil.read("phone", ""));
        String uid = SharedUtil.read("uid", "");
        // the saved token is the one the backend issued for this user
        assertEquals(uid, server.data().getAsJsonObject("tokens").get(SharedUtil.read("token", "")).getAsString());
    }

    @Test
    public void badInputToastsAndSendsNothing() {
        Activity a = open("land");
        click(a.findViewById(R.id.tv_login_code));
        assertEquals("请输入手机号", latestToast());
        // Eleven digits but not a valid mobile number, so the format check answers, not the
        // emptiness check.
        type(a, R.id.et_login_phone, "12345678901");
        click(a.findViewById(R.id.tv_login_code));
        assertEquals("请输入正确的手机号", latestToast());
        type(a, R.id.et_login_phone, newPhone());
        // A valid phone with an empty code field fails before any request.
        click(a.findViewById(R.id.tv_login_submit));
        assertEquals("请输入验证码", latestToast());
        // every request opens the progress dialog first
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongCodeToastsServerMessage() throws Exception {
        String phone = newPhone();
        // A code is requested straight from the backend so that one exists for this phone.
        post("/app/verify/code", "phone", phone).close();
        Activity a = open("land");
        type(a, R.id.et_login_phone, phone);
        // Picks a code sure to differ from the issued one: "111111" if the issued code is
        // "000000", otherwise "000000".
        type(a, R.id.et_login_code, server.lastCode(phone).equals("000000") ? "111111" : "000000");
        click(a.findViewById(R.id.tv_login_submit));
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertEquals("", SharedUtil.read("token", ""));
        assertEquals("", SharedUtil.read("uid", ""));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void backFollowsTypeExtra() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        Activity land = open("land");
        // With type "land", back only finishes the screen.
        land.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(land.isFinishing());
        Activity out = open("out");
        // With type "out", back starts MainActivity.
        out.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(MainActivity.class.getName(), nextStarted(out).getComponent().getClassName());
    }

    @Test
    public void agreementOpensWebPage() {
        Activity a = open("land");
        click(a.findViewById(R.id.tv_automatic));
        Intent web = nextStarted(a);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("file:///android_asset/user_agger.html", web.getStringExtra("url"));
    }
}
