/*
 * Handles the category response for a picture in the gallery activity. On success it closes the
 * loading and other dialogs and opens DIYSpeciesActivity with the response, the picture id and the
 * template. On failure it closes the loading dialog and shows the server's message.
 */
package com.sylador.creditcard.activity.diy.home;

import android.content.Intent;

import com.sylador.creditcard.activity.diy.DIYSpeciesActivity;
import com.sylador.creditcard.response.ResultMapListResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * 获取图片种类的回调
 * 
 * 
 */
class SpeciesCallback implements ResponseCallback {
    final DiyGalleryActivity activity;
    private final String picId;
    private final String template;

    SpeciesCallback(DiyGalleryActivity activity, String picId, String template) {
        this.activity = activity;
        this.picId = picId;
        this.template = template;
    }
    
    @Override
    public void onSuccess(BaseResponse baseResponse) {
        activity.loadingDialog.dismiss();
        activity.dismissDialogs();
        ResultMapListResponse response = (ResultMapListResponse) baseResponse;
        response.getResultList();
        Intent intent = new Intent();
        // The response goes under the target class's simple name, and the id and template under
        // "headerId" and "IMGCLASS", so the receiver must read those same keys.
        intent.putExtra(DIYSpeciesActivity.class.getSimpleName(), response);
        intent.putExtra("headerId", picId);
        intent.putExtra("IMGCLASS", template);
        intent.setClass(activity, DIYSpeciesActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse baseResponse) {
        activity.loadingDialog.dismiss();
        activity.showResultDialog("提示", baseResponse.getHead().getReturnMsg());
    }
}
