/*
 * Lets the user edit a nickname and send it back. initViews fills the text field from the
 * "nickname" intent extra and wires the swipe-back gesture, the toolbar's back arrow and the
 * complete view. On a click of complete, onClick hides the keyboard and trims the text. If the
 * presenter's inputCheck accepts the text, it posts a UserInfoEvent carrying the nickname on the
 * app bus, then finishes with a fade and scale-out animation. The activity supplies its layout id,
 * itself as the view and a new NicknamePresenter to BaseActivity.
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
import com.milavan.daimaniu.ui.mvpview.NicknameMvpView;
import com.milavan.daimaniu.ui.presenter.NicknamePresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

public class NicknameActivity extends BaseActivity<NicknameMvpView, NicknamePresenter>
        implements NicknameMvpView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_nickname)
    EditText editNickname;
    @Bind(R.id.complete)
    TextView complete;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    /**
     * Assigned in initViews and used in onClick, so initViews must have run before complete can be
     * clicked.
     */
    private InputMethodManager imm;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_nickname;
    }

    @Override
    protected void initViews() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A completed swipe goes through onBackPressed, the same path as the toolbar arrow, so
        // both leave the screen the same way.
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onFinish() {
                NicknameActivity.this.onBackPressed();
            }
        });
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        setSupportActionBar(toolbar);
        // The null title keeps the toolbar free of text, showing only the back arrow.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The activity itself is the listener, so a tap on complete reaches onClick below.
        complete.setOnClickListener(this);
        // Opens on the current value that UserInfoActivity passes.
        editNickname.setText(getIntent().getStringExtra("nickname"));
    }

    @Override
    protected NicknameMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected NicknamePresenter obtainPresenter() {
        // Also assigns mPresenter, through which onClick calls it.
        mPresenter = new NicknamePresenter();
        return mPresenter;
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
        // Only stores the flag; isClickable returns it unchanged.
        mClickable = flag;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden only if the input method is active and a focused view has a
        // window token. Without these checks a null focus would throw, and the call would do
        // nothing useful.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // Trimming means "  Ann " is both checked and sent as "Ann"; all-blank input reaches
        // inputCheck as an empty string.
        String nickname = editNickname.getText().toString().trim();
        // When the check fails nothing more happens here, and the screen stays open with the text
        // unchanged.
        if (mPresenter.inputCheck(nickname)) {
            UserInfoEvent userInfoEvent = new UserInfoEvent();
            userInfoEvent.setNickname(nickname);
            // The event is posted before finish, so subscribers get the new nickname while this
            // screen is still closing.
            AppService.getsBus().post(userInfoEvent);
            finish();
            // This runs right after finish and sets the exit animation: the next screen fades in
            // while this one scales out.
            overridePendingTransition(android.R.anim.fade_in, R.anim.push_scale_out_righttop);
        }
    }
}
