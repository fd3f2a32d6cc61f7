/*
 * Shows the card service menu of five entries and sends every tap through one shared listener to a
 * menu dispatcher, together with the permission value for that entry. The permission map arrives
 * as the header of a MapResult inside the "data" bundle that start() attaches. onCreate binds the
 * views and then reads the permissions straight away, so the map is already set before any tap can
 * arrive.
 */
package com.sylador.creditcard.activity.runcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.model.MapResult;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.MainClickDispatch;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.Map;

/**
 * 办卡服务页面
 */
public class RunCardListActivity extends BaseActivity {
	
	// 菜单跳转分发
	MainClickDispatch clickDispatch;
	
	public Map<String, String> permissions;

	/**
	 * Returns whatever the map holds for key, so a missing key gives null. "N" comes back only
	 * when the lookup throws, for example while permissions is still null.
	 */
	String getPermission(String key) {
    	String str = "N";
    	try {
            str = permissions.get(key);
		} catch (Exception e) {
		}
    	return str;
    }
	
	public static void start(Context context, Bundle data) {
		Intent intent = new Intent(context, RunCardListActivity.class);
		intent.putExtra("data", data);
		context.startActivity(intent);
	}

	private View applicationView, activationView, progressView3, diyApplyView, postInfoView;

	private SingleClickListener clickListener = new RunCardListClickListener(this);

	/** 获取界面参数数据 */
	private void initViews() {
		Bundle dataBundle = getIntent().getBundleExtra("data");
		// The bundle must hold a MapResult under "permission". Without it, the cast or the
		// getHeader call throws and onCreate fails.
		MapResult mapResult = (MapResult) dataBundle.get("permission");
		permissions = mapResult.getHeader();//获取权限集合
	}

	private void initViews31() {
		clickDispatch = new MainClickDispatch(this);
		diyApplyView = findViewById(R.id.rc2A6);
		applicationView = findViewById(R.id.rc2A0);
		activationView = findViewById(R.id.rc2A1);
		progressView3 = findViewById(R.id.rc2A2);
		postInfoView = findViewById(R.id.rc2A3);
		
		diyApplyView.setOnClickListener(clickListener);
		applicationView.setOnClickListener(clickListener);
		activationView.setOnClickListener(clickListener);
		progressView3.setOnClickListener(clickListener);
		postInfoView.setOnClickListener(clickListener);
	}

	@Override
	public void onLeftIconClick() {
		finish();
	}

	@Override
	public void onActionClick() {
		finish();
	}

	//---------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.inflateContent(R.layout.activity_runcard);
		showLeftIcon(12);
		showActionButton(21);
		showStatusMessage(31, "办卡服务");

		initViews31();
		initViews();
	}


}
