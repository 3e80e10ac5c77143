package com.milavan.daimaniu.ui.wheelwidget;

/** WheelView 滚轮更换 */
public interface OnWheelChangedListener {
    
    /**
     * 轮子的值更改时调用
     *
     * @param wheel <code>WheelView</code>中的值已更改
     * @param oldValue 轮子的滚轮旧值
     * @param newValue 为轮子的新方向值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
