/*
 * Lets the user edit a phone number and passes a valid one back over the app's event bus.
 * initViews sets up back navigation and fills the field from the phoneNumber extra. Tapping
 * complete hides the keyboard and asks PhonePresenter.inputCheck to check the trimmed text. Only
 * when the check passes does it post a UserInfoEvent with the number and close with a custom exit
 * animation.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.UserInfoEvent;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.PhoneMvpView;
import com.milavan.daimaniu.ui.presenter.PhonePresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

public class PhoneModifyActivity extends BaseActivity<PhoneMvpView,PhonePresenter> implements PhoneMvpView {
    @Bind(R.id.complete)
    TextView complete;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_phoneNumber)
    EditText editPhoneNumber;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    /**
     * Fetched in initViews; onClick needs it to hide the keyboard.
     */
    private InputMethodManager imm;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_phonenumber;
    }

    @Override
    protected void initViews() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        // The navigation listener below is set after setSupportActionBar, so the toolbar's back
        // arrow runs onBackPressed.
        setSupportActionBar(toolbar);
        // The title is cleared so only the back arrow and the layout's own views show in the
        // toolbar.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // complete is the only view routed to onClick, so the handler does not check the view id.
        complete.setOnClickListener(this);
        // Opens on the current value that UserInfoActivity passes.
        editPhoneNumber.setText(getIntent().getStringExtra("phoneNumber"));
    }

    @Override
    protected PhoneMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected PhonePresenter obtainPresenter() {
        mPresenter = new PhonePresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(swipBackLayout,tip);
    }

    @Override
    public boolean isClickable() {
        // Reports the base class's mClickable flag, which setClickable below updates.
        return mClickable;
    }

    @Override
    public void setClickable(boolean flag) {
        mClickable = flag;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden whether or not the input passes. The two checks skip this step
        // when no view has focus or its window token is gone.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // Trimmed so surrounding spaces never reach the check or the event; for example, " 123 "
        // becomes "123".
        String phoneNumber = editPhoneNumber.getText().toString().trim();
        if(mPresenter.inputCheck(phoneNumber)){
            UserInfoEvent userInfoEvent = new UserInfoEvent();
            userInfoEvent.setPhoneNumber(phoneNumber);
            // Listeners on the shared bus receive the new number. The activity finishes right
            // after posting and does not wait for a reply.
            AppService.getsBus().post(userInfoEvent);
            finish();
            // Called right after finish so it replaces the default exit transition with a fade-in
            // and the scale-out animation.
            overridePendingTransition(android.R.anim.fade_in,R.anim.push_scale_out_righttop);
        }
    }
}
