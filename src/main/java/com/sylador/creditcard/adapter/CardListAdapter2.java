/*
 * Binds card maps to card_list_item rows showing a masked card number and a nickname. Views are
 * inflated only when there is nothing to recycle, and their TextViews and icon are kept in a
 * CardListHolder tag. A null list or a missing key gives an empty list or empty text.
 */
package com.sylador.creditcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.AppUtils;

import java.util.List;
import java.util.Map;

/**
 * 卡片列表的适配器
 */
public class CardListAdapter2 extends BaseAdapter {
	
	List<Map> items;
	Context context;
	
	public CardListAdapter2(List<Map> items, Context context) {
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
		CardListHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.card_list_item, null);
			holder = new CardListHolder(this);
			holder.cardNumberText = (TextView) convertView.findViewById(R.id.card_number_str);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.card_icon);
            holder.nicknameText = (TextView) convertView.findViewById(R.id.card_nickname_str);
            // Every row shows the same drawable, so it is set once at inflation and recycled rows
            // keep it.
            holder.iconImage.setImageResource(R.drawable.creditcard_icon);
            convertView.setTag(holder);
		} else {
			holder = (CardListHolder) convertView.getTag();
		}
		Map map = items.get(position);
        // "CARD_NBR" goes through AppUtils.maskCardNumber; a null entry skips the masking and
        // gives empty text.
        holder.cardNumberText.setText(map.get("CARD_NBR") == null ? "" : AppUtils.maskCardNumber(map.get("CARD_NBR").toString()));
        holder.nicknameText.setText(map.get("CARD_NICKNAME") == null ? "" : map.get("CARD_NICKNAME").toString());
		return convertView;
	}

}
