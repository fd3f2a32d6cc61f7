/*
 * Handles the reply to the staging order request that BillStagingOrderFragment.submitStaging
 * sends. Both paths first dismiss the fragment's progress dialog, and failure then shows the
 * server's return message in a result dialog.
 */
package com.sylador.creditcard.billing;

import android.os.Bundle;

import com.sylador.creditcard.activity.instalment.InstalmentActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class BillStagingCallback implements ResponseCallback {
    final BillStagingOrderFragment fragment;

    BillStagingCallback(BillStagingOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse resp) {
        this.fragment.progressDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putSerializable("resp", resp);
        // The request that submitStaging stored travels with the response, so the next screen gets
        // both.
        bundle.putSerializable("reqOrder", this.fragment.stagingRequest);
        BillStagingFragment stagingFragment = new BillStagingFragment(this.fragment.context);
        // The next step calls switchFragment on the fragment's context cast to InstalmentActivity,
        // so that context must be an InstalmentActivity or the cast fails.
        stagingFragment.setArguments(bundle);
        ((InstalmentActivity)this.fragment.context).switchFragment(stagingFragment, 2, true);
    }

    @Override
    public void onFailure(BaseResponse resp) {
        this.fragment.progressDialog.dismiss();
        this.fragment.showResultDialog("提示", resp.getHead().getReturnMsg());
    }
}
