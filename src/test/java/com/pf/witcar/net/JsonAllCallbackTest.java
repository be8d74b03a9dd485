package com.pf.witcar.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.kd.current.bean.DataBaseBean;
import com.pf.witcar.TestBase;
import com.pf.witcar.land.LoginActivity;
import com.pf.witcar.util.SharedUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** Where a reply from the backend ends up: onSucceed, ApiResult.onError or a forced logout. */
public class JsonAllCallbackTest extends TestBase {
    private DataBaseBean<Object> succeeded;
    private String error;

    private void request(String path, String... kv) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        ApiResult result = new ApiResult() {
            public boolean onContinue() { return false; }
            public void onFail(int code, String url, String msg) { error = "fail: " + msg; }
            public void onError(int code, String url, String msg) { error = msg; }
        };
        OkGoManager.getOkManager().requestType("https://api.parking-app.example" + path, params, "post",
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

    private static Intent waitForStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return next[0];
    }
}
