/*
 * Downloads the image at the given URL off the UI thread and shows it at full screen width.
 * onPreExecute opens an ImageShowDialog, and doInBackground calls the activity's downloadBitmap.
 * onPostExecute closes the dialog, then either sizes photoView to the bitmap or shows a failure
 * alert.
 */
package com.sylador.creditcard.activity.drawback;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.LinearLayout;

class ImageLoadTask extends AsyncTask<String, String, Bitmap> {
	final ImageShower activity;

	ImageLoadTask(ImageShower activity) {
		this.activity = activity;
	}

	protected Bitmap loadImage(String... params) {
		// The bitmap is also stored on the activity so its close paths can recycle it.
		activity.loadedBitmap = activity.downloadBitmap(params[0]);
		return activity.loadedBitmap;
	}

	protected void showResult(Bitmap result) {
		super.onPostExecute(result);
		activity.loadingDialog.dismiss();
		if (result != null) {
			// The height is bitmapHeight*screenWidth/bitmapWidth in integer math. For example, an
			// 800x600 bitmap on a 1080-pixel-wide screen is shown 810 pixels high.
			activity.bitmapWidth = result.getWidth();
			activity.bitmapHeight = result.getHeight();
			//将图片显示的大小固定为屏幕的宽度
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ImageShower.screenWidth,
					(activity.bitmapHeight * ImageShower.screenWidth / activity.bitmapWidth));
			activity.photoView.setLayoutParams(params);
			activity.photoView.setImageBitmap(result);
		} else {
			// A null result covers a non-200 status, a thrown exception and undecodable bytes
			// alike.
			activity.showAlert("提示", "图片加载失败,请稍后再试");
		}
	}

	protected void onPreExecute() {
		super.onPreExecute();
		// A new dialog is made on each run. Touches outside it do not close it.
		activity.loadingDialog = new ImageShowDialog(activity);
		activity.loadingDialog.setCanceledOnTouchOutside(false);
		activity.loadingDialog.show();
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return this.loadImage(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		this.showResult(result);
	}
}
