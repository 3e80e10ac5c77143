/*
 * Base fragment that inflates its layout only once and keeps it in rootView, so each later
 * onCreateView only detaches and returns the same view. Subclasses supply the layout id, the
 * presenter and the view it attaches to, plus initViews. onDestroy undoes the binding and detaches
 * the presenter.
 */
package com.milavan.daimaniu.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Runs the same setup steps as BaseActivity: inflate the layout, bind the views, attach the
 * presenter, and finally initViews.
 */
public abstract class BaseFragment<V extends MvpView, P extends Presenter> extends Fragment {

    protected P mPresenter;

    protected boolean mClickable = true;

    /**
     * Outlives onDestroyView, so bound views and initViews run only once for each fragment
     * instance.
     */
    protected View rootView;

    protected abstract int getContentViewId();

    protected abstract void initViews();

    protected abstract P obtainPresenter();

    protected abstract V obtainMvpView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getContentViewId(), container, false);
            ButterKnife.bind(this, rootView);
            mPresenter = obtainPresenter();
            // A subclass may return a null presenter; attaching is then skipped, as is detaching
            // in onDestroy.
            if (mPresenter != null) {
                mPresenter.attachView(obtainMvpView());
            }
            // Runs last, so it can use bound views and an attached presenter.
            initViews();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unbinding happens in onDestroy, not onDestroyView, because the same root view is reused
        // while the fragment lives.
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
