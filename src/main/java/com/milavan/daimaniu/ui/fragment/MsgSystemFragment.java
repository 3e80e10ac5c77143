/*
 * Lists system messages in a RecyclerView whose adapter is given msgShowEntityList, and calls
 * notifyDataSetChanged after each change to that list. initViews registers on the app bus and asks
 * the presenter for messages, which arrive through showMsgs. A pushed MsgPushEntity is copied into
 * a new MsgEntity and put at the top. A MsgEntity event opens a dialog whose confirm button
 * deletes that message. llHint and the list swap visibility when the list becomes empty or gains
 * its first entry.
 */
package com.milavan.daimaniu.ui.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.MsgEntity;
import com.milavan.daimaniu.model.bean.MsgPushEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.NotificationAdapter;
import com.milavan.daimaniu.ui.base.BaseFragment;
import com.milavan.daimaniu.ui.mvpview.MsgSystemMvpView;
import com.milavan.daimaniu.ui.presenter.MsgSystemPresenter;
import com.milavan.daimaniu.ui.weidget.ContentTipDialog;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：消息界面--系统消息
 */
public class MsgSystemFragment extends BaseFragment<MsgSystemMvpView, MsgSystemPresenter> implements MsgSystemMvpView {
    @Bind(R.id.rootView)
    RelativeLayout rootView;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private NotificationAdapter adapter;
    private List<MsgEntity> msgShowEntityList = new ArrayList<>();
    private ContentTipDialog tipDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.frag_msg_system;
    }

    @Override
    protected void initViews() {
        // Registration pairs with the unregister call in onDestroy; bus events for this fragment
        // reach the onEventMainThread methods below.
        AppService.getsBus().register(this);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layout);
        adapter = new NotificationAdapter(getActivity(), msgShowEntityList);
        recyclerView.setAdapter(adapter);
        tipDialog = new ContentTipDialog(getContext());
        tipDialog.setClickListener(dialogClick);
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(getContext(),R.drawable.list_divider_h), true));
        // The query is made after the adapter and dialog are in place, so showMsgs and delete
        // events have something to update.
        mPresenter.queryMsg();
    }

    private View.OnClickListener dialogClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    tipDialog.turnOffDialog();
                    break;
                case R.id.btn_confirm:
                    // Deletes through the presenter by id, then removes the entity held by the
                    // dialog from the local list without waiting for a result.
                    mPresenter.deleteMsg(tipDialog.getMsgEntity().getId());
                    tipDialog.turnOffDialog();
                    msgShowEntityList.remove(tipDialog.getMsgEntity());
                    adapter.notifyDataSetChanged();
                    // When the last message is removed, the hint takes the list's place.
                    if(msgShowEntityList.isEmpty()){
                        llHint.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    protected MsgSystemMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected MsgSystemPresenter obtainPresenter() {
        mPresenter = new MsgSystemPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(rootView, tip);
    }

    @Override
    public boolean isClickable() {
        // Always reports not clickable, and setClickable below ignores its flag.
        return false;
    }

    @Override
    public void setClickable(boolean flag) {

    }


    @Override
    public void showMsgs(List<MsgEntity> msgShowEntities) {
        // A first empty result shows the hint. Otherwise the held list is replaced entirely; an
        // empty result after earlier messages clears the list and leaves the hint as it was.
        if(msgShowEntityList.isEmpty()&&msgShowEntities.isEmpty()){
            llHint.setVisibility(View.VISIBLE);
        }else{
            msgShowEntityList.clear();
            msgShowEntityList.addAll(msgShowEntities);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog keeps the event's entity so the confirm button can delete that same message.
     */
    public void onEventMainThread(MsgEntity event) {
        tipDialog.setMsgEntity(event);
        tipDialog.setName(event.getTitle());
        tipDialog.setContent(event.getMsg());
        tipDialog.showDialog();
    }

    /**
     * Each field of the push is copied into a new MsgEntity, which goes in at index 0 so the
     * newest push is shown first.
     */
    public void onEventMainThread(MsgPushEntity event) {
        MsgEntity msg=new MsgEntity();
        msg.setCreated(event.getCreated());
        msg.setId(event.getId());
        msg.setMsg(event.getMsg());
        msg.setTargetId(event.getTargetId());
        msg.setTitle(event.getTitle());
        msg.setType(event.getType());
        msg.setUid(event.getUid());
        // A push arriving while the hint is visible brings the list back before the entry is
        // added.
        if(llHint.getVisibility()==View.VISIBLE){
            recyclerView.setVisibility(View.VISIBLE);
            llHint.setVisibility(View.GONE);
        }
        msgShowEntityList.add(0, msg);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // The dialog is closed and the bus registration dropped before the base class finishes
        // destroying.
        tipDialog.turnOffDialog();
        AppService.getsBus().unregister(this);
        super.onDestroy();
    }
}
