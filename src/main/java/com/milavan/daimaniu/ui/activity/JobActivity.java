/*
 * Lets the user edit one job text and hand it back to the screen that opened it. initViews fills
 * the field from the "job" intent extra and wires three exits: swipe-back, the toolbar arrow and
 * the complete button. onClick hides the keyboard and asks the presenter to validate the trimmed
 * text. On success it posts a UserInfoEvent carrying the text on the app bus and closes with a
 * fade and scale-out transition. obtainPresenter stores the presenter in mPresenter, which onClick
 * reads, so it must exist before any click arrives.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Context;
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
import com.milavan.daimaniu.ui.mvpview.JobMvpView;
import com.milavan.daimaniu.ui.presenter.JobPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

public class JobActivity extends BaseActivity<JobMvpView, JobPresenter>
        implements JobMvpView {
    @Bind(R.id.complete)
    TextView complete;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_job)
    EditText editJob;
    /**
     * Input method service fetched in initViews; onClick dereferences it to hide the soft
     * keyboard, so it stays null until initViews has run.
     */
    private InputMethodManager imm;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_job;
    }

    @Override
    protected void initViews() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Swiping the page away and tapping the navigation arrow both go through onBackPressed, so
        // any back handling applies to both exits.
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        setSupportActionBar(toolbar);
        // The title is cleared so no title text appears beside the back arrow.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The activity is its own click listener and registers only this button, so onClick never
        // checks the view id.
        complete.setOnClickListener(this);
        // Opens on the current value that UserInfoActivity passes.
        editJob.setText(getIntent().getStringExtra("job"));
    }

    @Override
    protected JobMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected JobPresenter obtainPresenter() {
        // Stored in mPresenter as well as returned, because the activity's other methods reach the
        // presenter through that field.
        mPresenter = new JobPresenter();
        return (JobPresenter) mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(swipBackLayout, tip);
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
        // Both focus checks guard the same call: with no focused view, or one without a window
        // token, there is no window to hide the keyboard from.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // Trimmed before the check and the post, so "  Engineer " is validated and sent as
        // "Engineer".
        String job = editJob.getText().toString().trim();
        if (mPresenter.inputCheck(job)) {
            UserInfoEvent userInfoEvent = new UserInfoEvent();
            userInfoEvent.setJob(job);
            // The event is posted before finish, so subscribers get the new job while this screen
            // is closing.
            AppService.getsBus().post(userInfoEvent);
            finish();
            // The transition is set right after finish so it replaces the default close animation.
            overridePendingTransition(android.R.anim.fade_in,
                    R.anim.push_scale_out_righttop);
        }
    }
}
