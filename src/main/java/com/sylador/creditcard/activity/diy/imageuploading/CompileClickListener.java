/*
 * Handles every tap on the edit hub screen by switching on the tapped view's id. The back and
 * preview buttons and the enhance and rotate entries each start another screen with a "path" extra
 * and finish the hub. The crop entry instead launches the platform crop action on the current
 * image file. It leaves the hub open to receive the result under request code 1002.
 */
package com.sylador.creditcard.activity.diy.imageuploading;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sylador.creditcard.R;

import java.io.File;

/**
 * 编辑界面点击事件监听器，包括以下功能：
 * 1，返回图片编辑界面（使用已保存的操作路径）
 * 2，以当前图片返回图片编辑界面
 * 3，调用系统裁剪功能对图片进行裁剪
 * 4，调用图片旋转界面对图片进行旋转、翻转等操作
 * 5，调用图片增强界面对图片进行对比度、饱和度、亮度的调节
 */
class CompileClickListener implements View.OnClickListener {
	final CompileActivity activity;

	CompileClickListener(CompileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_preview_back_button:
			Intent intent = new Intent(activity, TouchImageViewActivity.class);
			// Passes the touch editor's static working path, unlike the preview button below,
			// which passes the hub's current imagePath.
			intent.putExtra("path", TouchImageViewActivity.resultPath);
			activity.startActivity(intent);
			activity.finish();
			break;
		case R.id.to_image_preview_button:
			intent = new Intent(activity, TouchImageViewActivity.class);
			intent.putExtra("path", activity.imagePath);
			activity.startActivity(intent);
			activity.finish();
			break;
		case R.id.image_enhance_layout:
			intent = new Intent(activity, EnhanceActivity.class);
			intent.putExtra("path", activity.imagePath);
			activity.startActivity(intent);
			activity.finish();
			break;
		case R.id.image_rotate_layout:
			intent = new Intent(activity, RotateActivity.class);
			intent.putExtra("path", activity.imagePath);
			activity.startActivity(intent);
			activity.finish();
			break;
		case R.id.image_crop_layout:
			// 调用系统的裁剪功能
			File file = new File(activity.imagePath);
			Uri uri = Uri.fromFile(file);
			Intent intentG = new Intent("com.android.camera.action.CROP");
			intentG.setDataAndType(uri, "image/*");
			intentG.putExtra("crop", "true");
			// aspectX aspectY是宽高的比例
			intentG.putExtra("aspectX", activity.originalBitmap.getWidth());
			intentG.putExtra("aspectY", activity.originalBitmap.getHeight());

			// outputX outputY是裁剪图片宽高
			int width;
			// Example: on a 720-pixel-wide screen, a 300×600 portrait picture gives width
			// 400*300/600 = 200 and height 200*600/300 = 400. A landscape picture gets width 400
			// and height 400*h/w. Integer division truncates.
			if (activity.screenWidth > 480) {
				if (activity.originalBitmap.getWidth() > activity.originalBitmap
						.getHeight()) {
					width = 400;
				} else {
					width = 400 * activity.originalBitmap.getWidth()
							/ activity.originalBitmap.getHeight();
				}
			} else {
				if (activity.originalBitmap.getWidth() > activity.originalBitmap
						.getHeight()) {
					width = 250;
				} else {
					width = 250 * activity.originalBitmap.getWidth()
							/ activity.originalBitmap.getHeight();
				}
			}

			// Height follows the picture's ratio from the chosen width, so the output has the same
			// proportions as the aspect values.
			int height = width * activity.originalBitmap.getHeight()
					/ activity.originalBitmap.getWidth();
			intentG.putExtra("outputX", width);
			intentG.putExtra("outputY", height);
			intentG.putExtra("scale", true);
			intentG.putExtra("noFaceDetection", true);
			// Asks for the cropped bitmap in the result intent, which CompileActivity reads from
			// the "data" extra.
			intentG.putExtra("return-data", true);
			// 1002 must match the case checked in CompileActivity.onActivityResult, or the result
			// is ignored.
			activity.startActivityForResult(intentG, 1002);
			break;
		default:
			break;
		}
	}
}
