/*
 * Lists parking lots page by page with a keyword search, showing each lot's free count and its
 * distance from a stored position. initView builds the list through RyItem with this fragment as
 * the row binder and loads page 1 at once; pressing enter in the search field sets keyword and
 * loads again. Depending on the host's "type" extra, a row tap is ignored, or it posts the chosen
 * lot on EventBus and closes the host. bind and the click callbacks index arrayList by position,
 * and selectPark keeps it in step with the adapter by replacing it on page 1 and extending it on
 * later pages.
 */
package com.pf.witcar.mine.parking.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.EventData;
import com.kd.current.bean.MouthBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.pf.witcar.R;
import com.pf.witcar.base.ReFreshFragment;
import com.pf.witcar.mine.car.ParkMessageActivity;
import com.pf.witcar.net.JsonAllCallback;
import com.pf.witcar.net.OkGoManager;
import com.pf.witcar.util.RequestJson;
import com.pf.witcar.util.SharedUtil;
import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ParkingFragment extends ReFreshFragment<MouthBean.ListBean> {

    @BindView(R.id.et_park_search)
    XEditText etParkSearch;
    /**
     * Ids of row children that report clicks to onBindChildClick; only the order button is
     * registered.
     */
    List<Integer> childIds;
    /**
     * Reassigned on every bind, so it only ever holds the last bound row's button.
     */
    TextView tvItemParkOrder;
    @BindView(R.id.ly_park_bg)
    LinearLayout lyParkBg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parking;
    }

    @Override
    public void bind(MouthBean.ListBean data, ViewHolder viewHolder, int position, int viewType) {
        super.bind(data, viewHolder, position, viewType);
        tvItemParkOrder = viewHolder.getView(R.id.tv_item_park_order);
        // With type 1 the order button is made invisible, keeping its space in the row.
        if (getActivity().getIntent().getExtras().getInt("type")==1){
            tvItemParkOrder.setVisibility(View.INVISIBLE);
        }
        viewHolder.setText(R.id.tv_item_park_name,data.parkName);
        // Concatenated with "" because the free count is a number and setText here takes a string.
        viewHolder.setText(R.id.tv_item_park_num,""+data.freeTotal);
        viewHolder.setText(R.id.tv_item_park_address,data.addr);
        // Distance in km from the stored position; see distanceKm().
        viewHolder.setText(R.id.tv_item_park_gap,"距离"+distanceKm(data.lat,data.lot)+"km");
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int viewType) {
        super.onBindItemClick(view, holder, position, viewType);
        // Type 0 ignores taps. Type 2 posts eventCode 1100 together with the lot's coordinates,
        // and any other type posts 102 without them; every posted event also carries the lot's id,
        // name and address.
        if (getActivity().getIntent().getExtras().getInt("type")==0){
            return;
        }else {
            EventData eventData = new EventData();
            if (getActivity().getIntent().getExtras().getInt("type")==2){
                eventData.eventCode=1100;
                // position indexes arrayList, which must match the adapter's data; selectPark
                // passes the same list to setData.
                eventData.lat = arrayList.get(position).lat;
                eventData.lot = arrayList.get(position).lot;
            }else {
                eventData.eventCode=102;
            }
            eventData.parkId = arrayList.get(position).id;
            eventData.parkName = arrayList.get(position).parkName;
            eventData.parkAddress = arrayList.get(position).addr;
            EventBus.getDefault().post(eventData);
            // The event is posted before the host closes, so the choice reaches subscribers while
            // this screen goes away.
            getActivity().finish();
        }
    }

    @Override
    public void onBindChildClick(ViewHolder holder, int position, int viewType, int childId) {
        // The only registered child is the order button, and clicking it opens ParkMessageActivity
        // with the row's parkId.
        super.onBindChildClick(holder, position, viewType, childId);
        Bundle bundle = new Bundle();
        bundle.putString("parkId", arrayList.get(position).id);
        Helper.getHelp().Jump(getActivity(), ParkMessageActivity.class, bundle);
    }

    @Override
    protected void initView(View mView, Bundle savedInstanceState, ViewGroup container) {
        isPrepared = true;
        arrayList = new ArrayList<>();
        childIds = new ArrayList<>();
        ryItem  = new RyItem<>();
        ryItem.setBinding(this);
        childIds.add(R.id.tv_item_park_order);
        // The adapter returned by RyItem is built over arrayList and childIds, with this fragment
        // as the binder set above.
        commonAdapter = ryItem.boundControl((ArrayList) childIds, commonAdapter, 1, arrayList, toolRecycler, getActivity(), true, R.layout.ry_park_list, 1, RecyclerView.VERTICAL);
        toolRecycler.setAdapter(commonAdapter);
        tvNull.setText("暂无车库信息");
        ivNull.setImageResource(R.drawable.coupon_img_null);
        // Unlike the reservation lists, this one loads at once rather than in lazyLoad; keyword is
        // still null here, so the first request has no search text.
        onRefresh();

        manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        etParkSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of enter counts, so one key press starts one search and not
                // two.
                if ((keyCode==KeyEvent.KEYCODE_ENTER)&&event.getAction()==KeyEvent.ACTION_DOWN){
                    if (manager.isActive()){
                        manager.hideSoftInputFromWindow(etParkSearch.getApplicationWindowToken(),0);
                    }
                    // A search starts again at page 1; refresh and load-more keep its keyword.
                    keyword = etParkSearch.getTextEx();
                    onRefresh();
                }
                // Returning false lets the edit text still handle the key itself.
                return false;
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Only clears isPrepared; the data was already requested in initView.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            isPrepared=false;
        }
    }

    @Override
    public void onRefresh() {
        // super runs before the request, so the page it leaves is the one sent with keyword.
        super.onRefresh();
       selectPark(keyword);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        selectPark(keyword);
    }

    /**
     * Declared after use; keyword stays null until the first search.
     */
    InputMethodManager manager;//软键盘
    String keyword;

    /**
     * Sends the current page and the search text, which may be null, in one request body.
     */
    public void selectPark(String search){
        showProgress(true);
        OkGoManager.getOkManager().requestType("https://api.parking.example/parkinglot/api/park/queryReserveCarportPaged", RequestJson.getRequestJson().selectCarMessage(page,search),
                getString(R.string.typePost), new JsonAllCallback<DataBaseBean<MouthBean>>(this) {

                    @Override
                    public void onSucceed(DataBaseBean<MouthBean> result) {
                        closeProgress();
                        try {
                            // Any exception in this handler is caught and dropped, so the rows
                            // stay as they were.
                            if (page == 1){
                                toolSmart.finishRefresh();
                                if (result.data!=null){
                                    if (result.data.list!=null){
                                        // When the list is null, the rows from before stay in
                                        // arrayList.
                                        arrayList = (ArrayList<MouthBean.ListBean>) result.data.list;
                                    }
                                }
                                if (result.data.list == null||result.data.list.size()==0){
                                    // With no rows, the empty layout is shown on white; otherwise
                                    // it is hidden and lyParkBg turns fontBg.
                                    lyParkBg.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                                    lyNull.setVisibility(View.VISIBLE);
                                }else {
                                    lyNull.setVisibility(View.GONE);
                                    lyParkBg.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.fontBg));
                                }
                            }else {
                                // The new page's list tells the helper how to finish load-more;
                                // non-null rows are then appended.
                                Helper.getHelp().finishLoadMore(toolSmart, result.data.list);
                                if (result.data.list!=null){
                                    arrayList.addAll(result.data.list);
                                }
                            }
                            // setData followed by notifyDataSetChanged redraws the whole list,
                            // whether it was replaced or extended.
                            commonAdapter.setData(arrayList);
                            commonAdapter.notifyDataSetChanged();
                        }catch (Throwable e){
                        }
                    }
                });
    }

    //距离
    public String distanceKm(String lat,String lot){
        // Needs "lat" and "lot" saved in SharedUtil; with none stored yet the distance shows as
        // "--". Unparsable row coordinates make parseDouble throw. calculateLineDistance returns
        // metres, which are divided by 1000 and rounded to 2 places, e.g. 1234.5 m becomes 1.2345
        // before rounding.
        if (SharedUtil.read("lat","").isEmpty()) return "--";
        LatLng myPosition = new LatLng(Double.parseDouble(SharedUtil.read("lat","")),Double.parseDouble(SharedUtil.read("lot","")));
        LatLng parkPosition = new LatLng(Double.parseDouble(lat),Double.parseDouble(lot));
        float distance = AMapUtils.calculateLineDistance(myPosition,parkPosition);
        return ""+Helper.round(distance/1000,2);
    }
}
