/*
 * Displays an organisation's bill list from the OrgBillResponse passed under "resp" in the
 * arguments. Loading waits until onActivityCreated, when the ListFragment's ListView exists. It
 * sets a BillTransactionAdapter only if the bill list is non-null, then styles the list with
 * transparent dividers and selector and 25-pixel gaps.
 */
package com.sylador.creditcard.billing;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.ListView;

import com.sylador.creditcard.adapter.BillTransactionAdapter;
import com.sylador.creditcard.response.OrgBillResponse;
import com.sylador.creditcard.util.DialogFactory;

import java.util.List;
import java.util.Map;

/**
 * 机构账单列表
 *
 */
public class ResultListFragment extends ListFragment {
	
	private Context context;
	private List<Map> items; 
	private android.support.v4.app.FragmentManager fragmentManager;
	private ListView listView;
	private DialogFactory dialogFactory;
	
	
	//初始化工厂
	public ResultListFragment() {
		if (this.context==null) {
			this.context=getActivity();
		}
		dialogFactory=new DialogFactory(context);
	}
	
	public ResultListFragment(Context context) {
		this.context=context;
		dialogFactory=new DialogFactory(context);
	}
	
	private void setupListView() {
		listView=getListView();
		// A fully transparent cache hint keeps the list from painting a solid background while
		// scrolling.
		listView.setCacheColorHint(Color.parseColor("#00000000"));
		ColorDrawable doo=new ColorDrawable(Color.parseColor("#00000000"));
		listView.setDivider(doo);
		listView.setSelector(doo);
		// Must come after setDivider, because setDivider resets the height to the drawable's
		// intrinsic height.
		listView.setDividerHeight(25);
	}
	
	
	private void loadResults(){
			fragmentManager=getFragmentManager();
			Bundle bundle=getArguments();
			// The arguments must carry an OrgBillResponse under "resp".
			OrgBillResponse orgBillResponse=(OrgBillResponse)bundle.getSerializable("resp");
			items=orgBillResponse.getBillList();
			if (items!=null) {
				setListAdapter(new BillTransactionAdapter(items,getActivity()));
			}
			setupListView();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadResults();
	}

}
