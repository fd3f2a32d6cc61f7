/*
 * Hub screen for editing a card picture. It decodes the picture named by the "path" extra, shows
 * it, and through CompileClickListener sends the user to enhance, rotate, crop or back to the
 * touch editor. Cropping is handed to an outside activity started with request code 1002. The
 * bitmap it returns is shown and saved in the background by MyTask, which on success points
 * imagePath at the saved file. onStart reloads the picture only while no crop result is held, and
 * onDestroy recycles the bitmaps, sparing the crop result while its save still runs.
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
 * 信用卡照片编辑界面
 */
public class CompileActivity extends BaseActivity {

	private Button backButton; // 完成按钮
	private Button viewButton; // 查看按钮
	private LinearLayout enhanceLayout; // 增强功能模块
	private LinearLayout rotateLayout; // 旋转功能模块
	private LinearLayout cropLayout; // 裁剪功能模块
	
	private ImageView previewView;
	
	/**
	 * Path the listener hands to the next screen; it is replaced by the saved file's path after a
	 * successful save.
	 */
	String imagePath;

	/**
	 * Read by the crop branch of the listener to choose the crop output size.
	 */
	int screenWidth;
	Bitmap originalBitmap;
	Bitmap resultBitmap;
	private MyTask saveTask;

	private View.OnClickListener clickListener = new CompileClickListener(
			this);

	/**
	 * 初始化视图
	 */
	private void initViews() {
		backButton = (Button) findViewById(R.id.view_preview_back_button);
		viewButton = (Button) findViewById(R.id.to_image_preview_button);
		enhanceLayout = (LinearLayout) findViewById(R.id.image_enhance_layout);
		rotateLayout = (LinearLayout) findViewById(R.id.image_rotate_layout);
		cropLayout = (LinearLayout) findViewById(R.id.image_crop_layout);
		previewView = (ImageView) findViewById(R.id.view_preview_imgview);
	}
	
	/**
	 * 加载图片
	 */
	private void loadImage() {
		// Called from onStart, so the picture is decoded again each time the screen becomes
		// visible without a crop result.
		imagePath = getIntent().getStringExtra("path");
		originalBitmap = ImageFileUtil.decodeScaledBitmap(imagePath);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//结果返回判断，为OK时获取裁剪后的图片
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1002:
				// The crop activity was asked for return-data, so the cropped bitmap comes back
				// inside the result extras under "data".
				resultBitmap= data.getExtras().getParcelable("data");
				if (resultBitmap != null) {
					// The task captures resultBitmap when it is constructed, so resultBitmap must
					// be assigned before this line.
					saveTask = new MyTask();
					saveTask.execute("cebImage");
					previewView.setImageBitmap(resultBitmap);
				}
				break;
			default:
				break;
			}
		}
	}

	/********************************************************
	 * 内部类MyTask 功能：异步任务，在后台保存位图
	 *******************************************************/
	public class MyTask extends AsyncTask<String, Integer, Boolean> {

		/**
		 * Captured at construction, so the save keeps working on this bitmap even if resultBitmap
		 * changes afterwards.
		 */
		private final Bitmap bitmapToSave = resultBitmap;

		@Override
		protected Boolean doInBackground(String... pathToSave) {
			return ImageFileUtil.saveBitmap(pathToSave[0], bitmapToSave);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				// Only on success are later screens handed this fixed file path instead of the
				// path first received; on failure imagePath is unchanged.
				imagePath = "/sdcard/cebImage.jpg";
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(CompileActivity.this,
				TouchImageViewActivity.class);
		// Returns with the touch editor's static working path rather than this screen's imagePath.
		intent.putExtra("path", TouchImageViewActivity.resultPath);
		startActivity(intent);
		CompileActivity.this.finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_image_compile);
		initViews();
		// One listener instance serves every control and tells them apart by view id.
		enhanceLayout.setOnClickListener(clickListener);
		rotateLayout.setOnClickListener(clickListener);
		cropLayout.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		viewButton.setOnClickListener(clickListener);
		
	}

	@Override
	protected void onDestroy() {
		// Both bitmaps are released here, so nothing may draw them after this point. The crop
		// result is left to the collector instead of recycled while it is still being saved.
		if (resultBitmap != null) {
			if (saveTask == null || saveTask.getStatus() == AsyncTask.Status.FINISHED) {
				resultBitmap.recycle();
			}
			resultBitmap = null;
		}
		if (originalBitmap != null) {
			originalBitmap.recycle();
			originalBitmap = null;
		}
		System.gc();
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		//已显示裁剪结果时，不要在此处重新设置图片
		if (resultBitmap == null) {
			loadImage();
			previewView.setImageBitmap(originalBitmap);
		}
	}

}
