/*
 * Activity that shows one remote image named by the url extra. onCreate records the screen size,
 * hands the URL to an ImageUtil bitmap helper, and also starts ImageLoadTask, which downloads the
 * bitmap and resizes photoView to the screen width. The task and the close listener work directly
 * on this activity's package-private fields. Any touch, or the alert button after a failure,
 * finishes the screen and recycles the bitmaps it holds.
 */
package com.sylador.creditcard.activity.drawback;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.ImageUtil;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ImageShower extends BaseActivity {

	public ImageView photoView;
	Dialog dialog;
	Bitmap loadedBitmap,previewBitmap;
	String imageUrl;
	private DialogFactory dialogFactory;
	int bitmapWidth;
	int bitmapHeight;
	/**
	 * These are static, so every onCreate overwrites them for all instances. ImageLoadTask and
	 * ImageShowHandler read screenWidth from here.
	 */
	static int screenWidth;
	static int screenHeight;
	ImageShowDialog loadingDialog;
	private Handler handler = new ImageShowHandler(this);
	private View.OnClickListener clickListener11 = new ImageShowCloseListener(this);

	/**
	 * The confirm button runs the close listener, which also finishes this activity.
	 */
	void showAlert(String title, String message) {
		// 显示提示对话框，点击后关闭页面
		dialog = dialogFactory.createConfirmDialog(2, true,
				title, message, clickListener11);
		dialog.show();
	}

	public Bitmap downloadBitmap(String url) {
		Bitmap bitmap=null;
		// A new client is made per call. The finally block shuts its connection manager whether
		// the request succeeds or not.
		HttpClient client = new DefaultHttpClient();
		HttpGet http = new HttpGet(url);		
		try {
			HttpResponse response = client.execute(http);
			// Only a 200 status is decoded. Other statuses, exceptions and undecodable bytes all
			// return null.
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
				HttpEntity entity = response.getEntity();
				byte[] bytes = EntityUtils.toByteArray(entity);
				bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			}
		} catch (Exception e) {
		} finally {
			client.getConnectionManager().shutdown();
		}
		return bitmap;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.imageshow);
		DisplayMetrics dm = AppUtils.getDisplayMetrics(this);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		dialogFactory = new DialogFactory(this);
		// The same URL feeds both the ImageUtil display and the download task.
		imageUrl= (String) this.getIntent().getStringExtra("url");
		photoView = (ImageView)findViewById(R.id.photoView);
		ImageUtil.getBitmapUtils(this).display(photoView, imageUrl);
        new ImageLoadTask(this).execute(imageUrl);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch event the activity receives finishes it and frees the bitmaps. Returning true
		// marks the event as consumed.
		super.finish();
		if(imageUrl != null || "".equals(imageUrl)){
			imageUrl = null;
		}
		if(loadedBitmap !=null){
			loadedBitmap.recycle();//回收
			loadedBitmap=null;//设空
		}
		if(previewBitmap !=null){
			previewBitmap.recycle();
			previewBitmap=null;
		}
		return true;
	}
}
