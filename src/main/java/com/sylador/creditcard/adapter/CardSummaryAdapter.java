/*
 * Shows a card list that mixes section title rows with card rows, all kept in one list of Maps. A
 * Map with a non-empty "title" string is a title row: getItemViewType returns 0 for it, isEnabled
 * returns false and getItem returns the title text. Any other Map is a card row of type 1, whose
 * getItem is the Map itself, shown with a masked card number and a nickname. getView depends on
 * these three methods agreeing, because it casts getItem's result according to the type it gets.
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

public class CardSummaryAdapter extends BaseAdapter{
	int widthPx;
	int heightPx;
	List<Map> cards;
	Context context;
	String creditCardLabel="示例信用卡";
	String smartBusinessLabel="智能商务卡";
	
	public CardSummaryAdapter(List<Map> cards,Context context,int widthPx, int heightPx) {
		this.widthPx=widthPx;
		this.heightPx=heightPx;
		this.cards=cards;
		this.context=context;
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	/**
	 * An index outside the list returns null. A title row returns its String; any other row
	 * returns its Map, and so does a row whose "title" holds a non-String that makes the cast
	 * throw.
	 */
	@Override
	public Object getItem(int position) {
		Map card=null;
		try {
			card=cards.get(position);
		} catch (Exception e) {
			return card;
		}
		Object o=null;
		try {
			o=(String) card.get("title");
			if(o!=null &&!"".equals(o)){
				return o;
			}else{
				return card;
			}
		} catch (Exception e) {
			return card;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Any exception here, such as one from a non-String title, counts the row as a card, which
		// matches what getItem returns for the same row.
		try {
			String title=(String) cards.get(position).get("title");
			if(title!=null && !"".equals(title)){
				return 0;
			}else{
				return 1;
			}
		} catch (Exception e) {
			return 1;
		}
	}
	
	@Override
	public int getViewTypeCount() {
		return 3;
	}
	
	@Override
	public boolean isEnabled(int position) {
		try {
			String title=(String) cards.get(position).get("title");
			if(title!=null && !"".equals(title)){
				return false;
			}else{
				return true;
			}
		} catch (Exception e) {
			return true;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = null;
		CardHolder cardHolder = null;
		TitleHolder titleHolder = null;
		// type is read once and drives inflation, holder lookup and filling; the list recycles
		// views by type, so a convertView passed back for this type carries the matching holder in
		// its tag.
		int type = getItemViewType(position);
		if (convertView == null) {// 没有convertView，新建一个convertView
			switch (type) {
			case 0:
				rowView = LayoutInflater.from(context).inflate(
						R.layout.list_item_title, null);
				titleHolder = new TitleHolder(this);
				titleHolder.titleText = (TextView) rowView.findViewById(R.id.carlist_title_text);
				rowView.setTag(titleHolder);
				break;
			case 1:
				rowView = LayoutInflater.from(context).inflate(
						R.layout.list_item_card, null);
				cardHolder = new CardHolder(this);
				cardHolder.numberText = (TextView) rowView
						.findViewById(R.id.carlist_card_number_value);
				cardHolder.nicknameText = (TextView) rowView
						.findViewById(R.id.carlist_card_nickname_value);
				rowView.setTag(cardHolder);
				break;
			}
		} else {
			rowView = convertView;
			switch (type) {
			case 0:
				titleHolder = (TitleHolder) rowView.getTag();
				break;
			case 1:
				cardHolder = (CardHolder) rowView.getTag();
				break;
			}
		}
		switch (type) {
		case 0:
			titleHolder.titleText.setText((String)getItem(position));
			break;
		case 1:
			Map cardInfo = (Map) getItem(position);
			// A card Map without CARD_NBR clears both fields, so a recycled row shows nothing.
			// When CARD_NBR is present, CARD_NICKNAME must also be non-null.
			if (cardInfo != null && cardInfo.get("CARD_NBR") != null)
			{
				cardHolder.numberText.setText(AppUtils.maskCardNumber(cardInfo.get("CARD_NBR").toString().trim()));
				cardHolder.nicknameText.setText(cardInfo.get("CARD_NICKNAME").toString().trim());
			}
			else
			{
				cardHolder.numberText.setText("");
				cardHolder.nicknameText.setText("");
			}
			break;
		}
		return rowView;
	}

}
