/*
 * Lets the user pick one available coupon for a course and an amount, both passed in the starting
 * intent. initViews reads the extras and wires back navigation. It attaches a load-more listener
 * and an adapter over couponAvailableEntityList, then requests the first 15 coupons. Each page the
 * presenter returns through showAvailableCoupons is appended, and an entry whose id matches the
 * incoming couponId is marked as selected. Tapping complete returns the first selected coupon's id
 * and money as the activity result, or id 0 when none is selected.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.CouponAvailableEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.ChooseCouponAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.ChooseCouponMvpView;
import com.milavan.daimaniu.ui.presenter.ChooseCouponPresenter;
import com.milavan.daimaniu.ui.weidget.RecyclerViewLoadMoreListener;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChooseCouponActivity extends BaseActivity<ChooseCouponMvpView,ChooseCouponPresenter> implements ChooseCouponMvpView,RecyclerViewLoadMoreListener.OnLoadMoreListener{
    @Bind(R.id.complete)
    TextView complete;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;
    /**
     * The adapter is given this same list, so pages are appended to it in place and then announced
     * with notifyDataSetChanged.
     */
    private List<CouponAvailableEntity> couponAvailableEntityList=new ArrayList<>();
    private ChooseCouponAdapter adapter;
    /**
     * Holds the coupon id passed in by the caller; showAvailableCoupons uses it to preselect the
     * matching entry.
     */
    private int couponId;
    private int courseId;
    private BigDecimal money;
    /**
     * pager counts the pages already requested, starting at 0 for the first page at offset 0;
     * onLoadMore increments it before computing the next offset.
     */
    private int pager=0;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_coupon;
    }

    @Override
    protected void initViews() {
        // The intent must carry extras; without them getExtras returns null and this line throws.
        // money must be a numeric string, or the BigDecimal constructor throws
        // NumberFormatException.
        courseId=getIntent().getExtras().getInt("courseId");
        money=new BigDecimal(getIntent().getExtras().getString("money"));
        // Bundle.getInt returns 0 for a missing key, so without a couponId extra no coupon is
        // preselected unless one has id 0.
        couponId=getIntent().getExtras().getInt("couponId");
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager, this, 0));
        adapter = new ChooseCouponAdapter(this,couponAvailableEntityList);
        recyclerView.setAdapter(adapter);
        // The first request is offset 0 with 15 rows; later pages come from onLoadMore.
        mPresenter.queryAvailableCoupons(courseId,money,0,15);
        // complete is the one view wired to the activity's onClick here.
        complete.setOnClickListener(this);
    }

    @Override
    protected ChooseCouponMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected ChooseCouponPresenter obtainPresenter() {
        mPresenter = new ChooseCouponPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        // The first entity flagged with selected == 1 is the one returned; any later flagged
        // entries are ignored.
        CouponAvailableEntity entity=null;
        for(CouponAvailableEntity e:couponAvailableEntityList){
            if(1==e.getSelected()){
                entity=e;
                break;
            }
        }
        // When nothing is selected, the result carries couponId 0 and no couponMoney extra.
        if(entity==null){
            Intent intent=new Intent();
            intent.putExtra("couponId",0);
            setResult(RESULT_OK,intent);
            finish();
        }else{
            Intent intent=new Intent();
            intent.putExtra("couponId",entity.getCouponId());
            // The money is sent back as a string, the same form the money extra arrives in, so the
            // caller can rebuild an exact BigDecimal.
            intent.putExtra("couponMoney",entity.getCouponMoney().toString());
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onLoadMore() {
        pager++;
        // Offsets go up by 15 per page: the first load-more asks for offset 15, the second for
        // offset 30, each with 15 rows.
        mPresenter.queryAvailableCoupons(courseId,money,pager*15,15);
    }

    @Override
    public void showAvailableCoupons(List<CouponAvailableEntity> entities) {
        // The hint appears only when nothing has been shown yet and the first reply is empty;
        // complete is then greyed out and made unclickable. An empty later page falls to the else
        // branch and appends nothing.
        if(couponAvailableEntityList.isEmpty()&&entities.isEmpty()){
            llHint.setVisibility(View.VISIBLE);
            complete.setTextColor(getResources().getColor(R.color.grey_text_light));
            complete.setClickable(false);
        }else{
            for(CouponAvailableEntity entity:entities){
                // Preselects the coupon the caller already chose, so reopening the screen shows
                // the current choice.
                if(couponId==entity.getCouponId()){
                    entity.setSelected(1);
                }
                couponAvailableEntityList.add(entity);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTipMessage(String tip) {
        // The snackbar is anchored to the swipe-back container, the view this activity uses for
        // messages.
        SnackUtil.show(swipBackLayout,tip);
    }

    @Override
    public void setClickable(boolean flag) {

    }

    @Override
    public boolean isClickable() {
        return false;
    }


}
