/*
 * Supplies wheel items as strings, their count and maximum length.
 */
package com.milavan.daimaniu.ui.wheelwidget;

/** Wheel  接口类 */
public interface WheelAdapter {

    public String getItem(int index);
    
    public int getItemsCount();

    public int getMaximumLength();
    
    
}
