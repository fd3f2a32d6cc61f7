/*
 * Handles the reply to the image-detail request sent by SpeciesItemClickListener. Both paths close
 * the loading dialog first. On success the whole response becomes the "imageInfo" extra for
 * ImageInfoActivity, and on failure the head's return message is shown in a dialog.
 */
package com.sylador.creditcard.activity.diy;

import android.content.Intent;

import com.sylador.creditcard.response.MapAndListResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class ImageDetailCallback implements ResponseCallback {
    final SpeciesItemClickListener owner;

    ImageDetailCallback(SpeciesItemClickListener speciesItemClickListener) {
        this.owner = speciesItemClickListener;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        MapAndListResponse mapAndListResponse = (MapAndListResponse) response;
        mapAndListResponse.getMap();
        Intent intent = new Intent();
        // This putExtra overload compiles only because MapAndListResponse is Serializable or
        // Parcelable, so the whole response object travels in the intent.
        intent.putExtra("imageInfo", mapAndListResponse);
        intent.setClass(this.owner.activity, ImageInfoActivity.class);
        this.owner.activity.loadingDialog.dismiss();
        this.owner.activity.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse response) {
        this.owner.activity.loadingDialog.dismiss();
        this.owner.activity.showConfirmDialog("提示", response.getHead().getReturnMsg());
    }
}
