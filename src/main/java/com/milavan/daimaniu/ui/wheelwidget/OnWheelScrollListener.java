/*
 * Receives notice from a WheelView when its scrolling starts and finishes.
 */
package com.milavan.daimaniu.ui.wheelwidget;

/** Wheel 的滚动监听器接口 */
public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
