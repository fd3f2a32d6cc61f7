/*
 * Builds the app's dialogs from one Context, choosing the kind by an int type code. Every
 * convenience method ends in createDialogByType: types 1 to 3 go to createCustomDialog, and types
 * 4 and 5 go to createLoadingDialog. createCustomDialog must inflate the message layout and set up
 * the window before bindDialogContent fills the layout's views. For types 1 to 3, the type also
 * decides which buttons bindDialogContent hides. Any other type yields null.
 */
package com.sylador.creditcard.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnDismissListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;

/**
 * 弹框工厂
 *
 */
public class DialogFactory {
	/**上下文*/
	private Context context;
	
	/** 构造方法*/
	public DialogFactory(Context context) {
		this.context = context;
	}
	
	/**
	 * 创建进度弹框
	 */
	public Dialog createLoadingDialog(int type, String message, OnDismissListener onDismissListener) {
		// Both the back key and touches outside are disabled, so a loading dialog closes only when
		// code calls dismiss.
		LoadingDialog loadingDialog = new LoadingDialog(this.context, type, message);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setCancelable(false);
		if (onDismissListener != null) {
			loadingDialog.setOnDismissListener(onDismissListener);
		}
		return loadingDialog;
	}
	
	/**
	 * 创建简单弹框
	 */
	public Dialog createSimpleDialog(int type, boolean cancelable, OnDismissListener onDismissListener) {
		// Passing no title, content or listener still shows a visible message view with null text,
		// a title of "提示", and the buttons with the layout's own labels.
		return createDialogByType(type, cancelable, null, null, null, null, null, null, onDismissListener);
	}
	
	/**
	 * 创建确认弹框
	 */
	public Dialog createConfirmDialog(int type, boolean cancelable, String title, String content, OnClickListener clickListener) {
		return createConfirmDialogWithDismiss(type, cancelable, title, content, clickListener, null);
	}
	
	/**
	 * 创建确认弹框（＋关闭事件）
	 */
	public Dialog createConfirmDialogWithDismiss(int type, boolean cancelable, String title, String content, OnClickListener clickListener, OnDismissListener onDismissListener) {
		// The title and content are kept, while the button texts stay at the layout defaults
		// because positiveText and negativeText are null.
		return createDialogByType(type, cancelable, title, content, null, null, null, clickListener, onDismissListener);
	}
	
	/**
	 * 创建可指定按钮文字的弹框（＋关闭事件）
	 */
	public Dialog createDialogWithButtons(int type, boolean cancelable, String title, String content, String positiveText, String negativeText, OnClickListener clickListener, OnDismissListener onDismissListener) {
		return createDialogByType(type, cancelable, title, content, null, positiveText, negativeText, clickListener, onDismissListener);
	}
	
	/**
	 * 根据不同的类型创建弹框
	 */
	public Dialog createDialogByType(int type, boolean cancelable, String title, String content, 
			View customView, String positiveText, String negativeText,
			OnClickListener clickListener, OnDismissListener onDismissListener) {
		// A type outside 1 to 5 matches no case, so the method returns null and callers must check
		// for that.
		Dialog dialog = null;
		// 1～3为普通弹框，4、5为加载框
		switch (type) {
		case 1:
		case 2:
		case 3:
			dialog = createCustomDialog(type, cancelable, title, content, customView, positiveText, negativeText, clickListener,
					onDismissListener);
			break;
		case 4:
		case 5:
			// Loading types use only content (as the message) and the dismiss listener;
			// cancelable, title, custom view, button texts and click listener are dropped.
			dialog = createLoadingDialog(type, content, onDismissListener);
			break;
		}
		return dialog;
	}

	/** 加载弹窗的布局 **/
	public View inflateDialogLayout() {
		LayoutInflater dialogInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a new view tree with no parent, so every dialog gets its own views.
		View dialogLayout = dialogInflater.inflate(R.layout.message_dialog, null);
		return dialogLayout;
	}
	
	/** 给弹窗的各个按钮和文本框数据填充内容 **/
	public void bindDialogContent(int type, View dialogLayout, View customViewContent, String title, String content,
			String positiveText, String negativeText, OnClickListener cilckListener) {
		
		LinearLayout custom_layout = (LinearLayout) dialogLayout.findViewById(R.id.custom_layout);
		View divider = dialogLayout.findViewById(R.id.message_divider);
		Button buttonNegative = (Button) dialogLayout.findViewById(R.id.message_negative);
		Button buttonPositive = (Button) dialogLayout.findViewById(R.id.message_positive);
		TextView titleTextView = (TextView) dialogLayout.findViewById(R.id.message_title);
		TextView msgTextView = (TextView) dialogLayout.findViewById(R.id.message_content);
		
		// 根据弹框的类型隐藏按钮和分隔线
		switch (type) {
		case 2:
			buttonPositive.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
			break;
		case 3:
			buttonNegative.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
			break;
		}
		
		// 如果存在自定义的view且没有文字内容，则将自定义的view加入到布局中
		if (customViewContent != null && (content == null || "".equals(content))) {
			if (customViewContent != null) {
				custom_layout.addView(customViewContent);
			}
		} else {
			msgTextView.setVisibility(View.VISIBLE);
			msgTextView.setText(content);
		}
		// Null or empty button texts leave the labels defined in the layout.
		if (positiveText != null && !"".equals(positiveText)) {
			buttonPositive.setText(positiveText);
		}
		if (negativeText != null && !"".equals(negativeText)) {
			buttonNegative.setText(negativeText);
		}
		
		// One listener serves both buttons, so it has to tell them apart by the clicked view's id
		// (message_positive or message_negative).
		if (cilckListener != null) {
			buttonNegative.setOnClickListener(cilckListener);
			buttonPositive.setOnClickListener(cilckListener);
		}
		// A null or empty title falls back to "提示".
		if (title == null || "".equals(title)) {
			title = "提示";
		}
		titleTextView.setText(title);
	}
	
	/** 创建一个普通弹框 **/
	public Dialog createCustomDialog(int type, boolean cancelable, String title, String content,
			View customViewContent, String positiveText, String negativeText, OnClickListener clickListener, OnDismissListener onDismissListener) {
		View dialogLayout;
		Dialog msgDialog;
		dialogLayout = this.inflateDialogLayout();
		msgDialog = new Dialog(this.context);
		// Android requires window features to be requested before setContentView, so this call has
		// to stay ahead of it.
		msgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		msgDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		msgDialog.getWindow().setBackgroundDrawableResource(R.drawable.radius_common_dialog);
		msgDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
		msgDialog.setCanceledOnTouchOutside(false);
		msgDialog.setContentView(dialogLayout);
		msgDialog.setCancelable(cancelable);
		// A null listener is allowed here and simply means no dismiss callback.
		msgDialog.setOnDismissListener(onDismissListener);

		// Binding runs after setContentView on the same inflated layout, so each findViewById in
		// bindDialogContent resolves inside this dialog.
		this.bindDialogContent(type, dialogLayout, customViewContent, title, content, positiveText, negativeText, clickListener);
		return msgDialog;
	}

}
