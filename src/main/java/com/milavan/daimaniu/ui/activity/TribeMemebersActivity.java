/*
 * Shows the members of one tribe as a vertical list with divider lines. initViews reads the tribe
 * id from the launching intent and wires both the toolbar back icon and the swipe-back gesture to
 * onBackPressed. It then attaches an adapter over membersList and asks the presenter to load that
 * tribe. showMembers appends into the same list object and refreshes the adapter, so the adapter
 * has to exist before any members arrive.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.Members;
import com.milavan.daimaniu.ui.adapter.recyclerview.MembersAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.TribeMembersMvpView;
import com.milavan.daimaniu.ui.presenter.TribeMembersPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

public class TribeMemebersActivity extends BaseActivity<TribeMembersMvpView, TribeMembersPresenter> implements TribeMembersMvpView {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private long tribeId;
    /**
     * This same list instance is given to the adapter in initViews, and showMembers adds to it
     * rather than replacing it.
     */
    private List<Members> membersList = new ArrayList<>();
    private MembersAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tribemembers;
    }

    @Override
    protected void initViews() {
        // The launching intent must carry extras, because getExtras() is dereferenced directly. If
        // the bundle lacks tribe_id, getLong returns 0 and that id is what gets loaded.
        tribeId = getIntent().getExtras().getLong("tribe_id");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override

            public void onFinish() {
                onBackPressed();
            }
        });
        // The single-argument LinearLayoutManager lays rows out vertically.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new MembersAdapter(this, membersList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.list_divider_h), true));
        // The load is requested only after the adapter is attached, so showMembers finds an
        // adapter to notify.
        mPresenter.loadTribeInfos(tribeId);
    }

    @Override
    protected TribeMembersMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected TribeMembersPresenter obtainPresenter() {
        // The presenter is kept in mPresenter as well as returned, which lets initViews call
        // loadTribeInfos on it.
        mPresenter = new TribeMembersPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showMembers(List<Members> membersList) {
        // Results accumulate. Two calls with 5 members each leave 10 rows. An empty list leaves
        // both the list and the adapter untouched.
        if (!membersList.isEmpty()) {
            this.membersList.addAll(membersList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setClickable(boolean clickable) {

    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void showTipMessage(String msg) {
        SnackUtil.show(swipBackLayout, msg);
    }
}
