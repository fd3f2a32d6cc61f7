/*
 * Shows an image read from a fixed storage path inside a card-shaped frame, and records its shape
 * in the shared OptionCodeTable.formData map. onCreate sets the layout and dialogs, then findViews
 * must run before initViews because initViews uses those views. initViews sizes both the preview
 * and the frame from the screen width, picks a landscape or portrait frame, and builds an
 * orientation string of H or V followed by a random UUID. Back returns to TouchImageViewActivity
 * with the same path, and onDestroy frees the bitmap.
 */
package com.sylador.creditcard.activity.diy;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.diy.imageuploading.TouchImageViewActivity;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.ImageFileUtil;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.view.TasksCompletedView;

import java.io.FileInputStream;
import java.util.UUID;

public class ImageInfoMySelectActivity extends BaseActivity{
	private ImageView backButton, imagePreview, frameView;
	private Button confirmButton;
	private Bitmap bitmap;
	Dialog dialog;
	DialogFactory dialogHelper;
	String orientation;
	TasksCompletedView uploadProgressView;
	int sampleSize = 1;
	ProgressDialog progressDialog;
	int imageType;
	FileInputStream imageStream = null;

	/**
	 * Posting through runOnUiThread lets this be called from a background thread, such as a
	 * request callback.
	 */
	void showConfirmDialog(String title, String content) {
		runOnUiThread(new ShowDialogRunnable(this, title, content));
	}

	private SingleClickListener confirmListener = new ImageSelectClickListener(this);
	View.OnClickListener dialogClickListener = new DismissClickListener(this);

	private void initViews() {
		bitmap = ImageFileUtil.readBitmap("/sdcard/cebImage.jpg");
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imagePreview
				.getLayoutParams();
		DisplayMetrics display = AppUtils.getDisplayMetrics(this);
		int davan  = display.widthPixels / 320;
		// Only a strictly wider image counts as landscape, so a square image takes the portrait
		// branch, with code "03".
		if (bitmap.getWidth() > bitmap.getHeight()) {
			orientation = "H" +createRequestId();
			// Sizes follow a 320:200 card ratio scaled to the screen width: with widthPixels 1080,
			// landscape gives 1080 x 675 and portrait gives 675 x 1080.
			params.width =  display.widthPixels * 320 / 320;
			params.height = display.widthPixels * 200/ 320;
			frameView.setBackgroundResource(R.drawable.cardheng);
			OptionCodeTable.formData.put("REQ", "01");
		} else {
			orientation = "V" +createRequestId();
			params.width =  display.widthPixels * 200 / 320;
			params.height = display.widthPixels * 320 / 320;
			frameView.setBackgroundResource(R.drawable.cardshu);
			OptionCodeTable.formData.put("REQ", "03");
		}		
		imagePreview.setImageBitmap(bitmap);
		imagePreview.setLayoutParams(params);
		// Both views get the same params object, so the frame overlay always covers exactly the
		// preview area.
		frameView.setLayoutParams(params);
		confirmButton.setOnClickListener(confirmListener);
		backButton.setOnClickListener(new BackClickListener(this));
	}

	private void findViews() {
		backButton = (ImageView) findViewById(R.id.activity_image_back);
		imagePreview = (ImageView) findViewById(R.id.activity_diy_image_preview);
		frameView = (ImageView) findViewById(R.id.activity_diy_frame_view);
		confirmButton = (Button) findViewById(R.id.activity_diy_image_confirm_button);
	}
	/**
	 * Returns a fresh random UUID string for each call and logs it under the "uu" tag.
	 */
	private String createRequestId() {
		String uuid = UUID.randomUUID().toString();
		MessageUtil.logTagged("uu", uuid);
		return uuid;
	}

	@Override
	public void onBackPressed() {
		// Back goes to TouchImageViewActivity with the same image path as an extra, then finishes
		// this screen.
		Intent it=new Intent(ImageInfoMySelectActivity.this, TouchImageViewActivity.class);
		it.putExtra("ImageInfoMySelectActivity", "/sdcard/cebImage.jpg");
		startActivity(it);
		super.onBackPressed();
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diy_image_select);
		dialogHelper = new DialogFactory(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("请稍等...");
		progressDialog.setCancelable(false);
		findViews();
		initViews();

	}

	@Override
	protected void onDestroy() {
		// Recycling frees the bitmap's pixel memory, and nulling the field stops later use of the
		// recycled bitmap.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();
		super.onDestroy();
	}

}
