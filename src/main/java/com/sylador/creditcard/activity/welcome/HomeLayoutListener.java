/*
 * Runs once, after the top layout is first measured. It unregisters itself, stores that layout's
 * height as spacerWidth, adds a spacer header to the menu list and then sets up the list.
 */
package com.sylador.creditcard.activity.welcome;

import android.view.ViewTreeObserver;

class HomeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final HomeAcitvity activity;
	
	HomeLayoutListener(HomeAcitvity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onGlobalLayout() {
		activity.topLayout.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);
		activity.spacerWidth = activity.topLayout.getHeight();

		// 重新添加一个占位符
		activity.menuList.addHeaderView(activity.createSpacerView());

		activity.setupMenuList();
	}

}
