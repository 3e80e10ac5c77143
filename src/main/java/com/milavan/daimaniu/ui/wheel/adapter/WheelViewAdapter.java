package com.milavan.daimaniu.ui.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/** 最基本的通用视图主要定义所有通用型的适配器都要求接口方法 */
public interface WheelViewAdapter {

	/** 获取视图框架 item 数量 */
	int getItemsCount();

	/** 获取盖指定索引处的项view @see "android.widget.Adapter#getView" */
	View getItem(int index, View convertView, ViewGroup parent);

	/** 获取空包括一个通道或副本的占位符视图 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/** 已为给定的观察者，数据集中的数据更改时得到通知 */
	void registerDataSetObserver(DataSetObserver observer);

	/** 数据集更改此回调观察器时，该观察者将被注销 (active). */
	void unregisterDataSetObserver(DataSetObserver observer);
}
