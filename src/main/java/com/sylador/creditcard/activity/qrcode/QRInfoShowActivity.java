/*
 * Shows the fields of a card in read-only text views and hands them to the edit screen. onCreate
 * sets up the title bar, reads the "userInfo" extra and parses it into the string fields, binds
 * the views and then fills them. onNewIntent resets every field to empty before parsing, so a
 * reused instance shows only the new card. The edit button passes the parsed fields in a Bundle to
 * QRModifyActivity.
 */
package com.sylador.creditcard.activity.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.SingleClickListener;

public class QRInfoShowActivity extends BaseActivity {

	private TextView nameView;
	private TextView telView;
	private TextView emailView;
	private TextView addressView;
	private TextView orgView;
	private TextView postView;
	private TextView remarksView;
	private Button editButton;

	/**
	 * Parsed values. Each starts empty, so a tag absent from the card shows as a blank view.
	 */
	private String name = "";
	private String tel = "";
	private String email = "";
	private String address = "";
	private String org = "";// 公司
	private String post = "";// 职位
	private String remarks = "";
	private String userInfo = "";

	/**
	 * 点击事件监听器
	 */
	private SingleClickListener editClickListener = new SingleClickListener() {
		@Override
		public void onSingleClick(View view) {
			// Only the edit button is routed here. Any other id is ignored.
			switch (view.getId()) {
			case R.id.qrcode_info_edit_button:
				openEdit();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 解析二维码名片获取用户信息
	 * 
	 */
	private void parseUserInfo(String userInfo) {
		// Each piece is matched by the tag it starts with, and its value keeps any ':' after the
		// tag. TIL goes into post and NOTE into remarks. Fields not found in the text keep their
		// previous values.
		String[] userInfos = userInfo.split("(?<!\\\\);");
		for (int i = 0; i < userInfos.length; i++) {
			userInfos[i] = userInfos[i].replace("\\;", ";");
			if (userInfos[i].startsWith("MECARD:N:")) {
				// A bare "MECARD:N:" still yields three pieces, so the name becomes "" rather than
				// failing.
				name = userInfos[i].split(":", 3)[2];
			} else if (userInfos[i].startsWith("TEL:") && userInfos[i].length() > 4) {
				// "TEL:" alone is 4 characters long and fails the length check, so tel keeps its
				// value. "TEL:5" passes and gives "5".
				tel = userInfos[i].split(":", 2)[1];
			} else if (userInfos[i].startsWith("EM:") && userInfos[i].length() > 3) {
				email = userInfos[i].split(":", 2)[1];
			} else if (userInfos[i].startsWith("ORG:") && userInfos[i].length() > 4) {
				org = userInfos[i].split(":", 2)[1];
			} else if (userInfos[i].startsWith("TIL:") && userInfos[i].length() > 4) {
				post = userInfos[i].split(":", 2)[1];
			} else if (userInfos[i].startsWith("ADR:") && userInfos[i].length() > 4) {
				address = userInfos[i].split(":", 2)[1];
			} else if (userInfos[i].startsWith("NOTE:") && userInfos[i].length() > 5) {
				remarks = userInfos[i].split(":", 2)[1];
			}
		}
	}

	/**
	 * 获取并解析传入的用户信息
	 */
	private void initViews() {
		// A String extra can be read this way because String is Serializable. QRCodeShowActivity
		// puts it with putExtra(String, String).
		userInfo = (String) getIntent().getSerializableExtra("userInfo");
		// An empty card skips parsing and leaves every field empty.
		if (!userInfo.equals("")) {
			parseUserInfo(userInfo);
		}
	}

	/**
	 * 填充视图
	 */
	private void fillViews() {
		// Must run after bindViews. The edit listener is set here, so it is set again on each
		// onNewIntent.
		nameView.setText(name);
		telView.setText(tel);
		emailView.setText(email);
		addressView.setText(address);
		orgView.setText(org);
		postView.setText(post);
		remarksView.setText(remarks);
		editButton.setOnClickListener(editClickListener);
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {
		nameView = (TextView) findViewById(R.id.qrcode_info_name_text);
		telView = (TextView) findViewById(R.id.qrcode_info_tel_text);
		emailView = (TextView) findViewById(R.id.qrcode_info_email_text);
		addressView = (TextView) findViewById(R.id.qrcode_info_address_text);
		orgView = (TextView) findViewById(R.id.qrcode_info_org_text);
		postView = (TextView) findViewById(R.id.qrcode_info_post_text);
		remarksView = (TextView) findViewById(R.id.qrcode_info_remarks_text);
		editButton = (Button) findViewById(R.id.qrcode_info_edit_button);
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		showLeftIcon(12);
		showStatusMessage(31, "二维码名片");
		showActionButton(21);
	}

	/**
	 * 启动二维码名片修改页
	 * 
	 */
	final void openEdit() {
		// The address goes under the key "adr". The other keys match the field names.
		Bundle bundle = new Bundle();
		bundle.putString("name", name);
		bundle.putString("tel", tel);
		bundle.putString("email", email);
		bundle.putString("org", org);
		bundle.putString("adr", address);
		bundle.putString("post", post);
		bundle.putString("remarks", remarks);
		Intent intent = new Intent(QRInfoShowActivity.this, QRModifyActivity.class);
		intent.putExtra("bundle", bundle);
		startActivity(intent);
	}

	/**
	 * 当点击左上角图标时调用
	 * 
	 */
	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		// 回到上一个Activity
		onBackPressed();
	}

	/**
	 * 当点击右上角图标时调用
	 * 
	 */
	@Override
	public void onActionClick() {
		super.onActionClick();
		// CLEAR_TOP returns to an existing home activity and closes the activities above it.
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_qrcode_info);
		
		initTitleBar();
		// Parsing comes before fillViews, and bindViews must find the text views before fillViews
		// writes to them.
		initViews();
		bindViews();
		fillViews();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 再次加入activity的时候获取传递过来的值
		userInfo = (String) intent.getSerializableExtra("userInfo");
		// Clears every field first, so a tag missing from the new card shows as blank instead of
		// keeping the old value.
		name = tel = email = address = org = post = remarks = "";
		if (!userInfo.equals("")) {
			parseUserInfo(userInfo);
		}
		fillViews();
	}
}
