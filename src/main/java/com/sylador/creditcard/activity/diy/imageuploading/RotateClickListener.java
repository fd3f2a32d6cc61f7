/*
 * Handles taps on the rotate screen. The three transform entries replace the activity's bitmap
 * with a rotated or mirrored copy built through a Matrix. The back button returns to the edit hub,
 * and the save button starts the activity's save task. Every tap ends by showing whatever bitmap
 * the activity now holds.
 */
package com.sylador.creditcard.activity.diy.imageuploading;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.sylador.creditcard.R;

/**
 * 按钮点击事件监听器——执行图片旋转、翻转及界面跳转
 */
class RotateClickListener implements View.OnClickListener {
	final RotateActivity activity;

	RotateClickListener(RotateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 得到原始图片的宽和高
		int w = activity.bitmap == null ? 0 : activity.bitmap.getWidth();
		int h = activity.bitmap == null ? 0 : activity.bitmap.getHeight();
		// 创建新的图片Bitmap
		Bitmap resizeBmp;
		Matrix matrix = new Matrix();

		switch (v.getId()) {
		case R.id.image_rotate_layout:
			if (activity.bitmap == null) break;
			// 旋转90度, 其中矩阵可以同时设置旋转、缩放、拉伸、平移等功能
			matrix.postRotate(90);
			// Rotating by 90 degrees swaps the dimensions, so a 300×600 picture becomes 600×300.
			// The previous bitmap is only dropped here, not recycled.
			resizeBmp = Bitmap.createBitmap(activity.bitmap, 0, 0, w, h,
					matrix, true);
			activity.bitmap = resizeBmp;
			break;
		case R.id.image_flip_horizontal_layout:
			if (activity.bitmap == null) break;
			// A scale of -1 on x mirrors left to right; createBitmap places the result back at the
			// origin.
			matrix.postScale(-1, 1);
			resizeBmp = Bitmap.createBitmap(activity.bitmap, 0, 0, w, h,
					matrix, true);
			activity.bitmap = resizeBmp;
			break;
		case R.id.image_flip_vertical_layout:
			if (activity.bitmap == null) break;
			matrix.postScale(1, -1);
			resizeBmp = Bitmap.createBitmap(activity.bitmap, 0, 0, w, h,
					matrix, true);
			activity.bitmap = resizeBmp;
			break;
		case R.id.rotate_back_button:
			Intent intent = new Intent(activity, CompileActivity.class);
			intent.putExtra("path", activity.imagePath);
			activity.startActivity(intent);
			activity.finish();
			break;
		case R.id.rotate_save_button:
			activity.new MyTask().execute("cebImage");
			break;
		default:
			break;
		}
		// Runs after every case, including back, which has already called finish.
		activity.imageView.setImageBitmap(activity.bitmap);
		activity.imageView.invalidate();
	}
}
