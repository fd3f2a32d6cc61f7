/*
 * Decodes camera preview frames with zxing on a separate thread that runs its own looper. The
 * constructor builds the decode hints, run() creates the DecodeHandler on this thread, and
 * getHandler() blocks callers until that handler exists. Each DECODE message carries the frame
 * bytes with width and height in arg1 and arg2. The handler turns the frame upright, crops it
 * through CameraManager and replies to the activity's handler with DECODE_SUCCEEDED and a
 * thumbnail, or with DECODE_FAILED. A QUIT message ends the looper, so run() returns and the
 * thread ends.
 */
package com.sylador.creditcard.activity.qrcode.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.sylador.creditcard.activity.qrcode.MipcaActivityCapture;
import com.sylador.creditcard.activity.qrcode.camera.CameraManager;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames with zxing, so the screen stays responsive. Each frame
 * is turned upright (the camera delivers it sideways), cut to the framing rectangle and read; the
 * outcome goes back to the activity's handler.
 */
final class DecodeThread extends Thread {

	static final String BARCODE_BITMAP = "barcode_bitmap";

	private final MipcaActivityCapture activity;
	private final Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
	private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
	private Handler handler;

	DecodeThread(final MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		this.activity = activity;
		// A null or empty list falls back to the nine formats below, so the reader never gets an
		// empty format list.
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector<BarcodeFormat>();
			decodeFormats.add(BarcodeFormat.QR_CODE);
			decodeFormats.add(BarcodeFormat.DATA_MATRIX);
			decodeFormats.add(BarcodeFormat.EAN_13);
			decodeFormats.add(BarcodeFormat.EAN_8);
			decodeFormats.add(BarcodeFormat.UPC_A);
			decodeFormats.add(BarcodeFormat.UPC_E);
			decodeFormats.add(BarcodeFormat.CODE_128);
			decodeFormats.add(BarcodeFormat.CODE_39);
			decodeFormats.add(BarcodeFormat.ITF);
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		// This callback runs on the decode thread, which is why
		// ViewfinderView.addPossibleResultPoint locks the list it adds to.
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ResultPointCallback() {
			@Override
			public void foundPossibleResultPoint(ResultPoint point) {
				activity.getViewfinderView().addPossibleResultPoint(point);
			}
		});
	}

	/** Waits until the thread's looper runs. */
	Handler getHandler() {
		try {
			// The latch opens only after run() has assigned the handler. If the wait is
			// interrupted, the result may still be null.
			handlerInitLatch.await();
		} catch (InterruptedException e) {
			// continue
		}
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		handler = new DecodeHandler(activity, hints);
		handlerInitLatch.countDown();
		Looper.loop();
	}

	private static final class DecodeHandler extends Handler {
		private final MipcaActivityCapture activity;
		private final MultiFormatReader multiFormatReader = new MultiFormatReader();

		DecodeHandler(MipcaActivityCapture activity, Hashtable<DecodeHintType, Object> hints) {
			this.activity = activity;
			multiFormatReader.setHints(hints);
		}

		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case CaptureActivityHandler.DECODE:
				decode((byte[]) message.obj, message.arg1, message.arg2);
				break;
			case CaptureActivityHandler.QUIT:
				// Quitting the looper makes Looper.loop() in run() return, which ends the thread
				// that quitSynchronously joins.
				Looper.myLooper().quit();
				break;
			default:
				break;
			}
		}

		private void decode(byte[] data, int width, int height) {
			// Turn the sideways luminance plane upright.
			byte[] rotated = new byte[data.length];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Rotates clockwise: pixel (x, y) lands in row x, column height-1-y. With
					// width 4 and height 3, pixel (0,0) goes to index 2, the top-right of a
					// 3-wide, 4-tall image. Only the first width*height bytes, the luminance
					// plane, are written.
					rotated[x * height + height - y - 1] = data[x + y * width];
				}
			}
			// Width and height are swapped because the rotated frame is height pixels wide.
			PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(rotated, height, width);
			Result rawResult = null;
			try {
				rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
			} catch (ReaderException re) {
				// nothing found in this frame
			} finally {
				// Resetting after every frame, found or not, clears the reader's per-decode state
				// while keeping the hints set once in the constructor.
				multiFormatReader.reset();
			}
			Handler target = activity.getHandler();
			// A null handler means the activity is no longer scanning, so the outcome is dropped
			// and no reply is sent.
			if (target == null) {
				return;
			}
			if (rawResult != null) {
				Message message = Message.obtain(target, CaptureActivityHandler.DECODE_SUCCEEDED, rawResult);
				Bundle bundle = new Bundle();
				// The thumbnail is made from the cropped framing area only, not the whole frame.
				int[] pixels = source.renderThumbnail();
				bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(pixels, source.getThumbnailWidth(),
						source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
				message.setData(bundle);
				message.sendToTarget();
			} else {
				Message.obtain(target, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
			}
		}
	}
}
