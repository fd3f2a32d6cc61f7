/*
 * Receives the result of the insurance list request sent by JavaScriptMethod. On success, it
 * closes the loading dialog and opens GetInsuranceActivity with the whole response under "key". On
 * failure, it shows the response header's return message in a dialog.
 */
package com.sylador.creditcard.activity.agreements;

import android.content.Intent;

import com.sylador.creditcard.activity.insurance.GetInsuranceActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class InsuranceResultListener
	implements ResponseCallback
{

	InsuranceResultListener(JavaScriptMethod p_jsMethod)
	{
		jsMethod = p_jsMethod;
	}

	@Override
	public void onSuccess(BaseResponse p_response)
	{
		jsMethod.loadingDialog.dismiss();
		Intent intent = new Intent(jsMethod.activity, GetInsuranceActivity.class);
		intent.putExtra("key", p_response);
		jsMethod.activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse p_response)
	{
		// showInsuranceDialog dismisses the loading dialog first, so neither path leaves it open.
		jsMethod.showInsuranceDialog("\u63D0\u793A", p_response.getHead().getReturnMsg());
	}

	final JavaScriptMethod jsMethod;
}
