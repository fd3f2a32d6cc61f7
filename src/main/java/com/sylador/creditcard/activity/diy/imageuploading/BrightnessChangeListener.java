/*
 * Redraws the enhance screen's picture whenever the brightness slider moves. It writes an offset
 * matrix into the activity's shared brightness matrix. It then rebuilds the combined matrix from
 * the contrast, saturation and brightness matrices. Finally it paints the original bitmap through
 * that matrix onto a fresh ARGB_8888 bitmap, which becomes the activity's edited bitmap and the
 * image view's content.
 */
package com.sylador.creditcard.activity.diy.imageuploading;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.SeekBar;

/**
 * 亮度改变监听类
 */
class BrightnessChangeListener implements SeekBar.OnSeekBarChangeListener {
	final EnhanceActivity activity;

	BrightnessChangeListener(EnhanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// A new bitmap is made on every progress change and drawn from the untouched original, so
		// earlier slider moves never compound.
		activity.editedBitmap = Bitmap.createBitmap(
				activity.originalBitmap.getWidth(),
				activity.originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);

		// Example: progress 127 gives an offset of 0, and progress 200 adds 73 to each of R, G and
		// B. The alpha row gets no offset.
		int deltaBright = progress - 127;
		// 由于亮度的取值范围是0-255，这里将初始点设在矩阵中间（127），以控制图片的变亮和变暗。
		float[] brightMatrix = { 1, 0, 0, 0, deltaBright, 0, 1, 0, 0,
				deltaBright, 0, 0, 1, 0, deltaBright, 0, 0, 0, 1, 0 };

		activity.brightnessMatrix.set(brightMatrix);
		// Reset before concatenating so the other two sliders' current matrices are reapplied and
		// all three adjustments stay in effect, applied as contrast, then saturation, then
		// brightness.
		activity.combinedMatrix.reset();
		activity.combinedMatrix.postConcat(activity.contrastMatrix);
		activity.combinedMatrix.postConcat(activity.saturationMatrix);
		activity.combinedMatrix.postConcat(activity.brightnessMatrix);

		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(activity.combinedMatrix));
		Canvas canvas = new Canvas(activity.editedBitmap);

		Matrix newMatrix = new Matrix();
		// A scale of 1 draws the original at its own size onto the equally sized new bitmap.
		newMatrix.postScale(1, 1);

		canvas.drawBitmap(activity.originalBitmap, newMatrix, paint);
		activity.imageView.setImageBitmap(activity.editedBitmap);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
