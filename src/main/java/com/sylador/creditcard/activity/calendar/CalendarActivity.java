/*
 * Shows a calendar screen with a title bar and a promotion list of ten placeholder entries inside
 * a scroll container. onCreate sets up the title bar, fills the placeholder items, builds and
 * sizes the list, then disables the scroll container.
 */
package com.sylador.creditcard.activity.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.adapter.PromotionAdapter;
import com.sylador.creditcard.system.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日历界面 
 *
 */
public class CalendarActivity extends BaseActivity{

	private ListView eventListView;
	ScrollView scrollContainer;
	private List<Map> eventItems;
	/**
	 * Handles taps on list items.
	 */
	private AdapterView.OnItemClickListener itemClickHandler = new CalendarItemClickLogger(this);

	// 调整高度以显示全部列表
	private void fitListHeight(ListView lv){
		// This cast and the LinearLayout cast below require the adapter and its rows to be those
		// types. The height is the sum of the rows measured unconstrained plus one divider between
		// each pair, so every row shows at once.
		PromotionAdapter listAdapter = (PromotionAdapter)lv.getAdapter();
		if (listAdapter == null) {
			//不合法
			return;
		}

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = (LinearLayout) listAdapter.getView(i, null, lv);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = lv.getLayoutParams();
		int gaps = lv.getDividerHeight();
		params.height = totalHeight + (gaps * (listAdapter.getCount() - 1));
		lv.setLayoutParams(params);
	}

	private void initViews(){
		scrollContainer = (ScrollView) findViewById(R.id.scroll_container);
		eventListView = (ListView) findViewById(R.id.event_list_view);
		PromotionAdapter mscAdapter = new PromotionAdapter(this, eventItems);
		eventListView.setAdapter(mscAdapter);
		fitListHeight(eventListView);
		eventListView.setOnItemClickListener(itemClickHandler);
		// Queued on the list's message queue, so it runs after onCreate returns.
		eventListView.post(new ScrollResetRunnable(this) );
	}

	private void disableScroll(){
		scrollContainer.setEnabled(false);
	}

	//placeholder data
	private void fillPlaceholderItems(){
		// One shared empty map is added ten times, so every row shows the same item.
		Map ph_item = new HashMap();
		eventItems = new ArrayList<Map>();
		for(int i = 0; i<10; i++){
			eventItems.add(ph_item);
		}
	}

	private void initTitleBar(){
		
		showStatusMessage(31, "日历");
		showLeftIcon(12);
		showActionButton(21);
	}

	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		onBackPressed();
	}

	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(this,HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		inflateContent(R.layout.activity_calendar);
		initTitleBar();
		// Must come before initViews, which hands eventItems to the adapter.
		fillPlaceholderItems();
		initViews();
		disableScroll();
	}
}
