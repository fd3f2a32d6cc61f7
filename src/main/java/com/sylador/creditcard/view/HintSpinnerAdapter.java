/*
 * List adapter that renders the owning HintSpinner's items, each a map, as rows of black text
 * showing the map's CARD_NBR value. It reads spinner.items on every call rather than keeping a
 * copy, so the spinner's list is the one data store.
 */
package com.sylador.creditcard.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Map;

class HintSpinnerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final HintSpinner spinner;

	public HintSpinnerAdapter(HintSpinner sp, Context context) {
		super();
		spinner = sp;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return spinner.items == null ? 0 : spinner.items.size();
	}

	@Override
	public Object getItem(int position) {
		// With no list it returns 0 instead of null; getCount is then 0 as well.
		return spinner.items == null ? 0 : spinner.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = null;
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_1,
					null);
			textView = (TextView) convertView
					.findViewById(android.R.id.text1);
			textView.setTextColor(Color.BLACK);
			// The TextView is stored as the row's tag so recycled rows skip findViewById.
			convertView.setTag(textView);
		} else {
			textView = (TextView) convertView.getTag();
		}
		// Items must be Maps holding a String under CARD_NBR; any other value type fails the cast.
		textView.setText((String) ((Map) spinner.items.get(position))
				.get("CARD_NBR"));
		return convertView;
	}

}
