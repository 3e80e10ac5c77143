/*
 * Base for presenters. It holds the attached view, read through getMvpView, and a
 * CompositeSubscription that subclasses add their subscriptions to. detachView drops the view and
 * unsubscribes the group.
 */
package com.milavan.daimaniu.ui.base;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds the attached view and the subscriptions of its calls; detaching unsubscribes them all.
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {

    private V mMvpView;

    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void attachView(V view) {
        mMvpView = view;
        // Once a CompositeSubscription is unsubscribed, anything added later is unsubscribed at
        // once, so a fresh one is made when the view attaches again.
        if (mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        mMvpView = null;
        mCompositeSubscription.unsubscribe();
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    /**
     * Throws an unchecked MvpViewNotAttachedException when no view is attached.
     */
    public void checkViewAttached() {
        if (!isViewAttached()) {
            throw new MvpViewNotAttachedException();
        }
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }
}
