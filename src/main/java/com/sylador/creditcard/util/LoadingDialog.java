/*
 * Dialog that shows a frame animation with an optional message, built in the constructor through
 * initContent. show posts an AnimationStarter to the handler, so the animation starts in a later
 * handler pass after the window is shown. dismiss removes that pending post and stops the
 * animation before closing.
 */
package com.sylador.creditcard.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;

/**
 * 自定义一个加载框，加载时显示动画
 */
public class LoadingDialog extends Dialog{
	
	/**
	 * Package-visible so that AnimationStarter can start it.
	 */
	AnimationDrawable animation;
	
	private int type;
	private String message;
	private ImageView imageView;
	private TextView messageView;
	private Context context;
	private Runnable animationStarter = new AnimationStarter(this);
	/**
	 * LoadingHandler's no-argument Handler constructor binds to the Looper of the thread that
	 * creates this dialog.
	 */
	private Handler handler = new LoadingHandler(this);
	
	public LoadingDialog(Context context, int type, String message) {
		super(context, R.style.loading_dialog);
		this.type = type;
		this.message = message;
		this.context = context;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// A null message becomes "请稍候...", while an empty string is kept and hides the text view.
		initContent(type, message == null ? "请稍候..." : message);
	}
	
	
	public void initContent(int type, String message) {
		// 根据type初始化对话框的动画和文字
		this.setContentView(R.layout.loading_dialog_content);
		this.imageView = (ImageView)this.findViewById(R.id.loading_dialog_iv);
		this.messageView = (TextView)this.findViewById(R.id.loading_dialog_tv);
		if(message == null || "".equals(message)) {
			this.messageView.setVisibility(View.GONE);
		} else {
			this.messageView.setText(message);
		}
		// Type 4 selects the black frames and any other type the white ones.
		imageView.setImageResource(type == 4?R.drawable.loading_dialog_frame_black:R.drawable.loading_dialog_frame_white);
		this.animation = (AnimationDrawable)this.imageView.getDrawable();
	}
	
	@Override
	public void dismiss() {
		Log.d("diaProg", "销毁");
		// Removing the pending starter keeps a dialog that is dismissed right after show from
		// starting its animation afterwards.
		this.handler.removeCallbacks(this.animationStarter);
		this.animation.stop();
		super.dismiss();
	}
	
	@Override
	public void show() {
		super.show();
		this.handler.post(this.animationStarter);
	}

}
