package com.milavan.daimaniu.ui.base;

/**
 * The attached view is held until detachView. BaseActivity pairs these calls in onCreate and
 * onDestroy.
 */
public interface Presenter<V extends MvpView> {

    /**
     * 将View连接绑定到Presenter
     *
     * @param view Presenter所持有的对应的View
     */
    void attachView(V view);

    /**
     * 将View与Presenter解绑
     */
    void detachView();
}
