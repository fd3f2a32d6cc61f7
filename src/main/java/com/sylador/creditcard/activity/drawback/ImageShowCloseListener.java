/*
 * Closes the image screen from the alert button. It finishes the activity, clears imageUrl and
 * dismisses the dialog. Both bitmaps are recycled and set to null, so nothing later can draw a
 * recycled bitmap.
 */
package com.sylador.creditcard.activity.drawback;

import android.view.View;

class ImageShowCloseListener implements View.OnClickListener {
	final ImageShower activity;

	ImageShowCloseListener(ImageShower activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
		if(activity.imageUrl != null || "".equals(activity.imageUrl)){
			activity.imageUrl = null;
		}
		if(activity.loadedBitmap !=null){
			activity.loadedBitmap.recycle();//回收
			activity.loadedBitmap=null;//设空
		}
		if(activity.previewBitmap !=null){
			activity.previewBitmap.recycle();
			activity.previewBitmap=null;
		}
		activity.dialog.dismiss();
	}
}
