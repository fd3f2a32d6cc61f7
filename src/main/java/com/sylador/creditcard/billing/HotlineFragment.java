/*
 * Shows a screen whose single button opens the phone dialer prefilled with a fixed hotline number.
 * onCreateView inflates the layout and makes this fragment the button's click listener.
 * onActivityCreated then sets the host's icon, action button and title, which requires the host to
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
 * 热线致电
 *
 */
public class HotlineFragment extends Fragment implements OnClickListener {

	private Button dialButton;
	
	private Context context;
	
	public HotlineFragment() {
		if (this.context==null) {
			this.context=getActivity();
		}
	}
	
	/**
	 * Stores the given context so the title-bar setup in onActivityCreated can use it.
	 */
	public HotlineFragment(Context context) {
		this.context=context;
	}
	
	private void initViews(View rootView) {
		dialButton=(Button)rootView.findViewById(R.id.dial_button);
		dialButton.setOnClickListener(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView=inflater.inflate(R.layout.fragment_hotline, null);
		initViews(rootView);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Falls back to the attached activity when no context was passed in.
		if (this.context==null) {
			this.context=getActivity();
		}
		((BaseActivity) context).showLeftIcon(12);
		((BaseActivity) context).showActionButton(21);
		((BaseActivity) context).showStatusMessage(
				31, "新卡激活");
	}

	@Override
	public void onClick(View v) {
		callHotline();
	}
	
	public void callHotline() {
		// ACTION_DIAL only fills in the number in the dialer and the user still places the call,
		// so no call permission is needed.
		Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:4000-123-456"));
		startActivity(intent);
	}
}
