/*
 * Receives the position of the newly selected page.
 */
package com.sylador.creditcard.activity.diy.home;

/**
 * 首页分页控件选择监听器
 * 
 * 
 */
public interface PageSelectListener {
	public void onPageSelected(int position);
}
