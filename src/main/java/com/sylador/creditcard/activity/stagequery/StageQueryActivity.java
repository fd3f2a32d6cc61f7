/*
 * Shows instalment query pages in one content area, starting with an instalment query fragment
 * that receives the whole "data" bundle as its arguments. Fragments move between pages through
 * switchFragment, which records a page code in currentPage. Back on page 1 returns to the home
 * screen, and back on any other page uses the default behaviour. Replaced fragments are not put on
 * a back stack, so the default back finishes this activity.
 */
package com.sylador.creditcard.activity.stagequery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.billing.HomeListFragment;
import com.sylador.creditcard.billing.InstalmentQueryFragment;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.BaseResponse;

/**
 * 分期查询主页面
 */
public class StageQueryActivity extends BaseActivity {

	public int currentPage; // 当前页面代码
	
	public static void start(Context context, Bundle data) {
		Intent intent = new Intent(context, StageQueryActivity.class);
		intent.putExtra("data", data);
		context.startActivity(intent);
	}
	
	private BaseResponse response;
	private Bundle dataBundle;
	private Fragment currentFragment = null;

	/** 获取界面参数数据 */
	private void initViews() {
		dataBundle = getIntent().getBundleExtra("data");
        if(dataBundle!=null){
            // The bundle may be missing, and in that case response stays null.
            response = (BaseResponse)dataBundle.getSerializable("resp");
        }
	}
	
	/** 显示初始 Fragment */
	private void showInitialFragment() {
		if (currentFragment == null) {
			currentPage = 0;
            currentFragment = new InstalmentQueryFragment(this);
			currentFragment.setArguments(dataBundle);//参数传递到InstalmentQueryFragment 中
		}
        switchFragment(currentFragment, currentPage);
	}

    /** 界面切换 */
	public void switchFragment(Fragment selectedFragment, int forward) {
		// forward is the page code that onBackPressed checks later; for example, 1 makes back go
		// to the home screen.
		currentPage = forward;
		currentFragment = selectedFragment;
		getSupportFragmentManager().beginTransaction().replace(R.id.act_content, currentFragment).commit();
	}

    //---------------------------------------------------------------

	@Override
	public void onLeftIconClick() {
		finish();
	}

	@Override
	public void onActionClick() {
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	
	@Override
	public void onBackPressed() {
		if (1==currentPage) {
			Intent intent = new Intent(this, HomeAcitvity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else {
			super.onBackPressed();
		}
	}

	//-----------------------------------------------------------------
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.inflateContent(R.layout.activity_stagequery);
		initViews();
		// After recreation, super.onCreate has already restored the fragment that was shown, so
		// only the field is refilled instead of replacing the fragment again.
		if (savedInstanceState==null) {
			showInitialFragment();
		} else { // 被清理后重建
			currentFragment = (HomeListFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}
