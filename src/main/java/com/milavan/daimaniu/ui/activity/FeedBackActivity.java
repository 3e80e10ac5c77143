/*
 * Lets the user submit feedback with a title, content and contact details, acting as the view half
 * of a model-view-presenter pair. initViews routes the swipe gesture and the toolbar arrow to back
 * navigation and makes the activity the complete button's click listener. onClick reads the three
 * fields and calls FeedBackPresenter.feedback only when inputCheck accepts them. Since
 * obtainMvpView returns this, the presenter can answer through showTipMessage, which shows a
 * snackbar, and afterFeedback, which closes the screen.
 */
package com.milavan.daimaniu.ui.activity;

import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.FeedBackMvpView;
import com.milavan.daimaniu.ui.presenter.FeedBackPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

public class FeedBackActivity extends BaseActivity<FeedBackMvpView, FeedBackPresenter> implements FeedBackMvpView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_title)
    EditText editTitle;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.edit_contact)
    EditText editContact;
    @Bind(R.id.complete)
    Button complete;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        // Finishing the swipe gesture goes through onBackPressed, so it gets the same exit
        // animation as the back key and the toolbar arrow.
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

        complete.setOnClickListener(this);
    }

    @Override
    protected FeedBackMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected FeedBackPresenter obtainPresenter() {
        // The presenter is also kept in mPresenter, which onClick uses to validate and send the
        // input.
        mPresenter = new FeedBackPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(swipBackLayout, tip);
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void setClickable(boolean flag) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the left-in, right-out transition replaces the default one for the
        // closing activity.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {
        // All three inputs are read and trimmed before the id switch, so leading or trailing
        // spaces never reach the presenter, and a field holding only spaces arrives as an empty
        // string.
        String editTitleStr = editTitle.getText().toString().trim();
        String editContentStr = editContent.getText().toString().trim();
        String editContactStr = editContact.getText().toString().trim();
        switch (v.getId()) {
            case R.id.complete:
                if (mPresenter.inputCheck(editTitleStr, editContentStr, editContactStr))
                    mPresenter.feedback(editTitleStr, editContentStr, editContactStr);
                break;

        }
    }

    @Override
    public void afterFeedback() {
        showTipMessage("提交成功");
        // Keeps the success message on screen for 600 ms before the activity finishes, on the
        // main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 600);

    }
}
