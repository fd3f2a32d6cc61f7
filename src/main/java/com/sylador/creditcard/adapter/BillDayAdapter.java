/*
 * Lists bill-day choices in the same radiobutton_list_item layout used for account numbers. The
 * account_no view shows the day and the deposit_type_code view shows a fixed hint. Holders are
 * created on inflation and reused through the view tag.
 */
package com.sylador.creditcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylador.creditcard.R;

import java.util.List;
import java.util.Map;

public class BillDayAdapter extends BaseAdapter {
	
	private List<Map> items;
	private Context context;
	
	public BillDayAdapter(List<Map> items, Context context) {
		this.items = items;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		// There is no null check here, so the list passed in must not be null.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BillDayHolder holder;
		if (convertView == null) {
			holder = new BillDayHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.radiobutton_list_item, null);
			holder.billDayText = (TextView) convertView.findViewById(R.id.account_no);
			holder.hintText = (TextView) convertView.findViewById(R.id.deposit_type_code);
			convertView.setTag(holder);
		} else {
			holder = (BillDayHolder) convertView.getTag();
		}
		Map map = items.get(position);
		
		// The "BillDay" value is printed with a "日" suffix, so 15 shows as "15日". A missing key
		// throws a NullPointerException.
		holder.billDayText.setText(map.get("BillDay").toString() + "日");
		holder.hintText.setText("点击选择账单日");

		return convertView;
	}
	
}
