/*
 * Full-screen loading dialog with an optional message line. Text set before the dialog is created
 * is kept in mTxt and applied in onCreate. After creation, only setTextContent changes the visible
 * view.
 */
package com.pf.witcar.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pf.witcar.R;

public class ProgressDialog extends Dialog {

    private String mTxt;
    private TextView mTvTip;

    public ProgressDialog(Context context) {
        super(context, R.style.common_dialog2);
    }

    public ProgressDialog(Context context, String txt) {
        super(context, R.style.common_dialog2);
        mTxt = txt;
    }

    /**
     * Only stores the text, which is shown only if it is set before onCreate runs.
     */
    public void setText(String txt){
        mTxt = txt;
    }

    public void setTextContent(int msg){
        if (mTvTip != null){
            // msg is a string resource id, and zero or a negative value hides the message instead.
            // Nothing happens before onCreate, because mTvTip is still null.
            if (msg > 0){
                mTxt = getContext().getString(msg);
                mTvTip.setText(mTxt);
                mTvTip.setVisibility(View.VISIBLE);
            }else {
                mTvTip.setVisibility(View.GONE);
            }
        }
    }

    public void setText(int msg){
        if (msg > 0){
            mTxt = getContext().getString(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_load);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        mTvTip = findViewById(R.id.progress_txt);
        // Null or empty text leaves the message view at its layout-defined visibility.
        if (!TextUtils.isEmpty(mTxt)) {
            mTvTip.setText(mTxt);
            mTvTip.setVisibility(View.VISIBLE);
        }
        setCanceledOnTouchOutside(false);
    }
}
