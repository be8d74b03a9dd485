/*
 * Bottom sheet dialog listing monthly packages. onCreate binds the RecyclerView with ButterKnife,
 * pins the window to the bottom at full display width, and fills the rows through a
 * BaseQuickAdapter over the caller's list. A row tap dismisses the dialog first and then reports
 * the tapped position to the TypeClick callback, which indexes its own list.
 */
package com.pf.witcar.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.MouthBean;
import com.kd.current.util.TypeClick;
import com.pf.witcar.R;

import java.util.ArrayList;

/**
 * Bottom sheet listing a park's monthly packages by name and price (outMoney, in yuan, as
 * RenewActivity shows it). A tap hands the row's position to the callback and closes.
 */
public class RenewDlg extends Dialog {

    @BindView(R.id.rv_dlg_renew)
    RecyclerView rvDlgRenew;

    Context context;
    /**
     * The caller's list is stored by reference and handed to the adapter in onCreate.
     */
    ArrayList<MouthBean> list;
    TypeClick typeClick;

    public RenewDlg(@NonNull Context context, ArrayList<MouthBean> list, TypeClick typeClick) {
        super(context, R.style.bottom_dialog1);
        this.context = context;
        this.list = list;
        this.typeClick = typeClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_renew);
        // Binding must follow setContentView, because it looks up rv_dlg_renew in the content just
        // set.
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        // Width comes from getScreen, and height keeps whatever the window attributes already
        // hold.
        getWindow().setLayout(getScreen(), getWindow().getAttributes().height);
        BaseQuickAdapter<MouthBean, BaseViewHolder> adapter = new BaseQuickAdapter<MouthBean, BaseViewHolder>(R.layout.ry_renew_list, list) {
            @Override
            protected void convert(BaseViewHolder holder, MouthBean item) {
                holder.setText(R.id.tv_item_renew_name, item.name);
                // outMoney is appended as it is, with the 元 suffix; no scaling or number
                // formatting is applied.
                holder.setText(R.id.tv_item_renew_money, item.outMoney + "元");
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog is dismissed before the callback runs, so the callback can open
                // another dialog or screen without this one on top.
                dismiss();
                typeClick.typeOnclick(position);
            }
        });
        rvDlgRenew.setLayoutManager(new LinearLayoutManager(context));
        rvDlgRenew.setAdapter(adapter);
    }

    private int getScreen() {
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        // Returns the default display's full pixel width, which is used as the dialog width.
        return d.widthPixels;
    }
}
