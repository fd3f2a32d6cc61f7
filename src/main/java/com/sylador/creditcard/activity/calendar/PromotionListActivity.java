/*
 * Lists the promotions passed in the PromCalendarPromotionsList extra. onCreate reads the list,
 * sets up the title bar, then binds the list to a PromotionAdapter and keeps the adapter's
 * checkbox maps. onNewIntent rebinds a fresh list the same way. Row taps go through
 * PromotionItemClickListener. Back or the left icon requests the list again, and
 * CalendarLaunchCallback opens CalActivity on the reply. The loadingDialog and promptDialog fields
 * are shared with those listeners and callbacks, which dismiss them.
 */
package com.sylador.creditcard.activity.calendar;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.adapter.PromotionAdapter;
import com.sylador.creditcard.request.PromCalendarPromotionsRequest;
import com.sylador.creditcard.response.PromotionsResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionListActivity extends BaseActivity{

	private TextView emptyView;
	private ListView promotionListView;
	private TextView contentLabel;
	private DialogFactory dialogFactory;
	Dialog loadingDialog;
	private List<Map>promotions;
	/**
	 * The time extra from the starting intent, which PromotionDetailCallback forwards to
	 * AdInfoActivity.
	 */
	String time;
	Map<Integer, CheckBox> checkBoxes;
	/**
	 * Checked state per row position, taken from the adapter and read by PromotionDetailCallback.
	 */
	HashMap<Integer, Boolean> checkedStates;
	
	private SingleItemClickListener itemClickListener = new PromotionItemClickListener(this);
	Dialog promptDialog;
	/**
	 * Closes an open loading dialog first so only the prompt stays on screen. It then replaces
	 * promptDialog with a new confirm dialog whose button dismisses it.
	 */
	void showPrompt(String title, String message){
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		promptDialog = dialogFactory
		.createConfirmDialog(
				  2,
				  true,
				  title, message,
				  dismissListener
				  );
		promptDialog.show();
	
	}
	
	/**
	 * Passed to each confirm dialog so its button closes promptDialog.
	 */
	private View.OnClickListener dismissListener = new PromotionDismissListener(this);
	
	/**
	 * Must run before initViews2 and showLoading, which use promotions and dialogFactory.
	 */
	private void initViews()
	{
		dialogFactory =	new DialogFactory(this);
		// The extra must hold a PromotionsResponse, or the cast throws ClassCastException.
		promotions = ((PromotionsResponse)this.getIntent().getSerializableExtra("PromCalendarPromotionsList")).getPromotionsList();
		
	}
	private void initViews2()
	{
		emptyView = (TextView)this.findViewById(R.id.text_empty);
		promotionListView = (ListView)this.findViewById(R.id.lv_promotions);	
		contentLabel = (TextView)this.findViewById(R.id.txt_describe);
		if(promotions.size()==0||promotions==null){
			emptyView.setVisibility(View.VISIBLE);
			contentLabel.setVisibility(View.GONE);	
		}	
		else{
			emptyView.setVisibility(View.GONE);
			contentLabel.setVisibility(View.VISIBLE);	
		}
		PromotionAdapter adapter = new PromotionAdapter(this,promotions);
		promotionListView.setAdapter(adapter);
		MessageUtil.logTagged("ff", "promotionsList" + promotions.size());
		promotionListView.setOnItemClickListener(itemClickListener);
		adapter.notifyDataSetChanged();
		// Replaced on every bind, so both maps come from the adapter now shown.
		checkBoxes = adapter.getCheckBoxes();
		checkedStates = adapter.getCheckedStates();
		MessageUtil.logTagged("ff", "adapter" + adapter.getCount());
		
	}
	
	private void initTitleBar()
	{
		showStatusMessage(31,"活动");
		showLeftIcon(12);
		
		showActionButton(21);		
	}
	final void showLoading(){
		// Creates a dialog only when none is showing, so repeated taps don't stack loading
		// dialogs.
		if(loadingDialog == null || !loadingDialog.isShowing()){
			loadingDialog = dialogFactory.createSimpleDialog(
		    		4,
		    		true,
		    		null); 
		    loadingDialog.show();
		}
	}
	private void requestPromotions(){
		showLoading();
		PromCalendarPromotionsRequest presentRequest = new PromCalendarPromotionsRequest("");
		presentRequest.sendAsync(this,new CalendarLaunchCallback(this));	
	}
	
	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		onBackPressed();
	}

	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags((Intent.FLAG_ACTIVITY_CLEAR_TOP));
		this.startActivity(intent);
	}
	
	/**
	 * super is not called, so back never finishes this activity by itself.
	 */
	@Override
	public void onBackPressed() {
		// Back reloads the promotions and returns to the calendar screen
		requestPromotions();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.promotions);	
		time=getIntent().getStringExtra("time");	
		initViews();
		initTitleBar();
		initViews2();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the list from the new intent and rebinds it; dialogFactory and time keep their
		// values from onCreate.
		this.promotions = ((PromotionsResponse)intent.getSerializableExtra("PromCalendarPromotionsList")).getPromotionsList();
		initViews2();
	}

}
