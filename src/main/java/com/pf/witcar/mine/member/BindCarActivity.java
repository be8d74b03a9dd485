/*
 * Lets the user type a licence plate on a popup plate keyboard and save it to the account with a
 * POST request. initView attaches the keyboard to the input view. It wires the type toggle so its
 * label follows the keyboard's number type, and it closes the keyboard once input is complete. The
 * confirm button goes through onViewClicked to addCar, which sends the current number and closes
 * the screen on success.
 */
package com.pf.witcar.mine.member;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.CouponBean;
import com.kd.current.bean.DataBaseBean;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;
import com.pf.witcar.R;
import com.pf.witcar.base.AppActivity;
import com.pf.witcar.net.JsonAllCallback;
import com.pf.witcar.net.OkGoManager;
import com.pf.witcar.util.RequestJson;

public class BindCarActivity extends AppActivity {
    @BindView(R.id.ly_bind_type)
    LinearLayout lyBindType;
    @BindView(R.id.tv_bind_type)
    TextView tvBindType;
    @BindView(R.id.input_view)
    InputView mInputView;

    private PopupKeyboard mPopupKeyboard;
    /**
     * Passed to the keyboard engine as the hide flag; false keeps the OK key visible.
     */
    private boolean mHideOKKey = false;

    @Override
    protected void initView() {
        init(getString(R.string.car_txt_bind_car));
        mPopupKeyboard = new PopupKeyboard(this);
        // The keyboard has to be attached to the input view before its engine and controller are
        // configured below.
        mPopupKeyboard.attach(mInputView, this);
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(mHideOKKey);
        mPopupKeyboard.getController()
                .setDebugEnabled(true)
                .setSwitchVerify(true)
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(lyBindType) {

                    @Override
                    public void onNumberTypeChanged(boolean numberType) {
                        super.onNumberTypeChanged(numberType);
                        // true shows the car_txt_pt_car label and false shows the car_txt_new_car
                        // label.
                        if (numberType) {
                            tvBindType.setText(getString(R.string.car_txt_pt_car));
                        } else {
                            tvBindType.setText(getString(R.string.car_txt_new_car));
                        }
                    }
                });
        //内容变化监听
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            // Closes the keyboard only once the plate is complete; partial edits leave it open.
            @Override
            public void onChanged(String number, boolean isCompleted) {
                if (isCompleted) {
                    mPopupKeyboard.dismiss(BindCarActivity.this);
                }
            }

            // Also closes on an explicit completion, so the keyboard goes away whichever callback
            // reports the end first.
            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                mPopupKeyboard.dismiss(BindCarActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first start, so the first plate field is activated
        // again whenever the screen returns.
        mInputView.performFirstFieldView();
    }

    @OnClick(R.id.tv_monthly_buy_sure)
    public void onViewClicked(View view) {
        // Only the confirm button is bound to this handler; any other id falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_monthly_buy_sure:
                addCar();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the entered plate to the car save endpoint. The CouponBean payload is never read.
     */
    public void addCar() {
        showProgress(true);
        // The body is built from whatever the input view holds at click time, and this method
        // makes no length check before sending.
        OkGoManager.getOkManager().requestType("https://api.parkservice.example/user/car/save", RequestJson.getRequestJson()
                .addCar(mInputView.getNumber()), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<CouponBean>>(this) {
            public void onSucceed(DataBaseBean<CouponBean> t) {
                // The progress indicator is closed first, before the toast and finish.
                closeProgress();
                try {
                    ToastUtils.showShort("添加成功");
                    setIntent(new Intent());
                    finish();
                } catch (Throwable e) {
                }
            }

        });
    }

    @Override
    protected int provideContentViewId() {
        // Layout id handed to the base activity; it must contain every view id the binding looks
        // up, or binding throws.
        return R.layout.activity_bind_car;
    }
}
