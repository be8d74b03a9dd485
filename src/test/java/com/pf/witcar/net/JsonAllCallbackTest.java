/*
 * Tests that send real POSTs through OkGoManager with a JsonAllCallback and record where each
 * reply lands. A code of 200 reaches onSucceed and another code reaches ApiResult.onError with the
 * server's msg. A lost session opens LoginActivity with type "out" after clearing uid and token,
 * calling neither callback. The callbacks write succeeded and error, which each test polls with
 * waitFor. The last test runs its own local server to return an HTML 502 page, and a -1002 code
 * inside an HTTP 200 reply.
 */
package com.pf.witcar.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.kd.current.bean.DataBaseBean;
import com.pf.witcar.TestBase;
import com.pf.witcar.land.LoginActivity;
import com.pf.witcar.util.SharedUtil;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** Where a reply from the backend ends up: onSucceed, ApiResult.onError or a forced logout. */
public class JsonAllCallbackTest extends TestBase {
    /**
     * Written by the callbacks and read through waitFor; JUnit makes a new instance per test, so
     * both start null.
     */
    private DataBaseBean<Object> succeeded;
    private String error;

    private void request(String path, String... kv) {
        requestUrl("https://api.parking-app.example" + path, kv);
    }

    private void requestUrl(String url, String... kv) {
        HashMap<String, String> params = new HashMap<>();
        // Arguments are key, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        ApiResult result = new ApiResult() {
            public boolean onContinue() { return false; }
            // onFail's message gets a "fail: " prefix so an assert can tell it apart from onError.
            public void onFail(int code, String url, String msg) { error = "fail: " + msg; }
            public void onError(int code, String url, String msg) { error = msg; }
        };
        OkGoManager.getOkManager().requestType(url, params, "post",
                new JsonAllCallback<DataBaseBean<Object>>(result) {
                    @Override
                    public void onSucceed(DataBaseBean<Object> bean) { succeeded = bean; }
                });
    }

    @Test
    public void code200ReachesOnSucceed() {
        request("/app/verify/code", "phone", newPhone());
        waitFor(() -> succeeded != null || error != null);
        assertNull(error);
        assertEquals(200, succeeded.code);
    }

    @Test
    public void otherCodeReachesOnErrorWithMsg() {
        request("/app/verify/code", "phone", "123");
        waitFor(() -> succeeded != null || error != null);
        assertNull(succeeded);
        assertEquals("手机号格式错误", error);
    }

    @Test
    public void expiredSessionLogsOut() throws Exception {
        login();
        // A token the backend does not know makes the request fail as a lost session.
        SharedUtil.save("token", "unknown");
        request("/user/car/page");
        Intent next = waitForStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("out", next.getStringExtra("type"));
        assertEquals("", SharedUtil.read("uid", ""));
        assertEquals("", SharedUtil.read("token", ""));
        assertNull(succeeded);
        assertNull(error);
    }

    @Test
    public void sessionCodeInAnOkReplyLogsOutAndAnErrorPageIsReported() throws Exception {
        // Port 0 lets the system pick a free port. The path /page answers 502 with an HTML body;
        // every other path answers 200 with code -1002.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", ex -> {
            boolean page = ex.getRequestURI().getPath().equals("/page");
            byte[] body = (page ? "<html><body>502 Bad Gateway</body></html>"
                    : "{\"code\":-1002,\"msg\":\"登录过期\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(page ? 502 : 200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        other.start();
        try {
            String base = "http://127.0.0.1:" + other.getAddress().getPort();
            // The HTML page yields an error callback and the toast 服务器连接异常!.
            requestUrl(base + "/page");
            waitFor(() -> error != null);
            assertEquals("服务器连接异常!", latestToast());
            // error is cleared and a fresh login made, so the next checks show that the -1002
            // reply alone clears the token.
            error = null;
            login();
            requestUrl(base + "/user/car/page");
            assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
            assertEquals("", SharedUtil.read("token", ""));
            assertNull(error);
        } finally {
            other.stop(0);
        }
    }

    private static Intent waitForStarted() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call consumes one; the
        // array lets the lambda hand it out.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return next[0];
    }
}
