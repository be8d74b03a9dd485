/*
 * Hosts two bill lists in a swipeable pager, with the unpaid list at page 0 and the history list
 * at page 1, and keeps two tab labels in step with the page shown. Swiping reaches onPageSelected
 * and tapping a label reaches onViewClicked. Both first reset every label with setTxt, then mark
 * one label with white text on the blue background.
 */
package com.pf.witcar.mine.bill;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kd.current.custom.PagerSelectAdapter;
import com.pf.witcar.R;
import com.pf.witcar.base.AppActivity;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends AppActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.bill_pager)
    ViewPager billPager;
    @BindView(R.id.tv_bill_no_pay)
    TextView tvBillNoPay;
    @BindView(R.id.tv_bill_history)
    TextView tvBillHistory;
    PagerSelectAdapter pagerAdapter;
    List<Fragment> fragments;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initView() {
        init(getString(R.string.mine_txt_bill));
        fragments = new ArrayList<>();
        fragments.add(new NotPayFragment());
        fragments.add(new HistoryFragment());
        pagerAdapter = new PagerSelectAdapter(getSupportFragmentManager(), fragments);
        billPager.setAdapter(pagerAdapter);
        billPager.setCurrentItem(0);
        // The limit equals the page count, 2 here, so both fragments stay alive while switching
        // and keep their state.
        billPager.setOffscreenPageLimit(fragments.size());
        billPager.addOnPageChangeListener(this);


    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setTxt();
        // Any position other than 0 highlights the history label, which matches the two pages
        // built in initView.
        switch (position) {
            case 0:
                tvBillNoPay.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvBillNoPay.setBackgroundResource(R.drawable.blue_style_bg);
                break;
            default:
                tvBillHistory.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvBillHistory.setBackgroundResource(R.drawable.blue_style_bg);
                break;
        }
    }

    /**
     * Must run before a label is highlighted, or the label chosen earlier would stay highlighted
     * too.
     */
    public void setTxt() {
        tvBillNoPay.setTextColor(ContextCompat.getColor(this, R.color.fontBlackWrite));
        tvBillNoPay.setBackgroundResource(R.color.white);
        tvBillHistory.setTextColor(ContextCompat.getColor(this, R.color.fontBlackWrite));
        tvBillHistory.setBackgroundResource(R.color.white);
    }

    @OnClick({R.id.tv_bill_history, R.id.tv_bill_no_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bill_history:
                // Styling is applied here directly as well, because setCurrentItem on the page
                // already shown does not fire onPageSelected. This way tapping the current tab
                // still restyles the labels.
                billPager.setCurrentItem(1);
                setTxt();
                tvBillHistory.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvBillHistory.setBackgroundResource(R.drawable.blue_style_bg);
                break;
            case R.id.tv_bill_no_pay:
                billPager.setCurrentItem(0);
                setTxt();
                tvBillNoPay.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvBillNoPay.setBackgroundResource(R.drawable.blue_style_bg);
                break;
        }
    }

}
