/*
 * Base for the app's activities: it sets up the layout, view binding and presenter in a fixed
 * order and tears them down in onDestroy. Subclasses supply the layout id, the presenter and the
 * view to attach to it. onCreate calls initViews once all of these are in place. While the
 * activity lives it is registered with the application, the screen is kept on, and resume and
 * pause are reported to the analytics agent.
 */
package com.milavan.daimaniu.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.DaimaniuApplication;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity<V extends MvpView, P extends Presenter> extends AppCompatActivity implements View.OnClickListener {

    /**
     * 当前Activity所绑定的Presenter
     */
    protected P mPresenter;

    protected boolean mClickable = true;

    public static class InitViewException extends RuntimeException {
        public InitViewException(String msg) {
            super(msg);
        }
    }


    /**
     * 设置Activity的布局id
     *
     * @return 布局资源id
     */
    protected abstract int getContentViewId();

    /**
     * 初始化Activity
     */
    protected abstract void initViews();

    /**
     * 获取Activity绑定的Presenter
     *
     * @return Presenter
     */
    protected abstract P obtainPresenter();

    /**
     * 获取Activity绑定的MvpView
     *
     * @return MvpView
     */
    protected abstract V obtainMvpView();

    protected void resumeViews() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // The content view must be set before ButterKnife.bind, which finds the annotated
            // views in it. initViews runs last so that subclasses can use both the bound views and
            // the attached presenter.
            setContentView(getContentViewId());
            ButterKnife.bind(this);
            DaimaniuApplication.pushActivity(this);
            // The returned presenter is the one the view is attached to and later detached from.
            mPresenter = obtainPresenter();
            if (mPresenter != null) {
                mPresenter.attachView(obtainMvpView());
            }
            initViews();
        } catch (NullPointerException e) {
            throw e;
        } catch (Exception e) {
            throw new InitViewException(e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumeViews is an empty hook that subclasses can override to refresh their views each
        // time the activity returns to the foreground.
        resumeViews();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        DaimaniuApplication.pullActivity(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
