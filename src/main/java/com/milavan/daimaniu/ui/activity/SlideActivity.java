/*
 * Shows the introduction as four fragments in a swipeable pager and records that it has been
 * shown. initViews fills the fragment list, stores firstStart as 1, and then hands the list to a
 * FragmentAdapter on the pager, so the list must be filled before the adapter is built from it.
 * Back presses go to the presenter's exit instead of closing the screen, and tips appear as
 * snackbars on the root layout.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.ui.adapter.viewpager.FragmentAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.fragment.Slide1Fragment;
import com.milavan.daimaniu.ui.fragment.Slide2Fragment;
import com.milavan.daimaniu.ui.fragment.Slide3Fragment;
import com.milavan.daimaniu.ui.fragment.Slide4Fragment;
import com.milavan.daimaniu.ui.mvpview.SlideMvpView;
import com.milavan.daimaniu.ui.presenter.SlidePresenter;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动 欢迎介绍界面
 */
public class SlideActivity extends BaseActivity<SlideMvpView, SlidePresenter> implements SlideMvpView {

    @Bind(R.id.slidePager)
    ViewPager slidePager;
    @Bind(R.id.rootView)
    LinearLayout rootView;

    private FragmentAdapter adapter;
    private List<Fragment> slideFragList = new ArrayList<>();
    private int current;
   
    @Override
    protected int getContentViewId() {
        return R.layout.activity_slide;
    }

    
    @Override
    protected void initViews() {
        initSlideFrags();
        // StartActivity opens this screen only while firstStart reads -1, so storing 1 here means
        // later launches no longer match that test.
        AppService.getsPreferencesHelper().saveConfig("firstStart", 1);
        adapter = new FragmentAdapter(getSupportFragmentManager(), slideFragList);
        slidePager.setAdapter(adapter);
    }

    /**
     * The order of the adds sets the page order: slide 1 is page 0 and slide 4 is page 3.
     */
    private void initSlideFrags() {
        Fragment slide1Frag = new Slide1Fragment();
        Fragment slide2Frag = new Slide2Fragment();
        Fragment slide3Frag = new Slide3Fragment();
        Fragment slide4Frag = new Slide4Fragment();

        slideFragList.add(slide1Frag);
        slideFragList.add(slide2Frag);
        slideFragList.add(slide3Frag);
        slideFragList.add(slide4Frag);
    }

    @Override
    protected SlideMvpView obtainMvpView() {
        return this;
    }

    
    @Override
    protected SlidePresenter obtainPresenter() {
        mPresenter = new SlidePresenter();
        return mPresenter;
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish the activity here and the presenter's exit
        // decides what happens.
        mPresenter.exit();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(rootView, tip);
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void setClickable(boolean flag) {
    }

   
}
