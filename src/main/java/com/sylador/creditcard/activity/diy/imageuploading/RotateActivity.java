/*
 * Screen that rotates and flips a picture and saves the result. It decodes the picture from the
 * "path" extra into the shared bitmap field, which RotateClickListener replaces with each
 * transformed copy. Saving runs MyTask, which takes the current bitmap on the main thread, writes
 * it in the background, then returns to the edit hub. The lock on the activity, together with
 * savingBitmap and destroyed, lets onDestroy and the task agree on which of them recycles the
 * bitmap being saved.
 */
package com.sylador.creditcard.activity.diy.imageuploading;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylador.creditcard.R;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.ImageFileUtil;

/**
 * 图片旋转类
 */
public class RotateActivity extends BaseActivity {

	private Button backButton; // 完成按钮
	private Button saveButton; // 保存按钮
	private LinearLayout rotateLayout; // 旋转模块
	private LinearLayout flipHorizontalLayout; // 水平翻转
	private LinearLayout flipVerticalLayout; // 垂直翻转

	ImageView imageView;
	String imagePath;
	/**
	 * Latest transformed picture; each rotate or flip replaces this reference with a new bitmap.
	 */
	Bitmap bitmap;
	private Bitmap savingBitmap; // bitmap held by a running save task
	/**
	 * Set under the activity's lock in onDestroy; it tells a running save to recycle its bitmap
	 * once it is done.
	 */
	private boolean destroyed;

	private View.OnClickListener clickListener = new RotateClickListener(this);

	private void initViews() {
		flipHorizontalLayout = (LinearLayout) findViewById(R.id.image_flip_horizontal_layout);
		flipVerticalLayout = (LinearLayout) findViewById(R.id.image_flip_vertical_layout);
		rotateLayout = (LinearLayout) findViewById(R.id.image_rotate_layout);
		backButton = (Button) findViewById(R.id.rotate_back_button);
		saveButton = (Button) findViewById(R.id.rotate_save_button);
		imageView = (ImageView) findViewById(R.id.rotate_image_imgview);
	}

	private void loadImage() {
		imagePath = getIntent().getStringExtra("path");
		bitmap = ImageFileUtil.decodeScaledBitmap(imagePath);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_image_rotate);
		loadImage();
		initViews();
		imageView.setImageBitmap(bitmap);
		flipHorizontalLayout.setOnClickListener(clickListener);
		flipVerticalLayout.setOnClickListener(clickListener);
		rotateLayout.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		saveButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onDestroy() {
		// Only the latest bitmap is recycled here, unless a save task still holds it.
		synchronized (this) {
			destroyed = true;
			if (bitmap != null) {
				// If a save holds this bitmap, the task recycles it after writing instead, because
				// destroyed is now true.
				if (bitmap != savingBitmap) {
					bitmap.recycle();
				}
				bitmap = null;
			}
		}
		System.gc();
		super.onDestroy();
	}

	/**
	 * 内部类MyTask 功能：异步任务，在后台保存位图
	 */
	public class MyTask extends AsyncTask<String, Integer, Boolean> {

		private Bitmap toSave;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Captured in onPreExecute on the main thread, so a click replacing bitmap cannot
			// interleave with the capture.
			synchronized (RotateActivity.this) {
				toSave = bitmap;
				savingBitmap = bitmap;
			}
		}

		@Override
		protected Boolean doInBackground(String... pathToSave) {
			try {
				return toSave != null && ImageFileUtil.saveBitmap(pathToSave[0], toSave);
			} finally {
				synchronized (RotateActivity.this) {
					// Cleared only if no later task has claimed a different bitmap in the
					// meantime.
					if (savingBitmap == toSave) {
						savingBitmap = null;
					}
					if (destroyed && toSave != null) {
						toSave.recycle();
					}
				}
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// Only on success is the hub handed the fixed saved-file path; otherwise it gets the
			// path this screen received.
			if (result) {
				imagePath = "/sdcard/cebImage.jpg";
			}
			Intent intent = new Intent(RotateActivity.this, CompileActivity.class);
			intent.putExtra("path", imagePath);
			startActivity(intent);
			RotateActivity.this.finish();
		}
	}
}
