/*
 * Lists the card application progress records returned by the progress query and offers a button
 * back to the home screen. setupList reads the ListSerialResponse stored under "resp" in the
 * arguments and feeds its list to CardStatusAdapter. SmsCheckCallback is what stores that response
 * there. onActivityCreated hides the host's left icon and action buttons and sets the title, so
 * the host must be a BaseActivity.
 */
package com.sylador.creditcard.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.adapter.CardStatusAdapter;
import com.sylador.creditcard.response.ListSerialResponse;
import com.sylador.creditcard.system.BaseActivity;

import java.util.List;
import java.util.Map;

/**
 * 银行卡开通进度查询页面
 *
 */
public class ProgressFragment extends Fragment implements OnClickListener{
	
	private Context context;
	private ListView listView;
	private Button homeButton;
	private List<Map> progressItems;
	private CardStatusAdapter adapter;
	private ListSerialResponse response;
	
	public ProgressFragment() {
		if (this.context==null) {
			this.context=getActivity();
		}
	}
	
	public ProgressFragment(Context context) {
		this.context=context;
	}
	
	private void initViews(View rootView) {
		listView=(ListView) rootView.findViewById(R.id.listview);
		homeButton=(Button) rootView.findViewById(R.id.home_button);
		homeButton.setOnClickListener(this);
	}
	
	/**
	 * Without arguments, progressItems stays null and the adapter receives it as is.
	 */
	private void setupList() {
		Bundle bundle=getArguments();
		if (bundle!=null) {
			response=(ListSerialResponse) bundle.getSerializable("resp");
			progressItems=response.getList();
		}
		adapter=new CardStatusAdapter(progressItems, context);
		listView.setAdapter(adapter);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Resolved here because setupList hands the context to the adapter before
		// onActivityCreated runs.
		if (context==null) {
			context=getActivity();
		}
		View rootView=inflater.inflate(R.layout.fragment_list_view, null);
		initViews(rootView);
		setupList();
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((BaseActivity)context).hideLeftIcon();
		((BaseActivity)context).hideActionButtons();
		((BaseActivity)context).showStatusMessage(31, "进度查询");
	}

	@Override
	public void onClick(View v) {
		Intent intent =new Intent(context,HomeAcitvity.class);
		// CLEAR_TOP finishes any activities above an existing HomeAcitvity in the task, so going
		// home drops this flow from the back stack.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

}
