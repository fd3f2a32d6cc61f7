/*
 * On success this callback opens CalActivity with the reminder given at construction under
 * "PromCalendarReminder" and the promotions response under "PromCalendarPromotionsList", then lets
 * the dispatcher close up. On failure it shows the response head's return message in a "提示"
 * dialog.
 */
package com.sylador.creditcard.util;

import android.app.Dialog;
import android.content.Intent;

import com.sylador.creditcard.activity.calendar.CalActivity;
import com.sylador.creditcard.response.MapOnlyResponse;
import com.sylador.creditcard.response.PromotionsResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * Handles the promotions list response by launching the calendar activity
 * with both the reminder and promotions list data.
 */
class CalendarReminderListener implements ResponseCallback {
    final MainClickDispatch dispatcher;
    private final MapOnlyResponse reminder;
    private final boolean autoClose;
    private final Dialog dialog;

    CalendarReminderListener(MainClickDispatch dispatch, MapOnlyResponse reminder, boolean autoClose, Dialog dialog) {
        this.dispatcher = dispatch;
        this.reminder = reminder;
        this.autoClose = autoClose;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        Intent intent = new Intent(dispatcher.context, CalActivity.class);
        intent.putExtra("PromCalendarReminder", reminder);
        intent.putExtra("PromCalendarPromotionsList", response);
        // Any response that is not a PromotionsResponse throws ClassCastException here, so the
        // activity is never started.
        PromotionsResponse promotionsResponse = (PromotionsResponse) response;
        promotionsResponse.getPromotionsList();
        dispatcher.context.startActivity(intent);
        // Runs only after startActivity, handing over the autoClose flag and dialog captured when
        // this listener was built.
        dispatcher.dismissAndFinish(autoClose, dialog, true);
    }

    @Override
    public void onFailure(BaseResponse response) {
        dispatcher.showMessageDialog("提示", response.getHead().getReturnMsg());
    }
}
