package com.milavan.daimaniu.ui.base;

/**
 * Contract through which a Presenter reports back to its screen.
 */
public interface MvpView {

    /**
     * 显示提示消息
     *
     * @param msg 需要显示的信息
     */
    void showTipMessage(String msg);

    /**
     * 是否可点击
     *
     * @return true:View可以被点击
     */
    boolean isClickable();

    /**
     * 设置View的可点击状态
     *
     * @param flag 是否可点击的标记
     */
    void setClickable(boolean flag);
}
