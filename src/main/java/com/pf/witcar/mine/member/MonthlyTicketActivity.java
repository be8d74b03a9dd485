/*
 * Runs a two-tab screen for monthly tickets, with a ViewPager holding a purchase page at index 0
 * and an owned-tickets page at index 1. Tab clicks and page swipes both restyle the tab TextViews:
 * setTxt first resets both tabs to the unselected look, then the caller highlights the tab for the
 * current index. The fragment list order, the indices in onViewClicked and the position test in
 * onPageSelected must stay in step. Activity results go only to the purchase fragment.
 */
package com.pf.witcar.mine.member;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kd.current.custom.PagerSelectAdapter;
import com.pf.witcar.R;
import com.pf.witcar.base.AppActivity;
import com.pf.witcar.mine.member.frg.MonthlyBuyFragment;
import com.pf.witcar.mine.member.frg.MonthlyMineFragment;

import java.util.ArrayList;
import java.util.List;

public class MonthlyTicketActivity extends AppActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.monthly_pager)
    ViewPager monthlyPager;
    @BindView(R.id.tv_monthly_buy)
    TextView tvMonthlyBuy;
    @BindView(R.id.tv_monthly_mine)
    TextView tvMonthlyMine;
    /**
     * List order fixes the page index (buy is 0, mine is 1); the click handler and onPageSelected
     * both hard-code these indices.
     */
    List<Fragment> fragments;
    PagerSelectAdapter pagerAdapter;
    /**
     * Kept as a field so onActivityResult can forward results to this exact instance.
     */
    MonthlyBuyFragment monthlyBuyFragment;

    MonthlyMineFragment monthlyMineFragment;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_monthly_ticket;
    }

    @Override
    protected void initView() {
        init(getString(R.string.mine_bill_txt_monthly));
        fragments = new ArrayList<>();
        monthlyBuyFragment = new MonthlyBuyFragment();
        monthlyMineFragment = new MonthlyMineFragment();
        fragments.add(monthlyBuyFragment);
        fragments.add(monthlyMineFragment);
        pagerAdapter = new PagerSelectAdapter(getSupportFragmentManager(), fragments);
        monthlyPager.setAdapter(pagerAdapter);
        monthlyPager.setCurrentItem(0);
        // With two pages this limit keeps both fragments alive, so switching tabs never recreates
        // either page or loses its state.
        monthlyPager.setOffscreenPageLimit(fragments.size());
        // The listener is added after the initial setCurrentItem(0), so no callback fires for the
        // first page and the starting tab look comes from the layout.
        monthlyPager.addOnPageChangeListener(this);
    }

    @OnClick({R.id.tv_monthly_buy, R.id.tv_monthly_mine})
    public void onViewClicked(View view) {
        // The tab is restyled here as well as in onPageSelected because ViewPager fires no
        // page-change callback when the tapped tab's page is already shown. When the page does
        // change, the same styling runs twice, which gives the same result.
        switch (view.getId()) {
            case R.id.tv_monthly_buy:
                monthlyPager.setCurrentItem(0);
                setTxt();
                tvMonthlyBuy.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvMonthlyBuy.setBackgroundResource(R.drawable.blue_style_bg);
                break;
            case R.id.tv_monthly_mine:
                monthlyPager.setCurrentItem(1);
                setTxt();
                tvMonthlyMine.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvMonthlyMine.setBackgroundResource(R.drawable.blue_style_bg);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the purchase fragment receives results; the owned-tickets fragment never sees them.
        monthlyBuyFragment.onActivityResult(requestCode, resultCode,data);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Resetting both tabs before highlighting one means exactly one tab looks selected,
        // whatever the previous state was.
        setTxt();
        if (position == 0) {
            tvMonthlyBuy.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvMonthlyBuy.setBackgroundResource(R.drawable.blue_style_bg);
        } else {
            tvMonthlyMine.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvMonthlyMine.setBackgroundResource(R.drawable.blue_style_bg);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Sets both tabs to the unselected colours; each caller must then apply the selected style to
     * one tab.
     */
    public void setTxt() {
        tvMonthlyBuy.setTextColor(ContextCompat.getColor(this, R.color.fontBlackWrite));
        tvMonthlyBuy.setBackgroundResource(R.color.white);

        tvMonthlyMine.setTextColor(ContextCompat.getColor(this, R.color.fontBlackWrite));
        tvMonthlyMine.setBackgroundResource(R.color.white);
    }
}
