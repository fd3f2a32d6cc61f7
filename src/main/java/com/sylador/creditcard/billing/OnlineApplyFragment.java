/*
 * Shows a screen whose single button opens the card application web page in whichever app handles
 * an ACTION_VIEW link. onCreateView inflates the layout and makes this fragment the button's click
 * listener. onActivityCreated then sets the host's icon, action button and title, so the host must
 * be a BaseActivity.
 */
package com.sylador.creditcard.billing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.sylador.creditcard.R;
import com.sylador.creditcard.system.BaseActivity;

/**
 * 在线申请
 *
 */
public class OnlineApplyFragment extends Fragment implements OnClickListener {

	private Button applyButton;
	
	private Context context;
	
	public OnlineApplyFragment() {
		if (this.context==null) {
			this.context=getActivity();
		}
	}
	
	/**
	 * Keeps the given context for the title-bar setup in onActivityCreated.
	 */
	public OnlineApplyFragment(Context context) {
		this.context=context;
	}
	
	private void initViews(View rootView) {
		applyButton=(Button)rootView.findViewById(R.id.apply_button);
		applyButton.setOnClickListener(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView=inflater.inflate(R.layout.fragment_online_apply, null);
		initViews(rootView);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Falls back to the attached activity when the fragment was built without a context.
		if (context == null) {
			context = getActivity();
		}
		((BaseActivity) context).showLeftIcon(12);
		((BaseActivity) context).showActionButton(21);
		((BaseActivity) context).showStatusMessage(
				31, "新卡申请");
	}

	@Override
	public void onClick(View v) {
		openApplyPage();
	}
	
	public void openApplyPage() {
		Uri uri = Uri.parse("https://xyk.bank.example/apply/bk.htm?pro_code=XMAPP");
		Intent intent = new Intent(Intent.ACTION_VIEW,uri);
		// startActivity throws ActivityNotFoundException if no installed app can open the address.
		startActivity(intent);
	}
	
}
