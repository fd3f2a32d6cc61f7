/*
 * On success this callback closes the dispatcher's loading dialog and opens CalActivity with the
 * response as the "PromCalendarPromotionsList" extra. On failure it shows the response head's
 * return message in a "提示" dialog.
 */
package com.sylador.creditcard.util;

import android.content.Intent;

import com.sylador.creditcard.activity.calendar.CalActivity;
import com.sylador.creditcard.response.PromotionsResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * Handles the promotions list response by launching the calendar activity.
 */
class CalendarPromotionListener implements ResponseCallback {
    final MainClickDispatch dispatcher;

    CalendarPromotionListener(MainClickDispatch dispatch) {
        this.dispatcher = dispatch;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        dispatcher.loadingDialog.dismiss();
        Intent intent = new Intent(dispatcher.context, CalActivity.class);
        intent.putExtra("PromCalendarPromotionsList", response);
        // The cast needs a PromotionsResponse; any other response type throws ClassCastException
        // here, before the activity is started.
        PromotionsResponse promotionsResponse = (PromotionsResponse) response;
        promotionsResponse.getPromotionsList();
        dispatcher.context.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse response) {
        dispatcher.showMessageDialog("提示", response.getHead().getReturnMsg());
    }
}
