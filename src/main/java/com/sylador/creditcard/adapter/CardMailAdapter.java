/*
 * Lists card mailing records, one Map per row, showing card type, card number, mail number, mail
 * date, address and a yes/no send-back flag. Rows are recycled through a CardMailHolder kept on
 * the view tag, and every field is rewritten on each getView call.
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

public class CardMailAdapter extends BaseAdapter {
	private Context context;
	private List<Map> cards;

	public CardMailAdapter(List<Map> cards, Context context) {
		this.cards = cards;
		this.context = context;
	}
	@Override
	public int getCount() {
		// The size is read directly, so cards must not be null when the list asks for its count.
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = null;
		CardMailHolder cardMailHolder = null;
		if (convertView == null) {// 没有convertView，新建一个convertView
			cardMailHolder = new CardMailHolder(this);
			rowView = LayoutInflater.from(context).inflate(R.layout.list_item_cardmail, null);
			cardMailHolder.cardTypeView = (TextView) rowView.findViewById(R.id.cardmail_item_card_type_tv);
			cardMailHolder.cardNoView = (TextView) rowView.findViewById(R.id.cardmail_item_card_no_tv);
			cardMailHolder.mailNoView = (TextView) rowView.findViewById(R.id.cardmail_item_mail_no_tv);
			cardMailHolder.mailDateView = (TextView) rowView.findViewById(R.id.cardmail_item_mail_date_tv);
			cardMailHolder.addressView = (TextView) rowView.findViewById(R.id.cardmail_item_mail_address_tv);
			cardMailHolder.sendBackView = (TextView) rowView.findViewById(R.id.cardmail_item_mail_sendback_tv);
			
			rowView.setTag(cardMailHolder);
			
		} else {
			rowView = convertView;
			cardMailHolder = (CardMailHolder) rowView.getTag();
		}
		
		// 填充数据
		Map cardInfo = cards.get(position);
		// All six keys, CardType through SendBack, must map to non-null values, because each one
		// is turned into text with toString().
		cardMailHolder.cardTypeView.setText(cardInfo.get("CardType").toString());
		cardMailHolder.cardNoView.setText(cardInfo.get("CardNo").toString());
		cardMailHolder.mailNoView.setText(cardInfo.get("MailNo").toString());
		cardMailHolder.mailDateView.setText(cardInfo.get("MailDate").toString());
		cardMailHolder.addressView.setText(cardInfo.get("Address").toString());
		// A SendBack of "0" shows 否 (no), and any other value, such as "1", shows 是 (yes).
		if ("0".equals(cardInfo.get("SendBack").toString())) {
			cardMailHolder.sendBackView.setText("否");
		} else {
			cardMailHolder.sendBackView.setText("是");
		}
		return rowView;
	}

}
