/*
 * Redraws the enhance screen's picture when the contrast slider moves, by the same path as the
 * brightness listener. It stores a scaling matrix in the activity's shared contrast matrix and
 * rebuilds the combined matrix. It then paints the original into a new edited bitmap, which the
 * image view shows.
 */
package com.sylador.creditcard.activity.diy.imageuploading;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.SeekBar;

/**
 * 对比度改变监听类
 */
class ContrastChangeListener implements SeekBar.OnSeekBarChangeListener {
	final EnhanceActivity activity;

	ContrastChangeListener(EnhanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		activity.editedBitmap = Bitmap.createBitmap(
				activity.originalBitmap.getWidth(),
				activity.originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);

		// Example: progress 64 gives (64+64)/128 = 1.0, no change; progress 0 gives 0.5; progress
		// 192 gives 2.0. Only R, G and B are scaled, and alpha stays at 1.
		float scale = (float) ((progress + 64) / 128.0);

		float[] contrastMatrix = { scale, 0, 0, 0, 0,
				0, scale, 0, 0, 0, 0, 0,
				scale, 0, 0, 0, 0, 0, 1, 0 };

		activity.contrastMatrix.set(contrastMatrix);
		// The combined order (contrast, saturation, brightness) is the same in all three
		// listeners, so the result does not depend on which slider moved last.
		activity.combinedMatrix.reset();
		activity.combinedMatrix.postConcat(activity.contrastMatrix);
		activity.combinedMatrix.postConcat(activity.saturationMatrix);
		activity.combinedMatrix.postConcat(activity.brightnessMatrix);

		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(activity.combinedMatrix));
		Canvas canvas = new Canvas(activity.editedBitmap);

		Matrix newMatrix = new Matrix();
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
