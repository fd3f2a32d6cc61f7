/*
 * Paints the scan overlay and redraws itself about every 20 ms to animate it. Each onDraw takes
 * the framing rectangle from CameraManager and darkens the area around it. It then draws the
 * corners and the scan line, and empties the list of points collected from the decode thread.
 * addPossibleResultPoint fills that list from the decode thread, and drawViewfinder empties it.
 */
package com.sylador.creditcard.activity.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.sylador.creditcard.activity.qrcode.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: the screen outside the framing rectangle is darkened, the
 * rectangle gets green corners and a moving scan line, and points zxing reports as possible
 * code features are shown as yellow dots.
 */
public final class ViewfinderView extends View {

	private static final long ANIMATION_DELAY = 20L;
	private static final int MASK_COLOR = 0x60000000;
	private static final int CORNER_COLOR = 0xff00cc66;
	private static final int POINT_COLOR = 0xc0ffbd21;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int cornerLength;
	private final int cornerWidth;
	/**
	 * Starting at -1, which lies above any frame, makes the first draw put the line at frame.top.
	 */
	private int scanLineTop = -1;
	private List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>();

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		// The sizes are in dp, so a density of 2 gives corners 32 px long and 8 px thick.
		cornerLength = (int) (16 * density);
		cornerWidth = (int) (4 * density);
	}

	@Override
	public void onDraw(Canvas canvas) {
		CameraManager manager = CameraManager.get();
		Rect frame = manager == null ? null : manager.getFramingRect();
		// Nothing is drawn until CameraManager.init has run.
		if (frame == null) {
			return;
		}
		int width = canvas.getWidth();
		int height = canvas.getHeight();

		paint.setColor(MASK_COLOR);
		// The four rectangles cover everything but the frame. The +1 makes the masks start below
		// frame.bottom.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);

		paint.setColor(CORNER_COLOR);
		canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
		canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
		canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
		canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
		canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
		canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
		canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
		canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

		// The line moves down cornerWidth each frame and jumps back near the bottom. For a frame
		// from 100 to 400 with cornerWidth 8, it runs 100, 108, ..., 392, then 100 again.
		if (scanLineTop < frame.top || scanLineTop >= frame.bottom - cornerWidth) {
			scanLineTop = frame.top;
		} else {
			scanLineTop += cornerWidth;
		}
		// It is drawn with the corner color, cornerWidth/2+1 pixels thick, e.g. 5 px when
		// cornerWidth is 8.
		canvas.drawRect(frame.left + cornerWidth, scanLineTop, frame.right - cornerWidth,
				scanLineTop + cornerWidth / 2 + 1, paint);

		List<ResultPoint> points = possibleResultPoints;
		// The list is swapped before drawing, so each point is drawn once and new points go to the
		// new list. The lock still guards the old list, because the decode thread may hold a
		// reference to it.
		possibleResultPoints = new ArrayList<ResultPoint>();
		paint.setColor(POINT_COLOR);
		synchronized (points) {
			for (ResultPoint point : points) {
				// Points are offset by the frame's top-left corner, taking them as coordinates in
				// the cropped source.
				canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
			}
		}

		// Only the frame area is invalidated. Because every draw schedules the next one, the loop
		// continues for as long as the view is drawn.
		postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
	}

	/** Clears the dots and redraws, ready for a new scan. */
	public void drawViewfinder() {
		// Replacing the list drops any dots that have not been drawn yet.
		possibleResultPoints = new ArrayList<ResultPoint>();
		invalidate();
	}

	/** Called from the decode thread for each possible code feature found. */
	public void addPossibleResultPoint(ResultPoint point) {
		List<ResultPoint> points = possibleResultPoints;
		synchronized (points) {
			points.add(point);
		}
	}
}
