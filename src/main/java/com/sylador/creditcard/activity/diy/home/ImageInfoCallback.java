/*
 * Completes loadImageInfo. On success it hands the whole response to ImageInfoActivity under the
 * extra key imageInfo; on failure it shows the server's return message.
 */
package com.sylador.creditcard.activity.diy.home;

import android.content.Intent;

import com.sylador.creditcard.activity.diy.ImageInfoActivity;
import com.sylador.creditcard.response.MapAndListResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class ImageInfoCallback implements ResponseCallback {

	final HomeFragment fragment;

	ImageInfoCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		MapAndListResponse imageInfo = (MapAndListResponse) response;
		imageInfo.getMap();

		Intent intent = new Intent();
		intent.putExtra("imageInfo", (MapAndListResponse) imageInfo);
		intent.setClass(fragment.context, ImageInfoActivity.class);
		// Relies on loadImageInfo having shown the loading dialog, so loadingDialog is not null
		// here.
		fragment.loadingDialog.dismiss();
		fragment.startActivity(intent);

	}

	@Override
	public void onFailure(BaseResponse response) {
		fragment.loadingDialog.dismiss();
		fragment.showErrorDialog("提示", response.getHead().getReturnMsg());
	}

}
