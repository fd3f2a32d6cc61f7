/*
 * Hosts one fragment at a time in the content container, starting with a card-list fragment that
 * receives the Bundle passed in under "data". switchFragment is public and records the current
 * fragment and a position number, which onBackPressed checks. On a first start, onCreate builds
 * the initial fragment. After recreation, it looks the fragment up in the fragment manager under
 * "mContent" instead.
 */
package com.sylador.creditcard.activity.instalment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.billing.HomeListFragment;
import com.sylador.creditcard.billing.InstalmentCardListFragment;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;

/**
 * 类描述：分期选卡界面
 */
public class InstalmentActivity extends BaseActivity{

	/**
	 * Set by switchFragment; when it is 3, back closes the activity instead of popping the back
	 * stack.
	 */
	private int currentPosition;
	private Fragment currentFragment = null;
	Dialog loadingDialog;
	
	private DialogFactory dialogHelper;
	
	private Bundle dataBundle;

	public static void launch(Context context, Bundle data) {
		Intent intent = new Intent(context, InstalmentActivity.class);
		intent.putExtra("data", data);
		context.startActivity(intent);
	}
	
	/** 对话框监听 */
	private View.OnClickListener dialogClickListener = new InstalmentDismissListener(this);
	
	/**
	 * 读取从上页传入的数据
	 */
	private void loadData() {
		this.dataBundle = getIntent().getBundleExtra("data");
	}
	
	private void initFragment() {
		// A fragment is built only when none is held, starting at position 0, and the incoming
		// Bundle is attached in either case.
		if (this.currentFragment == null) {
			this.currentPosition = 0;
			this.currentFragment = new InstalmentCardListFragment(this);
		}
		this.currentFragment.setArguments(dataBundle);
		// The first fragment is not put on the back stack, so pressing back from it leaves the
		// activity instead of showing an empty container.
		this.switchFragment(this.currentFragment, this.currentPosition, false);
	}
	
	/**
	 * 初始化对话框辅助器
	 */
	private void initDialogHelper() {
		this.dialogHelper = new DialogFactory(this);
	}
	
	/**
	 * 切换fragment
	 * @param fragment 要显示的fragment
	 * @param position fragment对应的位置
	 * @param addToBackStack 是否添加到backStack
	 */
	public void switchFragment(Fragment fragment, int position,
			boolean addToBackStack) {
		this.currentPosition = position;
		this.currentFragment = fragment;

		FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

		// replace removes whatever fragment is in the content container before adding the new one.
		transaction.replace(R.id.content, fragment);

		// When added to the back stack, pressing back undoes this replace and brings back the
		// previous fragment.
		if (addToBackStack) {
			transaction.addToBackStack((String) null);
		}
		transaction.commit();
	}
	
	@Override
	public void onLeftIconClick(){
		// The title-bar back icon goes through onBackPressed, so it follows the same position-3
		// rule.
		this.onBackPressed();
	}
	
	/**
	 * 重写标准头部回调方法，点击回到首页
	 */
	@Override
	public void onActionClick() {
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
	}
	
	/**
	 * 重写back方法
	 */
	@Override
	public void onBackPressed(){
		// For example, after switchFragment(f, 3, true), back closes the screen even though a
		// back-stack entry exists.
		if (this.currentPosition == 3) {
			finish();
		}else{
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.inflateContent(R.layout.activity_common_billing_layout);
		this.loadData();
		
		// A null state means first creation; otherwise the fragment manager has already restored
		// the fragments, so none is built again.
		if (savedInstanceState == null) {
			this.initFragment();
		}else{
			this.currentFragment = (HomeListFragment) this
					.getSupportFragmentManager()
					.getFragment(savedInstanceState, "mContent");
		}

		this.initDialogHelper();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
