/*
 * Acts as the ten-second fallback that AgreeMentWebViewClient posts on each page start. It closes
 * the loading dialog even if the page never reports full progress.
 */
package com.sylador.creditcard.activity.agreements;

import com.sylador.creditcard.util.MessageUtil;

class DismissLoadingTask implements Runnable
{

	DismissLoadingTask(AgreeMentActivity p_activity)
	{
		activity = p_activity;
	}

	@Override
	public void run()
	{
		activity.loadingDialog.dismiss();
		MessageUtil.logTagged("ff", "\u6211\u662F\u5230\u65F6\u95F4\u6D88\u5931\u7684");
		// Also clears any other queued copy of this task.
		activity.handler.removeCallbacks(activity.dismissTask);
	}

	final AgreeMentActivity activity;
}
