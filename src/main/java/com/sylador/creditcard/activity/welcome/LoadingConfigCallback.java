/*
 * Receives the update check result on the loading screen. If the result says the app must exit,
 * the process is killed. Otherwise the side page menu is requested with the app's version name,
 * and LoadingNavigateCallback opens the home screen from that reply.
 */
package com.sylador.creditcard.activity.welcome;

import com.sylador.creditcard.request.SidePageQuery;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.UpdateCallback;

class LoadingConfigCallback implements UpdateCallback {

	final LoadingActivity activity;
	
	LoadingConfigCallback(LoadingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(boolean exitable, String message) {
		if (exitable) {
			// 杀死进程退出应用
			android.os.Process.killProcess(android.os.Process.myPid());
		} else {
			// 加载主页菜单项
			BaseActivity.lastError = AppUtils.emptyStringFor("GetSidePage.txt", activity);
			SidePageQuery query = new SidePageQuery(AppUtils.getVersionName(activity));
			query.sendAsync(activity, new LoadingNavigateCallback(this));
		}
	}

}
