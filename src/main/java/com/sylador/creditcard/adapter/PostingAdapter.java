/*
 * Binds posting records to posting_list_item rows with five fields each: amount, effective date,
 * post date, card number and description. Each value is copied as text from its map key. Missing
 * keys show empty text, and a null list shows no rows.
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

public class PostingAdapter extends BaseAdapter {
	private List<Map> items;
	private Context context;

	/**
	 * 构造函数
	 * @param items 数据源
	 * @param context 上下文
	 */
	public PostingAdapter(List<Map> items, Context context) {
		this.items = items;
		this.context = context;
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
		PostingHolder holder;
		// A fresh row looks up all five TextViews once. Recycled rows get them from the tag, so
		// only the text is set below.
		if (convertView == null) {
			holder = new PostingHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.posting_list_item, null);
			holder.amountText = (TextView) convertView
					.findViewById(R.id.posting_list_item_amount);
			holder.effDateText = (TextView) convertView
					.findViewById(R.id.posting_list_item_effDate);
			holder.postDateText = (TextView) convertView
					.findViewById(R.id.posting_list_item_postDate);
			holder.cardNbrText = (TextView) convertView
					.findViewById(R.id.posting_list_item_cardSelect);
			holder.descriptionText = (TextView) convertView
					.findViewById(R.id.posting_list_item_description);
			convertView.setTag(holder);
		} else {
			holder = (PostingHolder) convertView.getTag();
		}
		// The map at this position decides all five texts. Every field is set on every bind, so a
		// recycled row never keeps a previous record's value.
		Map map = items.get(position);

		holder.amountText.setText(map.get("AMT") == null ? "" : (map.get(
				"AMT").toString()));
		holder.effDateText.setText(map.get("EFF_DATE") == null ? "" : map.get(
				"EFF_DATE").toString());
		holder.postDateText.setText(map.get("POST_DATE") == null ? ""
				: map.get("POST_DATE").toString());
		// The card number is shown as stored, without the masking other adapters apply.
		holder.cardNbrText.setText(map.get("CARD_NBR") == null ? "" : map.get(
				"CARD_NBR").toString());
		holder.descriptionText
				.setText(map.get("DESCRIPTION") == null ? "" : map.get(
						"DESCRIPTION").toString());
		return convertView;
	}
}
