/*
 * Handles the image-detail response that ImageItemClickListener requests. It first closes the host
 * activity's loading dialog. On success it passes the whole response to ImageInfoActivity under
 * the extra "imageInfo"; on failure it shows the server's return message in the activity's error
 * dialog.
 */
package com.sylador.creditcard.activity.diy.home;

import android.content.Intent;

import com.sylador.creditcard.activity.diy.ImageInfoActivity;
import com.sylador.creditcard.response.MapAndListResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class DiyHomeImageInfoCallback implements ResponseCallback {
    final ImageItemClickListener parent;

    DiyHomeImageInfoCallback(ImageItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        MapAndListResponse imageInfo = (MapAndListResponse) baseResponse;
        imageInfo.getMap();
        Intent intent = new Intent();
        // The receiving activity must read the response back under the same "imageInfo" key.
        intent.putExtra("imageInfo", imageInfo);
        intent.setClass(parent.fragment.activity, ImageInfoActivity.class);
        parent.fragment.activity.loadingDialog.dismiss();
        parent.fragment.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse response) {
        parent.fragment.activity.loadingDialog.dismiss();
        parent.fragment.activity.showErrorDialog("提示", response
                .getHead().getReturnMsg());
    }
}
