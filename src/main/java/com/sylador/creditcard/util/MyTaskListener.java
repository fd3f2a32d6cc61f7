/*
 * On success this callback casts the response to ListHolderResponse and starts a new
 * MainClickDispatch.MyTask on its list, leaving the loading dialog open. On failure it closes the
 * loading dialog and shows the response head's return message in a "提示" dialog.
 */
package com.sylador.creditcard.util;

import java.util.List;
import java.util.Map;

import com.sylador.creditcard.response.ListHolderResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * Handles the card list response by extracting the card list
 * and launching {@link MainClickDispatch.MyTask}.
 */
class MyTaskListener implements ResponseCallback {
    final MainClickDispatch dispatcher;

    MyTaskListener(MainClickDispatch dispatch) {
        this.dispatcher = dispatch;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // A response of any other type throws ClassCastException here.
        ListHolderResponse listResponse = (ListHolderResponse) response;
        List<Map> cardList = listResponse.getList();
        new MainClickDispatch.MyTask(dispatcher).execute(cardList);
    }

    @Override
    public void onFailure(BaseResponse response) {
        dispatcher.loadingDialog.dismiss();
        dispatcher.showMessageDialog("提示", response.getHead().getReturnMsg());
    }
}
