/*
 * Bottom payment picker in which three rows act as mutually exclusive choices. Each row click
 * resets all check icons, records that row's code in selectPayType and marks its own icon. The
 * confirm button dismisses the dialog and passes the current code to the TypeClick callback, while
 * the close icon dismisses without calling it.
 */
package com.pf.witcar.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kd.current.util.TypeClick;
import com.pf.witcar.R;

public class PayStateDlg extends Dialog {

    @BindView(R.id.iv_buy_wx)
    ImageView ivBuyWx;

    @BindView(R.id.ry_buy_yl)
    RelativeLayout ryBuyYl;
    @BindView(R.id.ry_buy_zfb)
    RelativeLayout ryBuyZfb;
    @BindView(R.id.ry_buy_wx)
    RelativeLayout ryBuyWx;
    @BindView(R.id.iv_buy_zfb)
    ImageView ivBuyZfb;
    @BindView(R.id.iv_buy_yl)
    ImageView ivBuyYl;

    Context context;
    TypeClick typeClick;
    /**
     * Code handed to typeClick on confirm: ry_buy_wx sets 3, ry_buy_zfb sets 4 and ry_buy_yl sets
     * 5. It starts at 3, so confirming without touching a row sends 3.
     */
    int selectPayType = 3;

    public PayStateDlg(@NonNull Context context, TypeClick typeClick) {
        super(context, R.style.bottom_dialog1);
        this.context = context;
        this.typeClick = typeClick;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_pay_state);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full screen width at the bottom edge, with height kept from the window attributes.
        getWindow().setLayout(getScreen(),
                getWindow().getAttributes().height);
    }


    private int getScreen() {
        WindowManager m = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        return d.widthPixels;
    }

    @OnClick({R.id.iv_dlg_pay_close, R.id.tv_dlg_buy_sure, R.id.ry_buy_wx, R.id.ry_buy_zfb,
            R.id.ry_buy_yl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dlg_pay_close:
                dismiss();
                break;
            case R.id.ry_buy_wx:
                // Clearing all three icons first leaves only one row marked. For example, choosing
                // ry_buy_zfb after ry_buy_wx leaves only ivBuyZfb with the selected image and
                // selectPayType at 4.
                resetPayIcons();
                selectPayType = 3;
                ivBuyWx.setImageResource(R.drawable.bill_img_check_select_up);
                break;
            case R.id.ry_buy_yl:
                resetPayIcons();
                selectPayType = 5;
                ivBuyYl.setImageResource(R.drawable.bill_img_check_select_up);
                break;
            case R.id.ry_buy_zfb:
                resetPayIcons();
                selectPayType = 4;
                ivBuyZfb.setImageResource(R.drawable.bill_img_check_select_up);
                break;
            case R.id.tv_dlg_buy_sure:
                // The dialog is dismissed before the callback runs, and typeClick must be non-null
                // or this call throws.
                dismiss();
                typeClick.typeOnclick( selectPayType);
                break;
        }
    }

    /**
     * Only the icons change here; selectPayType keeps its value, so a later confirm still sends
     * the last chosen code.
     */
    public void resetPayIcons() {
        ivBuyWx.setImageResource(R.drawable.bill_img_check_select);
        ivBuyZfb.setImageResource(R.drawable.bill_img_check_select);
        ivBuyYl.setImageResource(R.drawable.bill_img_check_select);
    }
}
