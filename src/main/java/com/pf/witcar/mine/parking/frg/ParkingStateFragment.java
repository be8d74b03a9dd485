/*
 * Hosts three tabbed child pages of parking records in a ViewPager linked to a SlidingTabLayout:
 * ParkingGoFragment, then ParkingFinishFragment, then ParkingCancelFragment. The titles come from
 * Constants.tvParkList, whose order and count must match the fragment list.
 */
package com.pf.witcar.mine.parking.frg;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.current.custom.PagerSelectAdapter;
import com.pf.witcar.R;
import com.pf.witcar.base.BaseLazyFragment;
import com.pf.witcar.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParkingStateFragment extends BaseLazyFragment {


    @BindView(R.id.tab_order)
    SlidingTabLayout tabOrder;
    @BindView(R.id.pager_park_state)
    ViewPager pagerOrder;

    List<Fragment> fragments;
    PagerSelectAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parking_state;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState, ViewGroup container) {
        fragments = new ArrayList<>();
        fragments.add(new ParkingGoFragment());
        fragments.add(new ParkingFinishFragment());
        fragments.add(new ParkingCancelFragment());
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        pagerAdapter = new PagerSelectAdapter(getChildFragmentManager(), fragments, Constants.tvParkList);
        pagerOrder.setAdapter(pagerAdapter);
        pagerOrder.setCurrentItem(0);
        // The limit equals the title count, so each page is kept once it is built and is not
        // rebuilt when the user swipes.
        pagerOrder.setOffscreenPageLimit(Constants.tvParkList.length);
        tabOrder.setViewPager(pagerOrder, Constants.tvParkList);
    }

    /**
     * Left empty because each child page loads its own data.
     */
    @Override
    protected void lazyLoad() {

    }
}
