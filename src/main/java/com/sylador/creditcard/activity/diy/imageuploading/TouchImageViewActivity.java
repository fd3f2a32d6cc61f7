/*
 * Touch editor where the user positions a picture in a TouchImageView, then saves a crop of it or
 * opens the edit hub. On every start it decodes the picture named by one of three intent extras,
 * checked in a fixed order. For a "path" extra it also saves a working copy and keeps that copy's
 * path in the static resultPath, which the hub's back navigation reuses. Saving runs MyTask, which
 * crops the view in the background and, only on success, moves on to the image selection screen. A
 * static counter limits the tip dialog to the first creation until back resets it.
 */
package com.sylador.creditcard.activity.diy.imageuploading;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.diy.ImageInfoMySelectActivity;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.ImageFileUtil;
import com.sylador.creditcard.view.TouchImageView;

/**
 * 图片编辑界面
 */
public class TouchImageViewActivity extends BaseActivity implements
		View.OnClickListener {
	private Button toggleButton;
	private Button confirmButton;
	private TextView saveText;
	private ImageView backImage;

	/**
	 * Static, so it survives across instances: the tip shows only while it is 0, and onBackPressed
	 * sets it back to 0.
	 */
	private static int tipShownCount = 0;
	Dialog tipDialog;
	private DialogFactory dialogHelper;

	/**
	 * 显示提示框
	 */
	private void showTip(String title, String message) {
		tipDialog = dialogHelper.createConfirmDialog(2,
				true, title, message, dismissListener);
		tipDialog.show();
	}

	/**
	 * 确定按钮单击事件监听器——执行隐藏提示对话框的功能
	 */
	private android.view.View.OnClickListener dismissListener = new DismissClickListener(this);

	TouchImageView imageView; // 当前的用户图片编辑View
	private String imagePath;
	private Bitmap bitmap;
	private MyTask saveTask;
	/**
	 * Alternates on each toggle tap; setFlag receives the value from before the flip.
	 */
	private boolean fitFlag = true; // 伸缩控制

	/**
	 * Working path reused by CompileActivity and CompileClickListener when they return here;
	 * loadImage sets it only in its first two cases.
	 */
	public static String resultPath;

	/**
	 * 初始化视图控件
	 */
	private void initViews() {
		imageView = (TouchImageView) findViewById(R.id.view_diy_touch_imgview);
		saveText = (TextView) findViewById(R.id.image_menu_save); // 初始化保存文字链接的控件
		toggleButton = (Button) findViewById(R.id.button_toggle); // 初始化伸缩控制按钮
		confirmButton = (Button) findViewById(R.id.button_diy_click);
		backImage = (ImageView) findViewById(R.id.image_view_back);
		backImage.setOnClickListener(this);
		saveText.setOnClickListener(this);
		toggleButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * 加载图片资源
	 */
	private void loadImage() {
		Intent intent = getIntent();
		try {
			// Extras are checked in this order and the first one present wins. A "path" from the
			// edit hub is also saved under the name "cebImg0", and resultPath is set to the
			// matching file path.
			if (intent.getStringExtra("path") != null) {
				imagePath = intent.getStringExtra("path");
				Log.d("ff", "return_path" + imagePath);
				bitmap = ImageFileUtil.decodeScaledBitmap(imagePath);
				ImageFileUtil.saveBitmap("cebImg0", bitmap);
				// 操作路径
				resultPath = "/sdcard/cebImg0.jpg";
			} else if (intent.getStringExtra("RESULT_BITMAP") != null) {
				imagePath = intent.getStringExtra("RESULT_BITMAP");
				Log.d("ff", "srcPath" + imagePath);
				bitmap = ImageFileUtil.decodeScaledBitmap(imagePath);
				// The selected picture itself becomes the working path, without a copy.
				resultPath = imagePath; // 操作路径
			} else if (intent.getStringExtra("ImageInfoMySelectActivity") != null) {
				// This case leaves resultPath as it was.
				imagePath = intent.getStringExtra("ImageInfoMySelectActivity");
				bitmap = ImageFileUtil.decodeScaledBitmap(imagePath); // 原始图片
			}
		} catch (Exception e) { // 捕捉并打印异常
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		tipShownCount = 0;
		TouchImageViewActivity.this.finish();
	}

	/******************************************************** 内部类MyTask 功能：异步任务，在后台执行操作，切割位图 *******************************************************/
	public class MyTask extends AsyncTask<String, Integer, Boolean> {

		@Override
		protected Boolean doInBackground(String... saveToPath) {
			// cropBitmap runs on the background thread and reads the view's current state; the
			// save name is the one given to execute.
			Bitmap bitmap = imageView.cropBitmap();
			return ImageFileUtil.saveBitmap(saveToPath[0], bitmap);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// On failure nothing further happens and the editor stays open.
			if (result) {
				Intent intent = new Intent(TouchImageViewActivity.this,
						ImageInfoMySelectActivity.class);
				startActivity(intent);
				TouchImageViewActivity.this.finish();
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.image_view_back: // 返回按钮
			onBackPressed();
			break;
		case R.id.image_menu_save: // 保存按钮，启动内部类异步任务，赋值*path为"cebImage"
			saveTask = new MyTask();
			saveTask.execute("cebImage");
			break;
		case R.id.button_toggle:
			// 判断是否伸缩，以及伸缩的图片类型，主要控制图片显示类型。
			imageView.setFlag(fitFlag);
			imageView.setImageBitmap(bitmap);
			imageView.invalidate();
			if (fitFlag) {
				fitFlag = false;
			} else {
				fitFlag = true;
			}
			break;
		case R.id.button_diy_click:
			Intent intent = new Intent(this, CompileActivity.class);
			// Passes imagePath, the picture as received, not the working copy in resultPath.
			intent.putExtra("path", imagePath);
			startActivity(intent);
			TouchImageViewActivity.this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_touch_image_view);
		dialogHelper = new DialogFactory(this);
		//首次加载时显示提示框，第二次及以后不显示
		if (tipShownCount == 0) {
			showTip("温馨提示", "为了保证您卡面的图片质量，请您在编辑图片时不要过度拉伸图片。");
			tipShownCount++;
		}

		// The dialog is shown before the views are looked up; onStart, which needs imageView, runs
		// only after onCreate returns.
		initViews();
	}

	@Override
	protected void onDestroy() {
		// The picture is left to the collector instead of recycled while a save still crops it.
		boolean saving = saveTask != null && saveTask.getStatus() != AsyncTask.Status.FINISHED;
		if (bitmap != null) {
			if (!saving) {
				bitmap.recycle();
			}
			bitmap = null;
		}
		// The view is recycled only when no save is cropping from it.
		if (!saving) {
			imageView.recycle();
		}
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so returning to this screen re-reads the intent and, for a "path"
		// extra, saves the working copy again.
		loadImage();
		imageView.setImageBitmap(bitmap);
	}

}
