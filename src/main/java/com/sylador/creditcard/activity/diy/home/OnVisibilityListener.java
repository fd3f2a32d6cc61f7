/*
 * Pair of callbacks for when the paging control is shown or hidden.
 */
package com.sylador.creditcard.activity.diy.home;

/**
 * 首页分页控件可见性监听
 * 
 * 
 */
public interface OnVisibilityListener {
	public void onShow();
	public void onHide();
}
