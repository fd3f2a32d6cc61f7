/*
 * Hosts card registration in the R.id.container container, starting with CardRegistrationFragment;
 * fragments move to later steps through showFragment. The launch extras "event" and "resp" are
 * copied into the first fragment's arguments. The type field, set by showFragment, controls Back:
 * when it is 2, Back opens HomeAcitvity instead of popping a fragment.
 */
package com.sylador.creditcard.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.billing.CardRegistrationFragment;
import com.sylador.creditcard.response.IdMapListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.MessageUtil;

public class RegisterActivity extends BaseActivity {
	private Fragment currentFragment;
	private String event;
	/**
	 * onCreate overwrites the empty initial value with the "carNum" extra, which is null when that
	 * extra is missing.
	 */
	public String carNum = "";
	private IdMapListResponse response;
	private int type;

	private FragmentTransaction createTransaction(boolean withAnimation) {
		FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
		// 如果需要动画，则设置动画
		if (withAnimation) {
			transaction.setCustomAnimations(R.anim.next_fragment, R.anim.prev_fragment, R.anim.next_fragment,
					R.anim.prev_fragment);
		}
		return transaction;
	}

	private void initViews() {

		FragmentTransaction transaction = this.createTransaction(false);
		// The first fragment runs with type 0, so Back behaves normally until showFragment sets
		// another value.
		type = 0;
		transaction.add(R.id.container, currentFragment);
		transaction.commit();
	}

	public void showFragment(Fragment fragment, boolean animationEnabled, int type) {
		this.type = type;
		this.currentFragment = fragment;
		// createTransaction(true) always animates. animationEnabled only decides whether this swap
		// goes on the back stack, so a swap without it cannot be returned to with Back.
		FragmentTransaction transaction = this.createTransaction(true);
		transaction.replace(R.id.container, currentFragment);
		if (animationEnabled) {
			transaction.addToBackStack(null);
		}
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
		this.startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		MessageUtil.showTip(this, "curType:" + type);
		// With type 2, Back never pops the fragment stack. It brings HomeAcitvity forward with
		// FLAG_ACTIVITY_CLEAR_TOP instead.
		if (type == 2) {
			Intent intent = new Intent(this, HomeAcitvity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(intent);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.inflateContent(R.layout.billing_register);
		event = this.getIntent().getStringExtra("event");
		// If reading or casting "resp" throws, response stays null, and the first fragment then
		// gets a null "resp" argument.
		try {
			carNum = this.getIntent().getStringExtra("carNum");
			response = (IdMapListResponse) this.getIntent().getSerializableExtra("resp");
		} catch (Exception e) {
			response = null;
		}
		// The fragment is created and added only on a fresh start. After recreation the restored
		// fragment is looked up, and type keeps its default of 0 because it is not saved.
		if (savedInstanceState == null) {
			currentFragment = new CardRegistrationFragment(this);
			Bundle bundle = new Bundle();
			bundle.putString("event", event);
			bundle.putSerializable("resp", response);
			currentFragment.setArguments(bundle);
			this.initViews();
		} else {
			currentFragment = this.getSupportFragmentManager().findFragmentById(R.id.container);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
