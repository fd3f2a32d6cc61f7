/*
 * At process start this installs CrashHandler with the application context, so uncaught exceptions
 * anywhere in the app reach it.
 */
package com.sylador.creditcard.system;

import android.app.Application;

public class MyApplication extends Application {
		
	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());
	}

}
