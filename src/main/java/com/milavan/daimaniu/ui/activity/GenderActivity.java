/*
 * Lets the user pick a gender and returns the choice by posting a UserInfoEvent on the bus from
 * AppService.getsBus(), not through a result intent. The starting gender comes from the intent's
 * "gender" extra and is shown as the checked radio button. Radio changes update the gender field,
 * and the complete button posts that value and closes the screen. There is no presenter:
 * obtainMvpView and obtainPresenter both return null.
 */
package com.milavan.daimaniu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.UserInfoEvent;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.base.MvpView;
import com.milavan.daimaniu.ui.base.Presenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class GenderActivity extends BaseActivity implements MvpView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.male)
    RadioButton male;
    @Bind(R.id.female)
    RadioButton female;
    @Bind(R.id.secret)
    RadioButton secret;
    @Bind(R.id.genderGroup)
    RadioGroup genderGroup;
    @Bind(R.id.complete)
    TextView complete;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    /**
     * Gender code shared by the extra, the radio listener and the posted event: 0 for secret, 1
     * for female, 2 for male.
     */
    private int gender;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gender;
    }

    @Override
    protected void initViews() {
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        complete.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        gender = bundle.getInt("gender");
        // A code other than 0, 1 or 2 checks no button, and that code is posted unchanged if the
        // user presses complete without choosing.
        switch (gender) {
            case 0:
                secret.setChecked(true);
                break;
            case 1:
                female.setChecked(true);
                break;
            case 2:
                male.setChecked(true);
                break;
        }

        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is compared with the buttons' own ids and mapped back to the same
                // codes used when the screen opened.
                if (male.getId() == checkedId) {
                    gender = 2;
                } else if (female.getId() == checkedId) {
                    gender = 1;
                } else if (secret.getId() == checkedId) {
                    gender = 0;
                }
            }
        });
    }

    @Override
    protected MvpView obtainMvpView() {
        return null;
    }

    @Override
    protected Presenter obtainPresenter() {
        return null;
    }

    @Override
    public void showTipMessage(String tip) {

    }

    @Override
    public boolean isClickable() {
        return mClickable;
    }

    @Override
    public void setClickable(boolean flag) {
        mClickable = flag;
    }

    @Override
    public void onClick(View v) {
        // Only the complete button gets this listener, so any click here means confirm. The event
        // carries the current gender, and the activity finishes right after posting it.
        UserInfoEvent userInfoEvent = new UserInfoEvent();
        userInfoEvent.setGender(gender);
        AppService.getsBus().post(userInfoEvent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.push_scale_out_righttop);
    }
}
