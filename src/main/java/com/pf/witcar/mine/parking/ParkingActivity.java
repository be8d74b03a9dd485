/*
 * Hosts two fragments in one container and switches between them with a radio group, taking its
 * title and whether the group is shown from the int "type" extra. initView reads the extra, wires
 * the listener and shows the first tab. Each switch hides both fragments, then shows or adds the
 * chosen one, all in a single transaction. The fragment fields are filled lazily, and after a
 * restore they are first looked up by tag, so a fragment already held by the manager is not added
 * a second time.
 */
package com.pf.witcar.mine.parking;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pf.witcar.R;
import com.pf.witcar.base.AppActivity;
import com.pf.witcar.mine.parking.frg.ParkingFragment;
import com.pf.witcar.mine.parking.frg.ParkingStateFragment;

public class ParkingActivity extends AppActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Both stay null until their tab is first chosen or found by tag in setTabSelection.
     */
    ParkingFragment parkingFragment;
    ParkingStateFragment parkingStateFragment;
    @BindView(R.id.radio_park_car)
    RadioGroup radioParkCar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_parking;
    }

    @Override
    protected void initView() {
        // The starting intent must carry extras, because getExtras() is used without a null check;
        // getInt gives 0 for a missing key. With type 1 the radio group is gone, so only the first
        // tab can be reached.
        if (getIntent().getExtras().getInt("type")==1){
            init("车位列表");
            radioParkCar.setVisibility(View.GONE);
        }else {
            init(getString(R.string.mine_bill_txt_make_car));
        }
        radioParkCar.setOnCheckedChangeListener(this);
        // The first tab is shown directly rather than by checking a radio button, so
        // onCheckedChanged plays no part in the first display.
        setTabSelection(1);
    }

    /**
     * Index 1 picks the list fragment and 2 the state fragment; any other value only hides both.
     */
    private void setTabSelection(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After a restore the manager already holds the fragments under their tags.
        if (parkingFragment == null) parkingFragment = (ParkingFragment) fm.findFragmentByTag("parkingFragment");
        if (parkingStateFragment == null) parkingStateFragment = (ParkingStateFragment) fm.findFragmentByTag("parkingStateFragment");
        // Both fragments are hidden first so that only the one shown below stays visible.
        hideFragments(transaction);
        switch (index) {
            case 1:
                if (parkingFragment == null) {
                    parkingFragment = new ParkingFragment();
                    // These tags are the ones looked up above; renaming them here alone would
                    // break the lookup after a restore.
                    transaction.add(R.id.id_fragment, parkingFragment, "parkingFragment");
                } else {
                    transaction.show(parkingFragment);
                }
                break;
            case 2:
                if (parkingStateFragment == null) {
                    parkingStateFragment = new ParkingStateFragment();
                    transaction.add(R.id.id_fragment, parkingStateFragment, "parkingStateFragment");
                } else {
                    transaction.show(parkingStateFragment);
                }
                break;
            default:
                break;
        }
        // Allowing state loss lets a switch go through even after state was saved, at the cost
        // that such a switch may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {

        if (parkingFragment != null) {
            transaction.hide(parkingFragment);
        }
        if (parkingStateFragment != null) {
            transaction.hide(parkingStateFragment);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Ids other than these two are ignored.
        switch (checkedId) {
            case R.id.radio_park:
                setTabSelection(1);
                break;
            case R.id.radio_park_me:
                setTabSelection(2);
                break;
        }
    }



    /**
     * Only passes the result on to super, which forwards it to fragments, and logs it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: 》》》》");
    }
}
