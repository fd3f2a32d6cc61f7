/*
 * Same pattern as the other card list callbacks, here for super repayment. Success starts the card
 * list activity with the response under "resp", then calls dismissAndFinish with true. Failure
 * shows the return message from the response head, then calls dismissAndFinish with false. The
 * flag and dialog given at construction are passed through unchanged, so the caller decides
 * whether the current screen closes.
 */
package com.sylador.creditcard.util;

import android.app.Dialog;
import android.content.Intent;

import com.sylador.creditcard.activity.superrepayment.SuperRepaymentCardListActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * 超级还款界面加载成功后显示可用的信用卡列表界面.
 */
class SuperRepaymentCardCallback implements ResponseCallback {

    /**
     * Shared with the caller: its context starts the activity and its helpers show messages and
     * close the dialog.
     */
    final MainClickDispatch dispatcher;
    private final boolean closeOnFinish;
    private final Dialog dialog;

    SuperRepaymentCardCallback(final MainClickDispatch dispatch, final boolean closeOnFinish, final Dialog dialog) {
        this.dispatcher = dispatch;
        this.closeOnFinish = closeOnFinish;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(final BaseResponse response) {
        // The intent is built from the dispatcher's context, so that context must still be usable
        // when the reply arrives.
        final Intent intent = new Intent(dispatcher.context, SuperRepaymentCardListActivity.class);
        intent.putExtra("resp", response);
        dispatcher.context.startActivity(intent);
        // Dismissal only happens after startActivity returns; the true flag marks success.
        dispatcher.dismissAndFinish(closeOnFinish, dialog, true);
    }

    @Override
    public void onFailure(final BaseResponse response) {
        // The server's return message is shown as is, and a missing head would throw before the
        // dismissal below.
        dispatcher.showMessageDialog("提示", response.getHead().getReturnMsg());
        dispatcher.dismissAndFinish(closeOnFinish, dialog, false);
    }
}
