/*
 * Click handler for the home exit prompt. The positive button only closes the prompt. The negative
 * button closes it, finishes every activity tracked by ActivityStack and then finishes the home
 * activity itself. Other view IDs are ignored.
 */
package com.sylador.creditcard.activity.welcome;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.system.ActivityStack;

class HomeExitDialogListener implements View.OnClickListener {

	final HomeAcitvity activity;
	
	HomeExitDialogListener(HomeAcitvity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.message_positive:
			// 关闭提示框
			activity.promptDialog.dismiss();
			break;
			
		case R.id.message_negative:
			
			// 关闭提示框，清空由ActivityStack创建的Activity的记录
			activity.promptDialog.dismiss();
			ActivityStack.getInstance().finishAllActivities();
			//关闭当前主页
			activity.finish();
			break;

		default:
			break;
		}
	}

}
