/*
 * Shows transaction rows in one of two layouts, chosen by cardType. "10" inflates
 * transaction_jifen_item and fills points, date, original transaction date, sum, masked card and
 * description. "11" inflates account_info_right_item and finds its title, value and detail views
 * but binds no data. replaceItems and appendItems change the list given to the constructor in
 * place.
 */
package com.sylador.creditcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.AppUtils;

import java.util.List;
import java.util.Map;

public class TransactionAdapter extends BaseAdapter {

	private Context context;
	private List<Map> items;
	/**
	 * Fixed per adapter, so all rows share one layout and a recycled tag always matches it.
	 */
	private String cardType;

	public TransactionAdapter(Context c, List<Map> items, String cardType) {
		this.context = c;
		this.items = items;
		this.cardType = cardType;
	}

	/**
	 * Clears and refills the same list object, so the caller's list changes too. Passing the
	 * adapter's own list empties it before addAll. Nothing here calls notifyDataSetChanged.
	 */
	public void replaceItems(List<Map> src) {
		if (items != null && src != null) {
			items.clear();
			items.addAll(src);
		}
	}

	/**
	 * Adds to the end; a null list or a null source does nothing.
	 */
	public void appendItems(List<Map> src) {
		if (items != null && src != null) {
			items.addAll(src);
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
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
		TransactionHolder holder;
		if (convertView == null) {
			holder = new TransactionHolder(this);
			if (cardType.equals("10")) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.transaction_jifen_item, null);
				holder.updatePointsText = (TextView) convertView.findViewById(R.id.update_points);
				holder.dateText = (TextView) convertView.findViewById(R.id.date);
				holder.originDateText = (TextView) convertView.findViewById(R.id.origin_trans_date);
				holder.originSumText = (TextView) convertView.findViewById(R.id.origin_trans_sum);
				holder.originCardText = (TextView) convertView.findViewById(R.id.origin_trans_card);
				holder.descText = (TextView) convertView.findViewById(R.id.trans_desc);
			} else if (cardType.equals("11")) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.account_info_right_item, null);
				holder.titleText = (TextView) convertView.findViewById(R.id.title);
				holder.valueText = (TextView) convertView.findViewById(R.id.value);
				holder.detailText = (TextView) convertView.findViewById(R.id.item_detail);
			}
			// The holder is stored for both layouts, and which fields it has set depends on
			// cardType.
			convertView.setTag(holder);
		} else {
			holder = (TransactionHolder) convertView.getTag();
		}

		Map map = items.get(position);
		if (cardType.equals("10")) {
			String pnt = map.get("UpdatePoints").toString();
			// A leading "-" marks a deduction: "-200" shows red, while "150" shows white.
			if (pnt.startsWith("-")) {
				holder.updatePointsText.setTextColor(context.getResources().getColor(R.color.red));
			} else {
				holder.updatePointsText.setTextColor(context.getResources().getColor(R.color.white));
			}
			holder.updatePointsText.setText(pnt);
			holder.dateText.setText(map.get("Date").toString());
			holder.originDateText.setText(map.get("OriginTranDate").toString());
			holder.originSumText.setText(map.get("OriginTranSum").toString());
			// An exact empty string stays empty. Any other value is trimmed and passed through
			// AppUtils.maskCardNumber.
			holder.originCardText.setText(map.get("OriginTranCard").toString().equals("") ? "" : AppUtils.maskCardNumber(map.get(
							"OriginTranCard").toString().trim()));
			holder.descText.setText(map.get("Desc").toString());
		} else if (cardType.equals("11")) {

		}
		return convertView;
	}

}
