/*
 * Dispatches clicks on the photo upload screen by view id. The add-photo views open a
 * CardPopupWindow. The gallery and camera cases start activities for a result with request codes
 * 1000 and 1001, which the activity's result handling must match. The call entry opens the dialer.
 */
package com.sylador.creditcard.activity.drawback;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sylador.creditcard.R;
import com.sylador.creditcard.view.CardPopupWindow;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

class DrawbackUploadClickListener implements View.OnClickListener {
	final DrawbackUploadActivity activity;

	DrawbackUploadClickListener(DrawbackUploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Every click first closes any popup already showing, so a new popup is never stacked on
		// an old one.
		if(activity.agreeDialogHelper != null) activity.agreeDialogHelper.dismiss();
	    switch (v.getId()) {
		case R.id.container_drawback_add_photo:
		case R.id.image_add_card_photo:
		case R.id.text_add_card_photo:
			// The add area, the slot's image and its label open the album/camera chooser, anchored
			// at the bottom of the add area.
			activity.agreeDialogHelper=new CardPopupWindow(activity, activity.addClickListener);
			// The popup is anchored to the add area even when its image or label was tapped.
			activity.agreeDialogHelper.showAtLocation((View) activity.findViewById(R.id.container_drawback_add_photo),
							Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.nonconforming_file_button:
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
			Toast.makeText(activity.getApplicationContext(), "从相册选择", Toast.LENGTH_SHORT).show();
			activity.startActivityForResult(intent, 1000);					
			break;
		case R.id.conforming_file_button:
			// dirReady is a static flag on DrawbackUploadActivity. When it is false, no path is
			// built and the storage prompt is shown instead.
			if (DrawbackUploadActivity.dirReady) {
				activity.photoPath = DrawbackUploadActivity.uploadDir + File.separator;
				// hh is the 12-hour field. For example, a shot at 3:05:09 in the afternoon ends in
				// _030509.jpg, after uploadDir and a separator.
				activity.photoPath += DateFormat.format("yyyyMMdd_hhmmss",
						Calendar.getInstance(Locale.CHINA)) + ".jpg";
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT tells the camera to write the full image to photoPath, which the
				// activity keeps for when result 1001 arrives.
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(activity.photoPath)));
				activity.startActivityForResult(intent, 1001);
			} else {
				activity.showResultDialog("提示",
						"检查到没有存储卡，请插入手机存储卡再使用被功能。");
			}
			break;
			case R.id.uploadDrawbackCall:
				intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+activity.servicePhone));
				activity.startActivity(intent);
				break;
		}		
	}
}
