package com.pf.witcar.mine.bill;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.util.Helper;

/**
 * Paged list of the user's paid bills; a row opens BillDataActivity with the bill id.
 */
public class HistoryFragment extends NotPayFragment {

    {
        titleType = 1;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("billId", arrayList.get(position).id);
        Helper.getHelp().Jump(getActivity(), BillDataActivity.class, bundle);
    }
}
