/*
 * Main-thread message handler for the loading screen. A message whose what equals 1 shows the
 * network failure dialog, and any other value starts the version check. Nothing runs once the
 * activity is finishing.
 */
package com.sylador.creditcard.activity.welcome;

import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {

	final LoadingActivity activity;
	
	LoadingHandler(LoadingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {  
	    // 保证当前Activity运行时才能执行消息逻辑  
	    if(!activity.isFinishing()) {  
	        if(msg.what==1) {  
	        	activity.showMessageDialog("提示", "网络连接失败，请稍后重试！");
	        } else {
	        	activity.checkVersion();
	        }
	    }  
	}

}
