/*
 * Shows the message screen, where a two-sided switch swaps ll_msgContainer between the IM kit's
 * conversation list and a MsgSystemFragment. initViews adds both children once to the child
 * fragment manager under tags "5" and "6" and shows the first. A click on either side sets
 * switchType, and modeSwitch hides the child tagged with lastPager and shows the one tagged with
 * the new type, adding it if it is missing. The int types double as fragment tags through
 * String.valueOf, so switchType, lastPager and the tags must stay in step. The tribe icon opens
 * TribeActivity with a scale-up animation.
 */
package com.milavan.daimaniu.ui.fragment;

import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milavan.alyw.imcore.LoginSampleHelper;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.activity.TribeActivity;
import com.milavan.daimaniu.ui.base.BaseFragment;
import com.milavan.daimaniu.ui.mvpview.MsgMvpView;
import com.milavan.daimaniu.ui.presenter.MsgPresenter;
import com.milavan.daimaniu.util.SnackUtil;

/**
 * 功能：消息界面
 */
public class MsgFragment extends BaseFragment<MsgMvpView,MsgPresenter> implements MsgMvpView,View.OnClickListener{
    @Bind(R.id.img_left_tip)
    ImageView imgLeftTip;
    @Bind(R.id.switch_left)
    RelativeLayout switchLeft;
    @Bind(R.id.img_Right_tip)
    ImageView imgRightTip;
    @Bind(R.id.switch_Right)
    RelativeLayout switchRight;
    @Bind(R.id.ll_mode_switch)
    LinearLayout llModeSwitch;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_msgContainer)
    RelativeLayout llMsgContainer;
    @Bind(R.id.rootView)
    CoordinatorLayout rootView;
    @Bind(R.id.txt_systemMsg)
    TextView txtSystemMsg;
    @Bind(R.id.txt_groupMsg)
    TextView txtGroupMsg;
    @Bind(R.id.img_tribe)
    ImageView imgTribe;
    private Fragment conversationFragment;
    private MsgSystemFragment systemFrag;
    /**
     * 5 selects the conversation list and 6 the system messages; these same numbers are the child
     * fragment tags.
     */
    private int switchType=5;//切换类型--默认左
    /**
     * Tag of the child now shown. modeSwitch hides the fragment with this tag before showing the
     * new one, and onClick compares against it.
     */
    private int lastPager=5;//上次切换的类型--默认左

    @OnClick(R.id.img_tribe)
    void setTribe(){
        Intent intent = new Intent(getActivity(), TribeActivity.class);
        // Scales the new activity up from the icon's centre, starting at zero size: a 48x48 icon
        // grows from its point (24,24).
        ActivityOptionsCompat options= ActivityOptionsCompat.makeScaleUpAnimation(imgTribe, imgTribe.getWidth()/2, imgTribe.getHeight()/2, 0 , 0);
        ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
    }
    @Override
    protected int getContentViewId() {
        return R.layout.frag_msg;
    }

    @Override
    protected void initViews() {
        switchLeft.setOnClickListener(this);
        switchRight.setOnClickListener(this);

        //添加会话与系统消息两个Fragment，默认显示会话
        // They live in this fragment's own manager, which puts them back itself after a recreation.
        if (getChildFragmentManager().findFragmentByTag("5") != null) {
            // Returning here also leaves systemFrag and conversationFragment null after a
            // recreation, so later code finds the children by tag, not through these fields.
            return;
        }
         systemFrag = new MsgSystemFragment();
        // The conversation list comes from the IM kit held by LoginSampleHelper's singleton
        // instead of being built here.
        conversationFragment = LoginSampleHelper.getInstance().getIMKit().getConversationFragment();
        // Both children are added in one transaction and the system one is hidden, so later
        // switches only change visibility and each child keeps its state.
        getChildFragmentManager().beginTransaction().add(R.id.ll_msgContainer, conversationFragment, "5")
                .add(R.id.ll_msgContainer, systemFrag, "6")
                .hide(systemFrag)
                .show(conversationFragment).commit();
    }

    @Override
    protected MsgMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected MsgPresenter obtainPresenter() {
        mPresenter=new MsgPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        // Tips appear as a snackbar anchored on the CoordinatorLayout root.
        SnackUtil.show(rootView, tip);
    }

    @Override
    public boolean isClickable() {
        return mClickable;
    }

    @Override
    public void setClickable(boolean flag) {
        mClickable=flag;
    }

    @Override
    public void onClick(View v) {
       // Any other id leaves switchType equal to lastPager, so the check below skips the switch.
       switch (v.getId()){
           case R.id.switch_left:
               switchType=5;
               break;
           case R.id.switch_Right:
               switchType=6;
               break;
       }
        // Tapping the side already shown does nothing. For example, pressing switch_left while
        // lastPager is 5 makes no transaction.
        if(lastPager!=switchType) {
            modeSwitch(switchType);
        }
    }
    private void modeSwitch(int type){
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft= fm.beginTransaction();
        // Both children are looked up by tag on every call, not through the fields, so switching
        // still works after a recreation left those fields null.
        Fragment currentFragment=fm.findFragmentByTag(String.valueOf(type));
        Fragment lastFragment=fm.findFragmentByTag(String.valueOf(lastPager));
        // Hide, add and show all go into one transaction, so the old page and the new one change
        // together on commit.
        ft.hide(lastFragment);
        switch (type){
            case 5:
                // The left state uses the left background, turns txtSystemMsg green and turns
                // txtGroupMsg white; case 6 does the reverse.
                llModeSwitch.setBackgroundResource(R.mipmap.bg_switch_left);
                txtSystemMsg.setTextColor(getResources().getColor(R.color.green_toolBar));
                txtGroupMsg.setTextColor(getResources().getColor(R.color.white));
                // If no child has tag "5", a conversation fragment is fetched again and added
                // under that tag in this same transaction.
                if (currentFragment == null) {
                    currentFragment = LoginSampleHelper.getInstance().getIMKit().getConversationFragment();
                }
                if (!currentFragment.isAdded()) {
                    ft.add(R.id.ll_msgContainer, currentFragment, String.valueOf(type));
                }
                break;
            case 6:
                llModeSwitch.setBackgroundResource(R.mipmap.bg_switch_right);
                txtSystemMsg.setTextColor(getResources().getColor(R.color.white));
                txtGroupMsg.setTextColor(getResources().getColor(R.color.green_toolBar));
                // The same fallback for tag "6": a new MsgSystemFragment is created and added.
                if(currentFragment==null) {
                    currentFragment = new MsgSystemFragment();
                }
                if(!currentFragment.isAdded()){
                    ft.add(R.id.ll_msgContainer,currentFragment,String.valueOf(type));
                }
                break;
        }
        // lastPager is updated only after the commit, so the next switch hides the page shown
        // here.
        ft.show(currentFragment).commit();
        lastPager=type;
    }



}
