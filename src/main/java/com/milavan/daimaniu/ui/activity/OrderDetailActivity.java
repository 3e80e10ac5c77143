/*
 * Shows one order: the course's cover, title, price, address and start time, the order's number,
 * creation time, contact, quantity and status, and a map locating the course. initViews prepares
 * the map, reads the order id from the launching intent and asks the presenter to query it;
 * showOderInfo then fills the views from the bean it receives. The map point comes from the
 * course's stored coordinates when both are positive, otherwise from an asynchronous POI search
 * answered in onPoiSearched. The lifecycle overrides pass each stage on to the MapView.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.overlay.PoiOverlay;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.OrderDetailBean;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.OrderDetailMvpView;
import com.milavan.daimaniu.ui.presenter.OrderDetailPresenter;
import com.milavan.daimaniu.util.DateFormatter;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.List;

/**
 * Acts as its own MVP view and as the listener for the POI searches it starts.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailMvpView,OrderDetailPresenter> implements OrderDetailMvpView ,PoiSearch.OnPoiSearchListener{
    @Bind(R.id.toolbar)
    Toolbar                         toolbar;
    @Bind(R.id.img_cover)
    ImageView                       imgCover;
    @Bind(R.id.txt_name)
    TextView                        txtName;
    @Bind(R.id.txt_price)
    TextView                        txtPrice;
    @Bind(R.id.txt_address)
    TextView                        txtAddress;
    @Bind(R.id.txt_start_time)
    TextView                        txtStartTime;
    @Bind(R.id.txt_orderNo)
    TextView                        txtOrderNo;
    @Bind(R.id.txt_orderTime)
    TextView                        txtOrderTime;
    @Bind(R.id.txt_orderPhone)
    TextView                        txtOrderPhone;
    @Bind(R.id.txt_amount)
    TextView                        txtAmount;
    @Bind(R.id.txt_status)
    TextView                        txtStatus;
    @Bind(R.id.rootView)
    LinearLayout                    rootView;
    @Bind(R.id.map)
    MapView                         mapView;


    /**
     * getInt yields 0 when the orderId key is absent.
     */
    private int                     orderId;
    /**
     * addMarkers and onPoiSearched both draw on this, so initMap must have run first.
     */
    private AMap aMap;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViews() {
        initMap();
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // getExtras is used directly, so the activity must be started with extras; the query is
        // sent only after initMap, so the map exists when the details are shown.
        orderId = getIntent().getExtras().getInt("orderId");
        mPresenter.queryOrderDetail(orderId);
    }



    private void initMap() {
        // The null guard keeps repeated calls from replacing the controller or resetting the zoom
        // level of 16.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        }
    }



    @Override
    protected OrderDetailMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected OrderDetailPresenter obtainPresenter() {
        mPresenter = new OrderDetailPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(rootView,tip);
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void setClickable(boolean flag) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showOderInfo(OrderDetailBean orderDetail) {
        // The cover may hold several comma-separated URLs, and only the first is loaded; an empty
        // cover splits into one empty string, so url[0] exists.
        String[] url = orderDetail.getCourse().getCover().split(",");
        Glide.with(this).load(url[0]).into(imgCover);
        txtName.setText(orderDetail.getCourse().getTitle());
        txtPrice.setText(orderDetail.getCourse().getPrice().toString()+"元");
        // City and area are joined directly, then two spaces separate them from the street
        // address.
        txtAddress.setText(orderDetail.getCourse().getCity()+orderDetail.getCourse().getArea()+"  "+orderDetail.getCourse().getAddress());
        txtStartTime.setText(DateFormatter.getTime(orderDetail.getCourse().getStartTime()));
        txtOrderNo.setText(""+orderDetail.getOrder().getOrderNum());
        txtOrderTime.setText(DateFormatter.getShortTimes(orderDetail.getOrder().getCreated()));
        txtOrderPhone.setText(orderDetail.getOrder().getContact());
        txtAmount.setText(orderDetail.getOrder().getNum()+"");
        // Codes 0 to 4 each get a fixed label; any other code leaves the status text as it was.
        switch (orderDetail.getOrder().getStatus())
        {
            case 0:
                txtStatus.setText("未支付");
                break;
            case 1:
                txtStatus.setText("已支付");
                break;
            case 2:
                txtStatus.setText("待评价");
                break;
            case 3:
                txtStatus.setText("完成订单");
                break;
            case 4:
                txtStatus.setText("取消");
                break;
            default:
                 break;
        }
        // Both values must be above zero: a course with lat 0.0 is instead located by searching
        // its address within its city. The getLan value is passed as the longitude.
        if (orderDetail.getCourse().getLat()>0.0&&orderDetail.getCourse().getLan()>0.0)
        {
            addMarkers(orderDetail.getCourse().getLat(),orderDetail.getCourse().getLan(),orderDetail.getCourse().getCity(),orderDetail.getCourse().getAddress());

        }
        else poi_Search(this,orderDetail.getCourse().getAddress(),orderDetail.getCourse().getCity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView!=null)
            mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView!=null)
            mapView.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        // The map is destroyed before ButterKnife.unbind, because unbind sets mapView to null.
        if (mapView!=null)
            mapView.onDestroy();
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Bounds built from a single point collapse to it, so the camera centres there with 10 pixels
     * of padding. The marker is anchored at its image centre, and its title is the city the caller
     * passes.
     */
    protected void addMarkers(double latitude,double longitude,String title,String addressDetail) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.anchor(0.5f,0.5f)  .position(new LatLng(latitude,longitude)).title(title).snippet(addressDetail);
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(latitude,longitude)).build();

        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,10));
        aMap.addMarker(markerOptions);
    }

    private void poi_Search(Context context,String keyword,String city) {
        // The empty second argument leaves the category open, so only the keyword and city narrow
        // the search.
        PoiSearch.Query mPoiSearchQuery = new PoiSearch.Query(keyword,"",city);
        mPoiSearchQuery.requireSubPois(true);
        mPoiSearchQuery.setPageSize(1);// 设置每页最多返回多少条poiitem
        mPoiSearchQuery.setPageNum(0);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(context,mPoiSearchQuery);
        poiSearch.setOnPoiSearchListener(this);
        // Returns at once; the result arrives later in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Only code 0 with a non-null result changes the map; anything else leaves it as it was.
        if (rcode == 0) {
            if (result != null) {
                List<PoiItem> poiItems = result.getPois();
                // Clearing first removes earlier markers. The overlay then adds one marker per
                // returned POI, at most one with page size 1, and zooms the camera to fit them.
                aMap.clear();
                PoiOverlay poiOverlay = new PoiOverlay(aMap ,poiItems);
                poiOverlay.removeFromMap();
                poiOverlay.addToMap();
                poiOverlay.zoomToSpan();

            }
        }
    }
}
