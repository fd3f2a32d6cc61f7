/*
 * Handles the reply to an image-info request made from an ImageGridAdapter inside an
 * ImageInfoActivity. On success it opens a new ImageInfoActivity carrying the whole response. It
 * increments the shared static DiyGalleryActivity.position counter and finishes the current screen
 * once the counter exceeds 1. On failure it shows the server's return message.
 */
package com.sylador.creditcard.adapter;

import android.content.Intent;

import com.sylador.creditcard.activity.diy.ImageInfoActivity;
import com.sylador.creditcard.activity.diy.home.DiyGalleryActivity;
import com.sylador.creditcard.response.MapAndListResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class ImageInfoCallback implements ResponseCallback {
	final ImageGridAdapter outer;

	ImageInfoCallback(ImageGridAdapter adapter) {
		this.outer = adapter;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		((ImageInfoActivity) outer.context).loadingDialog.dismiss();
		MapAndListResponse mapresponse = (MapAndListResponse) response;
		mapresponse.getMap();
		Intent intent = new Intent();
		// The response object travels under the "imageInfo" extra, which the new ImageInfoActivity
		// reads.
		intent.putExtra("imageInfo", mapresponse);
		intent.setClass(outer.context, ImageInfoActivity.class);
		outer.context.startActivity(intent);
		// 关闭掉上个页面
		DiyGalleryActivity.position++;
		// Because the counter is static and only incremented here, once it passes 1 every later
		// success finishes the page it started from. The new screen then replaces the old one on
		// the stack.
		if (DiyGalleryActivity.position > 1) {
			((ImageInfoActivity) outer.context).finish();
		}
	}

	@Override
	public void onFailure(BaseResponse response) {
		((ImageInfoActivity) outer.context).loadingDialog.dismiss();
		((ImageInfoActivity) outer.context).showConfirmDialog("提示", response
				.getHead().getReturnMsg());
	}
}
