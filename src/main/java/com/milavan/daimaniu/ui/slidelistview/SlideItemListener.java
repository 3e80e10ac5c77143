package com.milavan.daimaniu.ui.slidelistview;

/**
 * 侧滑listView监听
 */
public interface SlideItemListener {
    /**
     * 打开状态
     *
     * @param position 打开item位置
     * @param allowSwipe 是否允许滑动
     */
    void onOpend(int position, boolean allowSwipe);

    /**
     * 闭合状态
     *
     * @param position 关闭位置
     * @param allowSwipe 是否允许滑动
     */
    void onClosed(int position, boolean allowSwipe);

}
