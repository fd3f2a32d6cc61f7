/*
 * Shows a final message screen chosen by the "event" argument, and its button returns to
 * HomeAcitvity. onCreateView only inflates and binds. onActivityCreated reads the arguments, sets
 * the BaseActivity title bar for the event, then calls updateMessage, which needs failureMsg
 * already read in the failure case. Any event other than the three named ones, including a missing
 * one, falls back to the forgotten-password title and text.
 */
package com.sylador.creditcard.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.system.BaseActivity;

public class ResultFragment extends Fragment implements OnClickListener {

	private Button actionButton;
	private TextView messageText;
	private View rootView;

	private String event;
	private String failureMsg;

	/**
	 * Always replaced in onAttach by the attached activity, whichever constructor was used.
	 */
	private Context context;

	public ResultFragment() {
		if (this.context == null) {
			this.context = getActivity();
		}
	}

	public ResultFragment(Context context) {
		this.context = context;
	}

	private void updateMessage() {

		if ("SetPassword".equals(event)) {
			String msg = getResources().getString(R.string.setPasswordResultMsg);
			messageText.setText(msg);
		} else if ("updateTerm".equals(event)) {
			String msg = getResources().getString(R.string.instalmentQueryMsg);
			messageText.setText(msg);
		} else if ("InstalmentFailure".equals(event)) {
			// The heading is made large and red through HTML, and the failure message follows on a
			// new line; a null failureMsg shows as "null".
			String msg = "<font size=\"30\" color=\"red\"><big>" + "温馨提示："
					+ "</big></font><br/>" + failureMsg;
			messageText.setText(Html.fromHtml(msg));
		} else {
			String msg = getResources().getString(R.string.forgetPasswordResultMsg);
			messageText.setText(msg);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.rootView = inflater.inflate(R.layout.reset_success, null);
		this.actionButton = (Button) rootView.findViewById(R.id.home_icon);
		this.messageText = (TextView) rootView.findViewById(R.id.message);
		this.actionButton.setOnClickListener(this);
		return this.rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Arguments are read here rather than in onCreateView; messageText is bound by then, as
		// updateMessage needs at the end.
		Bundle bundle = getArguments();
		if (null != bundle) {
			event = bundle.getString("event");
		}
		((BaseActivity) context).hideLeftIcon();
		((BaseActivity) context).hideActionButtons();
		// event can equal "InstalmentFailure" only when bundle was non-null, so bundle is non-null
		// in that branch.
		if ("InstalmentFailure".equals(event)) {
			((BaseActivity) this.context)
			.showStatusMessage(31, "账单分期");
			// Read before updateMessage, which puts it into the message text.
			failureMsg = bundle.getString("failureMsg");
		}else if("SetPassword".equals(event)){
			((BaseActivity) this.context)
			.showStatusMessage(31, "注册");
			
		}else if("updateTerm".equals(event)){
			((BaseActivity) this.context)
			.showStatusMessage(31, "分期查询");
		}else {
			((BaseActivity) this.context)
			.showStatusMessage(31, "忘记密码");
		}
		updateMessage();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, HomeAcitvity.class);
		// FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing HomeAcitvity in the task
		// instead of stacking a new one on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);

	}
}
