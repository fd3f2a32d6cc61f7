/*
 * Screen for adjusting a picture's contrast, saturation and brightness with three sliders. It
 * decodes the picture from the "path" extra and creates four shared colour matrices. The slider
 * listeners write into and combine these matrices, and each listener leaves a freshly drawn
 * editedBitmap. Confirm runs MyTask to save that bitmap and then returns to the edit hub with
 * either the saved file's path or the unchanged one; cancel and back return to the hub without
 * saving. onDestroy recycles the original and, unless a save is still running, the edited bitmap.
 */
package com.sylador.creditcard.activity.diy.imageuploading;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.sylador.creditcard.R;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.ImageFileUtil;

/**
 * 编辑图片图像增强类
 */
public class EnhanceActivity extends BaseActivity implements View.OnClickListener {
	
	private Button cancelButton;
	private Button confirmButton;

	private SeekBar saturationSeekBar = null;
	private SeekBar brightnessSeekBar = null;
	private SeekBar contrastSeekBar = null;

	ImageView imageView;

	/**
	 * Decoded once in onCreate; every slider redraw reads from it.
	 */
	Bitmap originalBitmap;
	/**
	 * Replaced with a new bitmap on each slider change, and null until a slider first moves.
	 */
	Bitmap editedBitmap;
	private MyTask saveTask;

	/**
	 * Rebuilt from the other three on every change. The three per-slider matrices start as
	 * identity, so sliders never moved have no effect.
	 */
	ColorMatrix combinedMatrix;
	ColorMatrix saturationMatrix;
	ColorMatrix brightnessMatrix;
	ColorMatrix contrastMatrix;

	private float scale = 1f;
	private float offsetA = 0f;
	private float offsetB = 0f;

	String imagePath;
	
	/**
	 * 初始化视图控件
	 */
	private void initViews() {
		imageView = (ImageView) findViewById(R.id.enhance_imageview);
		saturationSeekBar = (SeekBar) findViewById(R.id.saturation_seekbar);
		brightnessSeekBar = (SeekBar) findViewById(R.id.brightness_seekbar);
		contrastSeekBar = (SeekBar) findViewById(R.id.contrast_seekbar);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		confirmButton = (Button) findViewById(R.id.ok_button);
	}
	
	/**
	 * 加载图片
	 */
	private void loadImage() {
		imagePath = getIntent().getStringExtra("path");
		originalBitmap = ImageFileUtil.decodeScaledBitmap(imagePath);
	}

	/********************************************************
	 * 内部类MyTask 功能：异步任务，在后台保存位图
	 *******************************************************/
	public class MyTask extends AsyncTask<String, Integer, Boolean> {

		/**
		 * Taken when confirm builds the task, so later slider moves do not change what gets saved.
		 */
		private final Bitmap bitmapToSave = editedBitmap;

		@Override
		protected Boolean doInBackground(String... pathToSave) {
			// editedBitmap is set only by the slider listeners: with no slider moved there is
			// nothing to save, and the picture stays as it was.
			return bitmapToSave != null && ImageFileUtil.saveBitmap(pathToSave[0], bitmapToSave);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				imagePath = "/sdcard/cebImage.jpg";
			}
			// The hub is opened whether or not the save succeeded; on failure it gets the path
			// this screen was started with.
			Intent intent = new Intent(EnhanceActivity.this,
					CompileActivity.class);
			intent.putExtra("path", imagePath);
			startActivity(intent);
			EnhanceActivity.this.finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Same return to the hub as cancel, with the current imagePath and no save.
		super.onBackPressed();
		Intent intent = new Intent(EnhanceActivity.this, CompileActivity.class);
		intent.putExtra("path", imagePath);
		startActivity(intent);
		EnhanceActivity.this.finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_button:
			Intent intent = new Intent(EnhanceActivity.this,
					CompileActivity.class);
			intent.putExtra("path", imagePath);
			startActivity(intent);
			EnhanceActivity.this.finish();
			break;
		case R.id.ok_button:
			saveTask = new MyTask();
			saveTask.execute("cebImage");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.enhance_activity);

		loadImage();
		initViews();
		imageView.setImageBitmap(originalBitmap);

		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		// The matrices must exist before any listener is attached, since each listener
		// concatenates all three on its first call.
		combinedMatrix = new ColorMatrix();
		saturationMatrix = new ColorMatrix();
		brightnessMatrix = new ColorMatrix();
		contrastMatrix = new ColorMatrix();

		// 设置饱和度监听器
		saturationSeekBar
				.setOnSeekBarChangeListener(new SaturationChangeListener(this));

		// 设置亮度监听器
		brightnessSeekBar
				.setOnSeekBarChangeListener(new BrightnessChangeListener(this));

		// 设置对比度监听器
		contrastSeekBar
				.setOnSeekBarChangeListener(new ContrastChangeListener(this));
	}

	@Override
	protected void onDestroy() {
		if (originalBitmap != null) {
			originalBitmap.recycle();
			originalBitmap = null;
		}
		// The edited picture is left to the collector instead of recycled while it is still being
		// saved.
		if (editedBitmap != null) {
			if (saveTask == null || saveTask.getStatus() == AsyncTask.Status.FINISHED) {
				editedBitmap.recycle();
			}
			editedBitmap = null;
		}
		System.gc();
		super.onDestroy();
	}

}
