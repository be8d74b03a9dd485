/*
 * Shows the user's cars as a paged, pull-to-refresh list in which swiping a row left reveals a
 * delete button. It can also work as a car picker. When the "type" extra is non-zero, tapping a
 * row hands the car number back to the caller and closes the screen. Every path goes through
 * getCarList. A refresh, a return from adding a car and a finished delete all restart at page 1.
 * Loading more bumps the shared page counter, and the success callback replaces or extends
 * arrayList to match.
 */
package com.pf.witcar.mine.car;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.CouponBean;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.EventData;
import com.kd.current.bean.OtherBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.pf.witcar.R;
import com.pf.witcar.base.ReFreshActivity;
import com.pf.witcar.mine.member.BindCarActivity;
import com.pf.witcar.net.JsonAllCallback;
import com.pf.witcar.net.OkGoManager;
import com.pf.witcar.util.RequestJson;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CarListActivity extends ReFreshActivity<CouponBean.ListBean>{


    /**
     * A RecyclerView variant that supports per-row swipe menus; it gets its menu creator and click
     * listener in initView.
     */
    @BindView(R.id.tool_recycler)
    SwipeRecyclerView toolRecycler;
    @BindView(R.id.ry_car)
    RelativeLayout ryCar;
    /**
     * Called for each row: the left menu stays empty, and the right menu gets one delete item,
     * 60dp wide and as tall as the row.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_60);

            SwipeMenuItem deleteItem = new SwipeMenuItem(CarListActivity.this)
                    .setBackground(R.drawable.yellow_fillet_left_bg)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed before the delete starts, so the swiped row does not stay open
            // while the list is reloaded underneath it.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            // The right-side menu holds the delete item
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION){
                // position indexes arrayList, which is the same list the adapter was last given.
                // The row's id is what the server deletes.
                deleteCar(arrayList.get(position).id);

            }

        }
    };

    @Override
    protected  void initView() {
        init(getString(R.string.mine_bill_txt_car_list));

        toolRecycler.setSwipeMenuCreator(mSwipeMenuCreator);
        toolRecycler.setOnItemMenuClickListener(mItemMenuClickListener);

        // Dividers use the fontBg color and are 15dp tall, the same color the container switches
        // to when the list has rows.
        toolRecycler.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.fontBg), -1, getResources().getDimensionPixelSize(R.dimen.dp_15)));
        // The list and adapter must exist before onRefresh, because getCarList's callback writes
        // into both; setBinding(this) routes row binding and clicks back to bind and
        // onBindItemClick.
        arrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, toolRecycler, this, true,
                R.layout.ry_car_list, 1, RecyclerView.VERTICAL);

        // The empty-state placeholder is only made visible by getCarList when page 1 comes back
        // with no cars.
        tvNull.setText("暂无车辆信息");
        ivNull.setImageResource(R.drawable.coupon_img_null);
        toolRecycler.setAdapter(commonAdapter);
        onRefresh();


    }



    @Override
    public void bind(CouponBean.ListBean s, ViewHolder holder, int position, int dataType) {
        super.bind(s, holder, position, dataType);
        // Each row shows only the car's plate number.
        holder.setText(R.id.tv_item_car_number, s.carNumber);
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int dataType) {
        super.onBindItemLongClick(view, holder, position, dataType);
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int dataType) {
        super.onBindItemClick(view, holder, position, dataType);
        // With type 0 the list is browse-only and taps do nothing. ParkMessageActivity opens it
        // with type 1 to pick a car.
        if (getIntent().getExtras().getInt("type") == 0){
            return;
        }


        // The picked plate goes back as result code 2 in the "carNumber" extra, which
        // ParkMessageActivity reads in its onActivityResult.
        Intent data = new Intent();
        data.putExtra("carNumber", arrayList.get(position).carNumber);
        setResult(2,data);

        // The same plate is also posted on the EventBus under event code 101 for any subscriber.
        EventData eventData = new EventData();
        eventData.eventCode = 101;
        eventData.carNumber = arrayList.get(position).carNumber;
        EventBus.getDefault().post(eventData);
        finish();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback take the replace branch instead of appending.
        page = 1;
        getCarList();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request goes out, and lowered again by
        // refreshState if the request fails.
        page++;
        getCarList();
    }

    public void getCarList(){
        // The progress dialog is closed at the start of onSucceed.
        showProgress(true);
        // The request body is built from the current page value, so page must already be set by
        // onRefresh or onLoadMore.
        OkGoManager.getOkManager().requestType( "https://api.parking-app.example/user/car/page", RequestJson.getRequestJson().getCarList(page), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<CouponBean>>(this) {
            @Override
            public void onSucceed( DataBaseBean<CouponBean> result) {
                closeProgress();
                try {
                    // Page 1 replaces the list and settles the empty view. Any later page is
                    // appended to what is already shown.
                    if(page == 1){
                        toolSmart.finishRefresh();
                        if (result.data != null && result.data.list != null){
                            arrayList = (ArrayList) result.data.list;
                        }

                        // If result.data is null, this line throws and the catch block swallows it,
                        // so the adapter is not updated either.
                        if (result.data.list == null || result.data.list.size() == 0){
                            ryCar.setBackgroundColor(ContextCompat.getColor(CarListActivity.this, R.color.white));
                            lyNull.setVisibility(View.VISIBLE);
                        }else {
                            lyNull.setVisibility(View.GONE);
                            ryCar.setBackgroundColor(ContextCompat.getColor(CarListActivity.this, R.color.fontBg));
                        }

                    }else{
                        // The helper gets this page's list to end the load-more state; appending
                        // happens only when that list is non-null.
                        Helper.getHelp().finishLoadMore(toolSmart, result.data.list);
                        if (result.data.list != null){
                            arrayList.addAll(result.data.list);
                        }
                    }
                    // The adapter is handed arrayList again because the page-1 branch may have
                    // swapped in a new list object.
                    commonAdapter.setData(arrayList);
                    commonAdapter.notifyDataSetChanged();

                } catch (Throwable tr) { }
            }

        });
    }



    @Override
    protected int provideContentViewId() {
        return R.layout.activity_car_list;
    }
    @OnClick({R.id.tv_car_add})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_car_add){
            // Opens the bind-car screen; when it returns with request code 1, onActivityResult
            // reloads the list.
            Helper.getHelp().Jump(this, BindCarActivity.class, null, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload starts again at page 1, where the new car is listed first.
        if (requestCode == 1){
            onRefresh();
        }

    }

    /**
     * Deletes one car on the server, then reloads from page 1. Success is shown only when the
     * response's Boolean result is true; otherwise its msg.
     */
    public void deleteCar(String id){
        showProgress(true);
        OkGoManager.getOkManager().requestType( "https://api.parking-app.example/user/car/del", RequestJson.getRequestJson().deleteCar(id), getString(R.string.typePost), new JsonAllCallback<OtherBean<Boolean>>(this) {
            @Override
            public void onSucceed( OtherBean<Boolean> result) {
                try {
                    // Boolean.TRUE.equals treats a null data field as failure without unboxing it.
                    if (!Boolean.TRUE.equals(result.data)) {
                        closeProgress();
                        ToastUtils.showShort(result.msg);
                        return;
                    }
                    ToastUtils.showShort("删除成功");
                    // The progress dialog stays up here. onRefresh calls getCarList, which shows
                    // it again and closes it when the reload succeeds.
                    onRefresh();
                } catch (Throwable tr) { }
            }

        });
    }

}
