package com.pf.witcar;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.EncryptUtils;
import com.pf.witcar.util.SharedUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Starts the backend stand-in once and points the app at it; helpers shared by the screen tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {
    protected static BackendServer server;
    private static int phones;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (server == null) server = BackendServer.start();
        // each Robolectric sandbox (e.g. another graphics mode) holds its own server
        System.setProperty("witcar.backend", server.url());
    }

    /** An earlier test may have ended before ButterKnife's re-enable post ran: clicks would be ignored. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Runs what the test left posted, so Robolectric's teardown finds the windows' queues settled. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: replies arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks, then runs what the click posted (ButterKnife takes the next click only after that). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A phone number no earlier test used, so each test meets a new user. */
    public static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + ++phones) % 100000000);
    }

    /** Logs a new user in on the backend and saves what LoginActivity saves; returns the phone. */
    public static String login() throws Exception {
        String phone = newPhone();
        post("/app/verify/code", "phone", phone);
        String code = server.lastCode(phone);
        try (Response r = post("/app/login/password", "name", phone, "password",
                EncryptUtils.encryptMD5ToString(code).toLowerCase())) {
            String uid = new com.google.gson.JsonParser().parse(r.body().string())
                    .getAsJsonObject().getAsJsonObject("data").get("uid").getAsString();
            SharedUtil.save("token", r.header("token"));
            SharedUtil.save("uid", uid);
            SharedUtil.save("phone", phone);
        }
        return phone;
    }

    /** A form POST straight to the backend, with the saved token. */
    public static Response post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request.Builder b = new Request.Builder().url(server.url() + path).post(form.build());
        String token = SharedUtil.read("token", "");
        if (!token.isEmpty()) b.header("token", token);
        return new OkHttpClient().newCall(b.build()).execute();
    }

    /** Text of the latest toast: ToastUtils shows its own view, so it is read from there. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : textIn(toast.getView());
    }

    private static String textIn(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = textIn(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The next activity the given one started, asserted present. */
    public static Intent nextStarted(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }
}
