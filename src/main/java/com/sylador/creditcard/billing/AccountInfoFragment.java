/*
 * Displays two point figures from a PointsResponse passed in the fragment arguments under "resp",
 * and sets up the host activity's title bar once the activity is created. onCreateView inflates
 * the layout, binds the two text views and fills them at once, so the arguments must be set before
 * the view is built. The context comes from the constructor or, when null, from getActivity() in
 * onActivityCreated. It must be a BaseActivity for the title-bar calls.
 */
package com.sylador.creditcard.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.financial.AboutCardMsgActivity;
import com.sylador.creditcard.response.PointsResponse;
import com.sylador.creditcard.system.BaseActivity;

public class AccountInfoFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	private Context context;

	public AccountInfoFragment() {
		super();
		if (this.context == null) {
			this.context = getActivity();
		}
	};
	
	public AccountInfoFragment(Context context) {
		this.context = context;
	}

	private TextView nameText;
	private TextView valueText;

	private void bindViews(View rootView) {
		nameText = (TextView) rootView.findViewById(R.id.service_name);
		valueText = (TextView) rootView.findViewById(R.id.service_value);
	}

	private void fillServiceInfo() {
		// The argument under "resp" is cast to PointsResponse; the valid points go into the
		// service_name view and the invalid points into the service_value view.
		PointsResponse response = (PointsResponse) getArguments().get("resp");
		String name = response.getValidPoints();
		String value = response.getInvalidPoints();

		// Null figures become empty strings, so each view is always given non-null text.
		if (name == null)
			name = "";
		if (value == null)
			value = "";
		this.nameText.setText(name);
		this.valueText.setText(value);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle state) {
		// Inflated with a null parent, so layout parameters that would come from the container are
		// not applied to the root view.
		View rootView = inflater.inflate(R.layout.account_info, null);
		bindViews(rootView);

		fillServiceInfo();
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A context given to the constructor is kept; otherwise the attached activity is used.
		if (this.context == null) {
			this.context = getActivity();
		}
		((BaseActivity) this.context).showLeftIcon(12);
		((BaseActivity) this.context).showStatusMessage(
				31, "账户服务");
		((BaseActivity) this.context).showActionButton(21);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens AboutCardMsgActivity with no extras, whichever row was clicked.
		Intent intent = new Intent(getActivity(), AboutCardMsgActivity.class);
		getActivity().startActivity(intent);
	}

}
