/*
 * On success this callback closes the loading dialog owned by MainClickDispatch and opens
 * ToAboutClientPageActivity, passing the whole response under "resp" and the version given at
 * construction under "ver". On failure it shows the response head's return message in a dialog
 * titled "提示" through the same dispatcher.
 */
package com.sylador.creditcard.util;

import android.content.Intent;

import com.sylador.creditcard.activity.account.ToAboutClientPageActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * Handles the about client page response by navigating to
 * {@link ToAboutClientPageActivity}.
 */
class AboutClientPageListener implements ResponseCallback {
    final MainClickDispatch dispatcher;
    private final String version;

    AboutClientPageListener(MainClickDispatch dispatch, String version) {
        this.dispatcher = dispatch;
        this.version = version;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        dispatcher.loadingDialog.dismiss();
        Intent intent = new Intent(dispatcher.context, ToAboutClientPageActivity.class);
        intent.putExtra("resp", response);
        intent.putExtra("ver", version);
        dispatcher.context.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse response) {
        dispatcher.showMessageDialog("提示", response.getHead().getReturnMsg());
    }
}
