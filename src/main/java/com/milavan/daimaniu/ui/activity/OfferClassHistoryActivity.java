/*
 * Shows two switchable fragments in one container: ClassInFragment under tag "7" and
 * ClassHistoryFragment under tag "8". initFrags adds both once, with the history one hidden. Taps
 * on the left or right switch text go to onClick, which picks a type. If that type differs from
 * the one shown, switchChange hides the old fragment, shows or adds the new one and recolors the
 * switch. lassSwitchType carries the shown tag between these calls. The add button opens
 * TeacherOfferClassActivity with a scale-up animation and closes this screen.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.fragment.ClassHistoryFragment;
import com.milavan.daimaniu.ui.fragment.ClassInFragment;
import com.milavan.daimaniu.ui.mvpview.OfferClassHistoryMvpView;
import com.milavan.daimaniu.ui.presenter.OfferClassHistoryPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class OfferClassHistoryActivity extends BaseActivity<OfferClassHistoryMvpView,
        OfferClassHistoryPresenter>
        implements OfferClassHistoryMvpView {

    @Bind(R.id.switch_left)
    TextView switchLeft;
    @Bind(R.id.switch_Right)
    TextView switchRight;
    @Bind(R.id.ll_mode_switch)
    LinearLayout llModeSwitch;
    @Bind(R.id.btn_add)
    ImageView btnAdd;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    private ClassInFragment classInFragment;
    private ClassHistoryFragment classHistoryFragment;

    private int switchType = 1;
    /**
     * Tag of the fragment now visible. It starts at 7 because initFrags shows classInFragment
     * first.
     */
    private int lassSwitchType = 7;
    /**
     * Type picked by the latest tap: 7 for the left switch, 8 for the right.
     */
    private int currentSwitchType = 8;

    @OnClick(R.id.btn_add)
    void addClass() {
        Intent intent = new Intent(this, TeacherOfferClassActivity.class);
        // The new screen grows from a zero-size rectangle at the button's centre; for a 48×48
        // button it starts at offset (24, 24).
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation
                (btnAdd, btnAdd.getWidth() / 2, btnAdd.getHeight() / 2, 0, 0);
        ActivityCompat.startActivity(this, intent, options.toBundle());
        // This screen finishes right after the launch, so going back from the new screen does not
        // return here.
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_offer_class_history;
    }

    @Override
    protected void initViews() {
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onFinish() {
                OfferClassHistoryActivity.this.onBackPressed();
            }
        });
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initFrags();
        switchLeft.setOnClickListener(this);
        switchRight.setOnClickListener(this);
    }

    private void initFrags() {
        // After a recreation the fragment manager has put both back already.
        if (getSupportFragmentManager().findFragmentByTag("7") != null) {
            return;
        }
        // These fields are set only on this path; after a recreation they stay null, and
        // switchChange finds the fragments by tag instead.
        classInFragment = new ClassInFragment();
        classHistoryFragment = new ClassHistoryFragment();
        // Both fragments are added in one transaction with the history one hidden, so only the
        // left tab's content shows at first, matching lassSwitchType 7.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, classInFragment, "7")
                .add(R.id.container, classHistoryFragment, "8")
                .hide(classHistoryFragment)
                .show(classInFragment)
                .commit();
    }

    @Override
    protected OfferClassHistoryMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected OfferClassHistoryPresenter obtainPresenter() {
        mPresenter = new OfferClassHistoryPresenter();
        return (OfferClassHistoryPresenter) mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {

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
        // Other ids leave currentSwitchType as it was, so the comparison below then sees no
        // change.
        switch (v.getId()) {
            case R.id.switch_left:
                currentSwitchType = 7;
                break;
            case R.id.switch_Right:
                currentSwitchType = 8;
                break;
        }
        // A tap on the tab already shown does nothing. For example, with 7 shown, a tap on the
        // right sets 8, and 8 ≠ 7 calls switchChange(8).
        if (lassSwitchType != currentSwitchType) {
            switchChange(currentSwitchType);
        }
    }

    private void switchChange(int type) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Fragments are found by tag strings, "7" or "8", built from the type numbers.
        Fragment currentFragment = fm.findFragmentByTag(String.valueOf(type));
        Fragment lastFragment = fm.findFragmentByTag(String.valueOf(lassSwitchType));
        switch (type) {
            case 7:
                llModeSwitch.setBackgroundResource(R.mipmap.bg_switch_left);
                switchLeft.setTextColor(getResources().getColor(R.color.green_toolBar));
                switchRight.setTextColor(getResources().getColor(R.color.white));
                // If no fragment has this tag yet, a new one is created and added under the tag
                // below.
                if (currentFragment == null) {
                    currentFragment = new ClassInFragment();
                }
                if (!currentFragment.isAdded()) {
                    ft.add(R.id.container, currentFragment, String.valueOf(type));
                }
                break;
            case 8:
                llModeSwitch.setBackgroundResource(R.mipmap.bg_switch_right);
                switchLeft.setTextColor(getResources().getColor(R.color.white));
                switchRight.setTextColor(getResources().getColor(R.color.green_toolBar));
                if (currentFragment == null) {
                    currentFragment = new ClassHistoryFragment();
                }
                if (!currentFragment.isAdded()) {
                    ft.add(R.id.container, currentFragment, String.valueOf(type));
                }
                break;
            default:
                break;
        }
        // The previous fragment is hidden rather than removed, so it keeps its state for the next
        // switch back.
        ft.hide(lastFragment);
        ft.show(currentFragment).commit();
        // Records the newly shown tag, so the next tap is compared against it and the next switch
        // knows which fragment to hide.
        lassSwitchType = currentSwitchType;
    }
}
