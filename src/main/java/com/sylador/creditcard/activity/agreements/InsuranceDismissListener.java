/*
 * Closes the insurance message dialog when its button is clicked. JavaScriptMethod makes one
 * instance and hands it to each message dialog.
 */
package com.sylador.creditcard.activity.agreements;

import android.view.View;

final class InsuranceDismissListener implements android.view.View.OnClickListener
{

	InsuranceDismissListener(JavaScriptMethod p_jsMethod)
	{
		jsMethod = p_jsMethod;
	}

	@Override
	public void onClick(View v)
	{
		jsMethod.insuranceDialog.dismiss();
	}

	final JavaScriptMethod jsMethod;
}
