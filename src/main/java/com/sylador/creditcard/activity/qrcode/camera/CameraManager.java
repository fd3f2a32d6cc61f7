package com.sylador.creditcard.activity.qrcode.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * The one camera of the scan screen, used in portrait: the preview is turned by 90 degrees and
 * the decoder turns each frame the same way. Frames and focus results are handed out one at a
 * time, as messages to the handler that asked for them.
 */
public final class CameraManager {

	private static CameraManager cameraManager;

	private final Context context;
	private Camera camera;
	private Point screenResolution;
	/** Preview size as the camera delivers it, landscape: x is the long side. */
	private Point cameraResolution;
	private Rect framingRect;
	private Rect framingRectInPreview;
	private boolean previewing;

	private Handler previewHandler;
	private int previewMessage;
	private Handler autoFocusHandler;
	private int autoFocusMessage;

	private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			if (previewHandler != null && cameraResolution != null) {
				Message message = previewHandler.obtainMessage(previewMessage, cameraResolution.x,
						cameraResolution.y, data);
				message.sendToTarget();
				previewHandler = null;
			}
		}
	};

	private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			if (autoFocusHandler != null) {
				// The next focus request is made 1.5 s later.
				Message message = autoFocusHandler.obtainMessage(autoFocusMessage, success);
				autoFocusHandler.sendMessageDelayed(message, 1500L);
				autoFocusHandler = null;
			}
		}
	};

	private CameraManager(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	/**
	 * Opens the camera, shows its preview on the surface and picks the preview size nearest to
	 * the screen. Does nothing when the camera is already open.
	 */
	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			camera = Camera.open();
			if (camera == null) {
				throw new IOException("camera not available");
			}
			camera.setPreviewDisplay(holder);
			configure();
		}
	}

	public void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
			previewing = false;
			framingRect = null;
			framingRectInPreview = null;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			camera.stopPreview();
			previewHandler = null;
			autoFocusHandler = null;
			previewing = false;
		}
	}

	/**
	 * The next preview frame goes to the handler as message.what = message, arg1/arg2 = width
	 * and height, obj = the YUV bytes.
	 */
	public void requestPreviewFrame(Handler handler, int message) {
		if (camera != null && previewing) {
			previewHandler = handler;
			previewMessage = message;
			camera.setOneShotPreviewCallback(previewCallback);
		}
	}

	public void requestAutoFocus(Handler handler, int message) {
		if (camera != null && previewing) {
			autoFocusHandler = handler;
			autoFocusMessage = message;
			try {
				camera.autoFocus(autoFocusCallback);
			} catch (RuntimeException e) {
				// A camera without auto focus keeps its fixed focus.
				autoFocusHandler = null;
			}
		}
	}

	/**
	 * The square in the middle of the screen where the code is to be held, five eighths of the
	 * shorter screen side wide.
	 */
	public Rect getFramingRect() {
		if (framingRect == null) {
			Point screen = getScreenResolution();
			int side = Math.min(screen.x, screen.y) * 5 / 8;
			int left = (screen.x - side) / 2;
			int top = (screen.y - side) / 2;
			framingRect = new Rect(left, top, left + side, top + side);
		}
		return framingRect;
	}

	/**
	 * The framing rectangle in the coordinates of a preview frame that has been turned upright,
	 * so width and height of the camera resolution are swapped.
	 */
	private Rect getFramingRectInPreview() {
		if (framingRectInPreview == null) {
			Rect rect = new Rect(getFramingRect());
			Point screen = getScreenResolution();
			Point camera = cameraResolution != null ? cameraResolution : new Point(screen.y, screen.x);
			rect.left = rect.left * camera.y / screen.x;
			rect.right = rect.right * camera.y / screen.x;
			rect.top = rect.top * camera.x / screen.y;
			rect.bottom = rect.bottom * camera.x / screen.y;
			framingRectInPreview = rect;
		}
		return framingRectInPreview;
	}

	/**
	 * The part of an upright frame (width x height) inside the framing rectangle, as zxing reads
	 * it.
	 */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		Rect rect = getFramingRectInPreview();
		int left = Math.max(0, Math.min(rect.left, width - 1));
		int top = Math.max(0, Math.min(rect.top, height - 1));
		int w = Math.min(rect.width(), width - left);
		int h = Math.min(rect.height(), height - top);
		return new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
	}

	private Point getScreenResolution() {
		if (screenResolution == null) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
		}
		return screenResolution;
	}

	private void configure() {
		Camera.Parameters parameters = camera.getParameters();
		Point screen = getScreenResolution();
		// Camera sizes are landscape, the screen is portrait.
		int wantedWidth = Math.max(screen.x, screen.y);
		int wantedHeight = Math.min(screen.x, screen.y);
		Camera.Size best = null;
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		if (sizes != null) {
			long bestDiff = Long.MAX_VALUE;
			for (Camera.Size size : sizes) {
				long diff = Math.abs(size.width - wantedWidth) + Math.abs(size.height - wantedHeight);
				if (diff < bestDiff) {
					bestDiff = diff;
					best = size;
				}
			}
		}
		if (best != null) {
			parameters.setPreviewSize(best.width, best.height);
			cameraResolution = new Point(best.width, best.height);
		} else {
			Camera.Size current = parameters.getPreviewSize();
			cameraResolution = current != null ? new Point(current.width, current.height)
					: new Point(wantedWidth, wantedHeight);
		}
		camera.setParameters(parameters);
		camera.setDisplayOrientation(90);
	}
}
