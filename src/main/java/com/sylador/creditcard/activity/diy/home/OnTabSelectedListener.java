/*
 * Receives the index of the tab selected in the home page control.
 */
package com.sylador.creditcard.activity.diy.home;

/**
 * 首页分页控件选择监听器
 * 
 * 
 */
public interface OnTabSelectedListener {
	public void onIndexSelected(int index);
}
