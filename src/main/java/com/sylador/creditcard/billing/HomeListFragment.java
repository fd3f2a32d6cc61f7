/*
 * Shows the home side menu as an expanded two-level list of channels built from the hosting
 * activity's menu data, plus a login or logout entry. The list is set up in onActivityCreated,
 * after onCreateView has inflated the layout, because it needs the activity's menu collections. A
 * broadcast receiver registered at the same point posts a database check onto the fragment's
 * handler, which then refreshes the list adapter. The receiver is unregistered in onDestroy.
 */
package com.sylador.creditcard.billing;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.adapter.ChannelListAdapter;
import com.sylador.creditcard.mqtt.MqttConnectionHelper;
import com.sylador.creditcard.util.LoginStateHelper;

public class HomeListFragment extends Fragment implements
		android.view.View.OnClickListener {
	private View rootView;
	private ExpandableListView groupListView;
	private TextView loginText;
	private ImageView loginImage;
	HomeAcitvity activity;
	ChannelListAdapter adapter;
	private ExpandableListView.OnChildClickListener childClickListener = new HomeChildClickListener(this);
	private BroadcastReceiver messageReceiver = new MessageReceiver(this);
	Handler handler = new RefreshHandler(this);

	private void registerMessageReceiver() {
		IntentFilter filter = MqttConnectionHelper.createIntentFilter();
		getActivity().registerReceiver(messageReceiver, filter);
	}

	private void initList() {
		// The host must be a HomeAcitvity or the cast fails; the adapter is built from its
		// parentMenus and childMenus.
		activity = (HomeAcitvity) this.getActivity();
		adapter = new ChannelListAdapter(activity.parentMenus,
				activity.childMenus, this.getActivity());
		groupListView = (ExpandableListView) rootView
				.findViewById(R.id.menu_group_list);
		groupListView.setAdapter(adapter);
		loginText = (TextView) rootView.findViewById(R.id.login_text);
		loginImage = (ImageView) rootView.findViewById(R.id.login_image);
		// 注册登录、注销事件
		loginImage.setOnClickListener(this);
		loginText.setOnClickListener(this);
		// 展开所有收缩列表收缩列表
		for (int idx = 0; idx < activity.parentMenus.size(); idx++) {
			// Each group is expanded at startup, so its children are visible without tapping the
			// group headers.
			groupListView.expandGroup(idx);
		}
		// 注册子菜单项点击事件
		groupListView.setOnChildClickListener(childClickListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_menu, null);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initList();
		registerMessageReceiver();
	}

	@Override
	public void onResume() {

		super.onResume();
		// 根据登陆状态显示登陆文本
		if (LoginStateHelper.isLoggedIn(activity)) {
			loginText.setText("注销");

		} else {
			loginText.setText("登录");
		}

	}

	@Override
	public void onDestroy() {
		getActivity().unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// 登陆\注销
		activity.toggleLogin();

	}

}
