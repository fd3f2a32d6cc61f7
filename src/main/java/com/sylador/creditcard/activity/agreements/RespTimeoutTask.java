/*
 * A ten-second fallback posted by RespWebViewClient that closes the side page's loading dialog and
 * clears any other queued copy of itself.
 */
package com.sylador.creditcard.activity.agreements;

class RespTimeoutTask implements Runnable
{

	RespTimeoutTask(RespSidepageWebActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.loadingDialog.dismiss();
		activity.handler.removeCallbacks(activity.dismissTask);

	}

	final RespSidepageWebActivity activity;
}
