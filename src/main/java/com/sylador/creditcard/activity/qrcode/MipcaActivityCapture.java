/*
 * Scans QR codes from the camera preview, with decoding run by a CaptureActivityHandler. The
 * camera opens once the preview surface exists: onResume opens it directly when the surface is
 * already there, and surfaceCreated opens it otherwise, while onPause stops the handler and closes
 * the camera. Each decoded result beeps and vibrates. Text starting with MECARD then opens
 * QRInfoSaveActivity; any other text appears in a dialog, and dismissing that dialog reopens the
 * camera and restarts decoding. The input button either shows the stored QR user info or opens a
 * screen to enter it.
 */
package com.sylador.creditcard.activity.qrcode;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.qrcode.camera.CameraManager;
import com.sylador.creditcard.activity.qrcode.decoding.CaptureActivityHandler;
import com.sylador.creditcard.activity.qrcode.decoding.InactivityTimer;
import com.sylador.creditcard.activity.qrcode.view.ViewfinderView;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;

import java.io.IOException;
import java.util.Vector;

public class MipcaActivityCapture extends Activity implements
		SurfaceHolder.Callback, View.OnClickListener {

	/**
	 * Created by initCamera once the camera is open and reset to null in onPause; getHandler and
	 * the dismiss listener share it.
	 */
	CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * Records whether the preview surface exists, so onResume knows whether to open the camera now
	 * or wait for surfaceCreated.
	 */
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;
	private Button cancelButton;
	private Button inputButton;
	private DialogFactory dialogBuilder;
	Dialog loadingDialog;
	Dialog errorDialog;
	Dialog resultDialog;

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.seekTo(0);
		}
	};

	/**
	 * Once the scan-result dialog is closed, the camera is reopened and, if a handler exists,
	 * preview and decoding restart so the next code can be scanned.
	 */
	private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {

		@Override
		public void onDismiss(DialogInterface dialog) {
			SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			initCamera(surfaceHolder);
			if (handler != null) {
				handler.restartPreviewAndDecode();
			}
		}
	};

	private View.OnClickListener errorClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			errorDialog.dismiss();
			
		}
	};
	private View.OnClickListener resultClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			resultDialog.dismiss();
		}
	};

	/**
	 * Failure to open the camera is swallowed, and the method returns without creating a handler,
	 * so no decoding starts. The handler is only built when none exists.
	 */
	final void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (handler == null) {
			handler = new CaptureActivityHandler(MipcaActivityCapture.this,
					decodeFormats, characterSet);
		}
	}

	/**
	 * Attaches dismissListener, so closing this dialog resumes scanning.
	 */
	private void showErrorDialog(String title, String message) {
		errorDialog = dialogBuilder.createConfirmDialogWithDismiss(
				2, true, title, message,
				errorClickListener, dismissListener);
		errorDialog.show();
	}

	/**
	 * Dismisses loadingDialog first, so that dialog must already exist when this runs. Unlike
	 * showErrorDialog, no dismiss listener is attached, so closing this dialog does not restart
	 * scanning.
	 */
	final void showResultDialog(String title, String msg) {
		loadingDialog.dismiss();
		resultDialog = dialogBuilder.createConfirmDialog(
				2, true, title, msg,
				resultClickListener);
		resultDialog.show();
	}

	private void initViews() {
		dialogBuilder = new DialogFactory(this);
		// CameraManager.init must run before CameraManager.get() is used in initCamera or onPause.
		CameraManager.init(getApplication());
		cancelButton = (Button) findViewById(R.id.button_cancel);
		inputButton = (Button) findViewById(R.id.button_input);
		cancelButton.setOnClickListener(this);
		inputButton.setOnClickListener(this);
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	private void initBeepSound() {
		// The player is built only when beeping is allowed and none exists yet. If the raw
		// resource cannot be set up, the player is released and left null, and playBeepAndVibrate
		// then skips the sound.
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepCompletionListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(0.10f, 0.10f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}
	}

	/**
	 * Vibration length in milliseconds.
	 */
	private static final long VIBRATE_DURATION = 200L;

	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * An empty stored user info opens QRInputActivity so it can be entered; otherwise
	 * QRCodeShowActivity shows it.
	 */
	private void openUserInfo() {
		String userInfo = AppUtils.getQRCodeUserInfo(this);
		Intent intent = new Intent();
		if (userInfo.equals("")) {
			intent.setClass(MipcaActivityCapture.this, QRInputActivity.class);
			startActivity(intent);
		} else {
			intent.setClass(MipcaActivityCapture.this, QRCodeShowActivity.class);
			intent.putExtra("userInfo", userInfo);
			startActivity(intent);
		}
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * Runs once per decoded result: it resets the inactivity timer, then gives sound and vibration
	 * feedback. An empty text is replaced by a fixed message before display. The MECARD path
	 * starts another activity and does not restart scanning here.
	 */
	public void handleDecode(Result obj, Bitmap barcode) {
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String resultString = obj.getText();
		if (resultString.equals("")) {
			resultString = "扫描失败！";
		} 
		MessageUtil.logTagged("ff", resultString);
		if (resultString.startsWith("MECARD")){
			Intent intent = new Intent(MipcaActivityCapture.this, QRInfoSaveActivity.class);
			intent.putExtra("result", resultString);
			startActivity(intent);
		}else
			showErrorDialog("扫描内容", resultString);

	}

	public Handler getHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_input:
			openUserInfo();
			break;
		case R.id.button_cancel:
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr_capture);
		initViews();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The handler is stopped and nulled before the camera closes, so the next initCamera
		// builds a new one.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// When the surface does not exist yet, this activity registers as its callback and
		// surfaceCreated opens the camera later.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The beep plays only in normal ringer mode; silent and vibrate modes turn off the sound,
		// while vibration stays on.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Makes the next onResume wait for surfaceCreated instead of opening the camera on a
		// surface that is gone.
		hasSurface = false;
	}

}
