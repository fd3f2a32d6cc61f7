/*
 * Hosts the login flow in the R.id.frame container, starting with LoginFragment; fragments move to
 * further steps through replaceFragment. Callers start it with launch, passing a target type and
 * an optional Bundle. After login, handleCallback either closes the screen or hands that type to
 * MainClickDispatch. On recreation, the fragment already in R.id.frame is looked up instead of
 * being added again.
 */
package com.sylador.creditcard.activity.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.billing.LoginFragment;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.MainClickDispatch;
import com.sylador.creditcard.util.MessageUtil;

/**
 * 点击登录后的页面
 */
public class LoginActivity extends BaseActivity {
	public String toType; // 登录成功后要分发的类型
	private Fragment currentFragment;
	private MainClickDispatch clickDispatch;

	public static void launch(Context context, String type) {
		launch(context, type, null);
	}

	/**
	 * The Bundle travels as the "data" extra and is read back in handleCallback. A null Bundle
	 * leaves that extra null when it is passed on to the dispatcher.
	 */
	public static void launch(Context context, String type, Bundle data) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("toType", type);
		intent.putExtra("data", data);
		context.startActivity(intent);
	}

	/**
	 * 根据动画的指示创建transaction
	 * 
	 * @param withAnimation
	 *            是否使用动画
	 * @return 相应的transaction
	 */
	private FragmentTransaction createTransaction(boolean withAnimation) {
		// Each call registers one more LoginFragmentCallback. Its onBackStackChanged body is
		// empty, so the extra listeners have no effect.
		getSupportFragmentManager().addOnBackStackChangedListener(new LoginFragmentCallback(this));
		// 开启transaction
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// 如果需要动画，则设置动画
		if (withAnimation) {
			// The pop animations reuse the enter and exit pair, so going back plays the same
			// animations as going forward.
			transaction.setCustomAnimations(R.anim.next_fragment, R.anim.prev_fragment, R.anim.next_fragment,
					R.anim.prev_fragment);
		}
		return transaction;
	}

	private void initViews() {
		clickDispatch = new MainClickDispatch(this);
		toType = this.getIntent().getStringExtra("toType");
		MessageUtil.logTagged("ff", "toType" + toType);
	}

	/**
	 * 首先展示的fragment
	 */
	private void showInitialFragment() {
		FragmentTransaction transaction = this.createTransaction(false);
		// The first fragment is added without a back-stack entry, so Back from it leaves the
		// activity.
		transaction.add(R.id.frame, currentFragment);
		transaction.commit();
	}

	/**
	 * 处理回调
	 * 
	 * @param loadingDialog
	 *            loadingDialog
	 */
	public void handleCallback(Dialog loadingDialog) {
		Bundle data = this.getIntent().getBundleExtra("data");
		// toType must be non-null here, or equals throws. Type "4" just closes the login screen.
		// Any other type is dispatched with "Y", true, the caller's dialog and the launch Bundle,
		// and "MQTTMESSAGE" also closes the screen afterwards.
		if (toType.equals("4")) {
			// 弹回
			this.finish();
		} else {
			// 把type分发掉
			clickDispatch.dispatchAction(toType, "Y", true, loadingDialog, data);
			if (toType.equals("MQTTMESSAGE")) {
				this.finish();
			}
		}
	}

	/**
	 * 设置当前展示的fragment
	 * 
	 * @param fragment
	 *            fragment
	 */
	public void replaceFragment(Fragment fragment) {
		this.currentFragment = fragment;
		FragmentTransaction transaction = createTransaction(true);
		// Every replacement is recorded, so Back returns to the previous login step before leaving
		// the activity.
		transaction.addToBackStack(null);
		transaction.replace(R.id.frame, currentFragment);
		transaction.commit();
	}

	@Override
	public void onLeftIconClick() {
		this.onBackPressed();
	}

	@Override
	public void onActionClick() {
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.inflateContent(R.layout.billing_login);
		// On a fresh start a new LoginFragment is created. After recreation the fragment manager
		// has already restored the fragment, so only the reference is fetched.
		if (savedInstanceState == null) {
			currentFragment = new LoginFragment(this);
		} else {
			currentFragment = this.getSupportFragmentManager().findFragmentById(R.id.frame);
		}
		initViews();
		// Only a fresh start adds the first fragment. After recreation, re-registering the
		// back-stack listener is enough, because the restored fragment already sits in the
		// container.
		if (savedInstanceState == null) {
			showInitialFragment();
		} else {
			getSupportFragmentManager().addOnBackStackChangedListener(new LoginFragmentCallback(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (toType != null) {
			toType = null;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
