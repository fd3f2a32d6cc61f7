package com.sylador.creditcard.activity.drawback;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

class ImageShowHandler extends Handler {
	final ImageShower activity;

	ImageShowHandler(ImageShower activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Width is the screen width; height is bitmapHeight * screenWidth / bitmapWidth in
			// integer math. Example: an 800x600 bitmap on a 1080x1920 screen gives 600*1080/800 =
			// 810. A zero bitmapWidth throws ArithmeticException.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ImageShower.screenWidth, (activity.bitmapHeight*ImageShower.screenWidth/activity.bitmapWidth));
			activity.photoView.setLayoutParams(params);
			activity.photoView.setImageBitmap(activity.loadedBitmap);
			break;
		}
	}
}
