/*
 * Runs a phone-number login screen. The user first asks for a verification code, and a server
 * reply with code 200 starts a countdown on the code button. The user then submits the phone and
 * code to log in. Both clicks check the phone field first (non-empty, then exact mobile format)
 * before any request is sent, and the submit also needs a non-empty code. A finished login stores
 * the phone and login data, then replaces the whole task with the main screen. Both back routes
 * read a "type" extra to choose between jumping to the main screen and just closing.
 */
package com.pf.witcar.land;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.LandBean;
import com.kd.current.util.Helper;
import com.pf.witcar.MainActivity;
import com.pf.witcar.R;
import com.pf.witcar.base.AppActivity;
import com.pf.witcar.base.WebActivity;
import com.pf.witcar.net.JsonAllCallback;
import com.pf.witcar.net.OkGoManager;
import com.pf.witcar.util.RequestJson;
import com.pf.witcar.util.SharedUtil;
import com.pf.witcar.util.StartTime;
import com.xw.repo.XEditText;

public class LoginActivity extends AppActivity {

    @BindView(R.id.et_login_phone)
    XEditText etLoginPhone;
    @BindView(R.id.et_login_code)
    XEditText etLoginCode;
    @BindView(R.id.tv_login_code)
    TextView tvLoginCode;
    @BindView(R.id.tv_automatic)
    TextView tv_automatic;
    /**
     * Created in initView and started only after a successful code request; onDestroy cancels it
     * unconditionally, so initView must have run before the screen is destroyed.
     */
    StartTime startTime;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        init(getString(R.string.land_txt_title));
        // 60 * 1000 ms in total with 1000 ms ticks gives 60 one-second steps, shown on
        // tvLoginCode.
        startTime = new StartTime(60 * 1000L, 1000L, tvLoginCode, LoginActivity.this);
    }

    @OnClick({R.id.tv_login_code, R.id.tv_login_submit, R.id.tv_automatic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_automatic:
                // Opens a page bundled in the app's assets inside the in-app web screen, passed
                // under the "url" extra.
                startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("url", "file:///android_asset/user_agger.html"));
                break;
            case R.id.tv_login_code:
                // The order of checks decides the message: an empty field shows the empty-phone
                // hint, and a non-empty but malformed number shows the format hint. Only a number
                // passing both checks reaches the network.
                if (StringUtils.isEmpty(etLoginPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_txt_phone_hint));
                } else if (!RegexUtils.isMobileExact(etLoginPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_txt_upPhone_hint));
                } else {//获取验证码
                    // The progress indicator is shown before the request and closed in onSucceed
                    // whatever code the server returns.
                    showProgress(true);
                    OkGoManager.getOkManager().requestType("https://api.parking-app.example/app/verify/code", RequestJson.getRequestJson().loginCode(etLoginPhone.getTextEx()),
                            getString(R.string.typePost), new JsonAllCallback<DataBaseBean<LandBean>>(LoginActivity.this) {
                                @Override
                                public void onSucceed(DataBaseBean<LandBean> bean) {
                                    closeProgress();
                                    // Only code 200 starts the countdown; any other code leaves
                                    // the button usable and shows the server's own message.
                                    if (bean.code == 200)
                                        startTime.start();
                                    else
                                        ToastUtils.showShort(bean.msg);
                                }
                            });
                }
                break;
            case R.id.tv_login_submit:
                if (StringUtils.isEmpty(etLoginPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_txt_phone_hint));
                } else if (!RegexUtils.isMobileExact(etLoginPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_txt_upPhone_hint));
                } else if (StringUtils.isEmpty(etLoginCode.getText())) {
                    ToastUtils.showShort(getString(R.string.land_txt_code_hint));
                } else {//登录
                    showProgress(true);
                    OkGoManager.getOkManager().requestType("https://api.parking-app.example/app/login/password", RequestJson.getRequestJson().loginSubmit(etLoginPhone.getTextEx(),
                            etLoginCode.getTextEx()), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<LandBean>>("https://api.parking-app.example/app/login/password", LoginActivity.this) {
                        @Override
                        public void onSucceed(DataBaseBean<LandBean> bean) {
                            closeProgress();
                            // Phone and login data are saved only when data is present, but the
                            // move to the main screen below happens in either case.
                            if (bean.data != null) {
                                SharedUtil.save("phone", etLoginPhone.getTextEx());
                                saveLogin(bean.data);
                            }
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every activity in the
                            // current task, so pressing back on the main screen cannot return to
                            // this login screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // A missing "type" extra defaults to "out", which jumps to the main screen, while
            // "land" just closes this screen. Any other value does nothing, but the home event is
            // still reported as handled.
            switch (getIntent().getExtras().getString("type", "out")) {
                case "out":
                    Helper.getHelp().Jump(LoginActivity.this, MainActivity.class, null);
                    break;
                case "land":
                    finish();
                    break;
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same rule as the home button, but the key event is passed to the superclass
            // afterwards in every case, so the default back handling also runs.
            switch (getIntent().getExtras().getString("type", "out")) {
                case "out":
                    Helper.getHelp().Jump(LoginActivity.this, MainActivity.class, null);
                    break;
                case "land":
                    finish();
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // A running countdown would keep updating this screen after it is gone.
        startTime.cancel();
        super.onDestroy();
    }
}
