/*
 * Hosts four tab fragments in R.id.homeContainer and colours the tab labels so the chosen one
 * stands out. initViews sets the activity as click listener on each tab view. onClick turns the
 * clicked view id into its index in TAB_IDS and passes both to tabSwitch. tabSwitch alone creates,
 * adds, hides and shows the fragments, keeping tabs and currentTab in step. Tip messages appear as
 * a snackbar on the root view.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.fragment.DiscoverFragment;
import com.milavan.daimaniu.ui.fragment.MsgFragment;
import com.milavan.daimaniu.ui.fragment.OrderFragment;
import com.milavan.daimaniu.ui.fragment.UsrFragment;
import com.milavan.daimaniu.ui.mvpview.HomeMvpView;
import com.milavan.daimaniu.ui.presenter.HomePresenter;
import com.milavan.daimaniu.util.SnackUtil;

/**
 * The four tabs: discover, orders, messages and the user. Each tab's fragment is made on its first
 * visit and kept; Back goes to the presenter's double-Back exit.
 */
public class HomeActivity extends BaseActivity<HomeMvpView, HomePresenter> implements HomeMvpView {

    /**
     * The order must match newTab's switch: index i here is the position newTab turns into a
     * fragment, so index 0 gives DiscoverFragment.
     */
    private static final int[] TAB_IDS = {R.id.tab_discover, R.id.tab_order, R.id.tab_msg, R.id.tab_usr};

    /**
     * Slot i holds the fragment for TAB_IDS[i], or null until that tab is first shown.
     */
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];

    /**
     * -1 means nothing is shown yet, so the first tabSwitch neither returns early nor hides a
     * fragment.
     */
    private int currentTab = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // Opens on the first tab; with currentTab at -1 this creates and adds the
        // DiscoverFragment.
        tabSwitch(0, TAB_IDS[0]);
    }

    @Override
    protected HomeMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected HomePresenter obtainPresenter() {
        // Also stored in mPresenter because onBackPressed calls it later.
        mPresenter = new HomePresenter();
        return mPresenter;
    }

    /**
     * Any position other than 0 to 2 falls to the default and gets a UsrFragment.
     */
    private Fragment newTab(int position) {
        switch (position) {
            case 0:
                return new DiscoverFragment();
            case 1:
                return new OrderFragment();
            case 2:
                return new MsgFragment();
            default:
                return new UsrFragment();
        }
    }

    /**
     * Shows the fragment of the tab at position and marks the tab view with the given id.
     */
    @Override
    public void tabSwitch(int position, int id) {
        // Tapping the tab already shown does nothing: no empty transaction and no recolouring.
        if (position == currentTab) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Skipped on the first call, when no fragment is shown yet.
        if (currentTab >= 0) {
            ft.hide(tabs[currentTab]);
        }
        if (tabs[position] == null) {
            tabs[position] = newTab(position);
            // Tagged with the position as text, e.g. "2" for the messages tab.
            ft.add(R.id.homeContainer, tabs[position], String.valueOf(position));
        } else {
            ft.show(tabs[position]);
        }
        // commit only schedules the transaction, but currentTab is set at once, so a quick second
        // tap is compared against the new tab.
        ft.commit();
        currentTab = position;
        // Every label is recoloured: the one whose id equals id turns green_normal, all others
        // grey_text. The colour follows id, not position.
        for (int tabId : TAB_IDS) {
            ((TextView) findViewById(tabId)).setTextColor(getResources().getColor(
                    tabId == id ? R.color.green_normal : R.color.grey_text));
        }
    }

    @Override
    public void onClick(View v) {
        // A view whose id is not in TAB_IDS matches nothing and is ignored.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                tabSwitch(i, v.getId());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back does nothing on its own and only the
        // presenter decides whether to leave.
        mPresenter.exit();
    }

    @Override
    public void showTipMessage(String msg) {
        // The snackbar is anchored on the layout's rootView.
        SnackUtil.show(findViewById(R.id.rootView), msg);
    }

    @Override
    public boolean isClickable() {
        return mClickable;
    }

    @Override
    public void setClickable(boolean flag) {
        mClickable = flag;
    }
}
