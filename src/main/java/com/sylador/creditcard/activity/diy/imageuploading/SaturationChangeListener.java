/*
 * Redraws the enhance screen's picture when the saturation slider moves. It resets the shared
 * saturation matrix to the slider's level and recombines it with the current contrast and
 * brightness matrices. It then paints the original bitmap through the result into a new edited
 * bitmap, which the image view shows.
 */
package com.sylador.creditcard.activity.diy.imageuploading;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.SeekBar;

/**
 * 饱和度改变监听类
 */
class SaturationChangeListener implements SeekBar.OnSeekBarChangeListener {
	final EnhanceActivity activity;

	SaturationChangeListener(EnhanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		activity.editedBitmap = Bitmap.createBitmap(
				activity.originalBitmap.getWidth(),
				activity.originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		activity.saturationMatrix.reset();
		// Example: progress 100 gives 1.0, the original colours; 0 gives grayscale; 150 gives 1.5,
		// stronger colour.
		activity.saturationMatrix.setSaturation((float) (progress / 100.0));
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
