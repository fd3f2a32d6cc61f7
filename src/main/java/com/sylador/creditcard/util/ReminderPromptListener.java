/*
 * On success this callback casts the response to MapOnlyResponse and passes it, with the autoClose
 * flag and dialog captured at construction, to MainClickDispatch.handleReminderPromptResponse. On
 * failure it shows the response head's return message in a "提示" dialog without touching the stored
 * dialog.
 */
package com.sylador.creditcard.util;

import android.app.Dialog;

import com.sylador.creditcard.response.MapOnlyResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * Passes the reminder query response on to
 * {@link MainClickDispatch#handleReminderPromptResponse}.
 */
class ReminderPromptListener implements ResponseCallback {
    final MainClickDispatch dispatcher;
    private final boolean autoClose;
    private final Dialog dialog;

    ReminderPromptListener(MainClickDispatch dispatch, boolean autoClose, Dialog dialog) {
        this.dispatcher = dispatch;
        this.autoClose = autoClose;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // A response that is not a MapOnlyResponse throws ClassCastException before the dispatcher
        // is called.
        dispatcher.handleReminderPromptResponse((MapOnlyResponse) response, autoClose, dialog);
    }

    @Override
    public void onFailure(BaseResponse response) {
        dispatcher.showMessageDialog("提示", response.getHead().getReturnMsg());
    }
}
