/*
 * Shows the details of one course passed as the "course" intent extra: cover, title, price,
 * address and start time. It places the course location on an AMap map and lists participants
 * fetched by the presenter. When both stored coordinates are positive, a marker is drawn directly.
 * Otherwise an asynchronous keyword POI search on the address within the city runs, and its
 * callback draws the result. The embedded MapView receives lifecycle calls forwarded from the
 * activity, and participant batches are appended in showClassMembers to the list the adapter
 * displays.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.CourseEntity;
import com.milavan.daimaniu.model.bean.ParticipateEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.ParticipateAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.ClassDetailMvpView;
import com.milavan.daimaniu.ui.presenter.ClassDetailPresenter;
import com.milavan.daimaniu.util.DateFormatter;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassDetailActivity
        extends BaseActivity<ClassDetailMvpView, ClassDetailPresenter>
        implements ClassDetailMvpView,PoiSearch.OnPoiSearchListener{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.img_cover)
    ImageView imgCover;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_price)
    TextView txtPrice;
    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.txt_start_time)
    TextView txtStartTime;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    @Bind(R.id.participatesRecyclerView)
    RecyclerView participatesRecyclerView;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;

    private ParticipateAdapter adapter;
    /**
     * Taken once from mapView in init. Both the marker path and the POI callback draw on it.
     */
    private AMap aMap;
    private List<ParticipateEntity> participateEntityList = new ArrayList<>();
    /**
     * Filled in init from the intent. initData reads it, so init must run first.
     */
    private CourseEntity course;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_class_open_detail;
    }

    @Override
    protected void initViews() {
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        init();
         initData();
    }

    private void init() {

        // The null check keeps the existing map object if init runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Requires extras holding a serializable CourseEntity under "course". Without extras,
        // getExtras() returns null and this line throws.
        course = (CourseEntity) getIntent().getExtras().getSerializable("course");
    }

    private void initData() {
        // The cover field holds comma-separated URLs, and only the first is loaded. For example,
        // "a.jpg,b.jpg" loads "a.jpg".
        Glide.with(this).load(course.getCover().split(",")[0]).into(imgCover);
        txtName.setText(course.getTitle());
        // The price's toString() is followed by the unit 元.
        txtPrice.setText(course.getPrice().toString()+"元");
        // City and area are joined with no separator, then a space and the street address.
        txtAddress.setText(course.getCity() + course.getArea() + " " + course.getAddress());
        txtStartTime.setText(DateFormatter.getTime(course.getStartTime()));

        adapter = new ParticipateAdapter(this,participateEntityList);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(
                participatesRecyclerView.getContext());
        participatesRecyclerView.setLayoutManager(layoutManager);
        participatesRecyclerView.setAdapter(adapter);
        participatesRecyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.list_divider_h), true));

        // Both values must be above zero, so a default of 0,0 falls back to searching by address.
        // getLan() is passed as the second (longitude) argument.
        if(0<course.getLan()&&0<course.getLat()) {
           addMarkers( course.getLat(),course.getLan(),course.getTitle(),course.getAddress());
        }
        else {
            poi_Search(this,course.getAddress(),course.getCity());
        }

        // Members are fetched by record id, and the result comes back through showClassMembers.
        mPresenter.queryClassMembers(course.getRecordId());
}

    @Override
    protected ClassDetailMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected ClassDetailPresenter obtainPresenter() {
        mPresenter = new ClassDetailPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(rootView, tip);
    }

    @Override
    public boolean isClickable() {
        // This screen reports itself as never clickable, and setClickable ignores its flag.
        return false;
    }

    @Override
    public void setClickable(boolean flag) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * MapView needs the host's lifecycle events forwarded to it to render and release resources.
     * This call, unlike the others, has no null check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause(); if (mapView != null) mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before ButterKnife.unbind nulls the mapView field. Reversing the
        // order would skip the map's cleanup because of the null check.
        if (mapView != null) mapView.onDestroy();
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView must already be bound when super.onCreate returns. Passing savedInstanceState
        // lets the map restore the state saved in onSaveInstanceState.
        mapView.onCreate(savedInstanceState);
    }

    /*
   关键字查询POI
    */
    private void poi_Search(Context context, String key, String city) {

        // The empty type string means the search is not narrowed by category, only by keyword and
        // city.
        PoiSearch.Query mPoiSearchQuery = new PoiSearch.Query(key, "", city);
        //第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域
        mPoiSearchQuery.requireSubPois(true);
        // Only the single best match is requested, from the first page.
        mPoiSearchQuery.setPageSize(1);// 设置每页最多返回多少条poiitem
        mPoiSearchQuery.setPageNum(0);//设置查询页码
        //构造 PoiSearch 对象，并设置监听
        PoiSearch poiSearch = new PoiSearch(context, mPoiSearchQuery);
        // The result is delivered to onPoiSearched on this activity.
        poiSearch.setOnPoiSearchListener(this);
        //调用 PoiSearch 的 searchPOIAsyn() 方法发送请求。
        poiSearch.searchPOIAsyn();

    }
    /**
     * The map is drawn only when the code is 0 and the result is non-null. Any other code leaves
     * the map unchanged.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        //解析result获取POI信息
        if (i == 0) {
            if (poiResult != null) {
                List<PoiItem> poiItems = poiResult.getPois();
                // Clearing first removes earlier markers. The overlay then adds the found items,
                // and zoomToSpan moves the camera to fit them.
                aMap.clear();
                PoiOverlay poiOverlay = new PoiOverlay(aMap, poiItems);
                poiOverlay.removeFromMap();
                poiOverlay.addToMap();
                poiOverlay.zoomToSpan();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void showClassMembers(List<ParticipateEntity> entities) {
        // The hint replaces the list only when nothing was loaded and this batch is empty. A later
        // empty batch changes nothing.
        if (participateEntityList.isEmpty() && entities.isEmpty()){
            participatesRecyclerView.setVisibility(View.GONE);
            llHint.setVisibility(View.VISIBLE);
        }
        else {
            if (!entities.isEmpty()){
                participateEntityList.addAll(entities);
                adapter.notifyDataSetChanged();
            }
        }

    }

    private void addMarkers(double lat ,double lan, String title ,String snippet) {

        // Anchor 0.5,0.5 centers the marker icon on the point, and the snippet shows the address.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.anchor(0.5f, 0.5f)
                .position(new LatLng(lat, lan))
                .title(title).snippet(snippet);
        // The bounds contain only this one point. Moving the camera to them with 10 pixels of
        // padding centers the map on the course.
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(lat, lan))
                .build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
        aMap.addMarker(markerOptions);

    }

}
