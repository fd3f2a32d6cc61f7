/*
 * Shows cards in one of two data formats, chosen by mode, using the card_list_item layout. Mode 0
 * reads "CardNo", "IssuerBankName" and "CardAlias". Mode 1 reads "CARD_NBR" and "CARD_NICKNAME".
 * Both show a masked number above a detail line. Any other mode builds no holder and binds no
 * data.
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

/**
* 卡片切换页的列表显示适配器
*/
public class CardSwitchAdapter extends BaseAdapter {
	List<Map> items;		// 数据集合
	Context context;		// 上下文实例
	/**
	 * Fixed for the adapter's life, so every row uses the same layout and recycled tags always
	 * match.
	 */
	int mode;		// 切换页的显示模式

	/**
	 * 构造函数
	 * @param items 数据集合
	 * @param context 上下文实例
	 * @param mode 切换页的显示模式
	 */
	public CardSwitchAdapter(List<Map> items, Context context, int mode) {
		this.items = items;
		this.context = context;
		this.mode = mode;
	}

	@Override
	public int getCount() {
		// The list must not be null; size is called directly.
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
		CardSwitchHolder holder;
		if (convertView == null) {
			// Only modes 0 and 1 inflate a view and create a holder.
			switch (mode) {
				case 0:
				case 1:
					convertView = LayoutInflater.from(context).inflate(R.layout.card_list_item, null);
					holder = new CardSwitchHolder(this);
					holder.cardNumberText = (TextView) convertView.findViewById(R.id.card_number_str);
					holder.detailText = (TextView) convertView.findViewById(R.id.card_nickname_str);
					convertView.setTag(holder);
					break;
				default:
					holder = null;
					break;
			}
		} else {
			switch (mode) {
				case 0:
				case 1:
					holder = (CardSwitchHolder) convertView.getTag();
					break;
				default:
					holder = null;
					break;
			}
		}
		Map map = items.get(position);
		switch (mode) {
			case 0:
				// A null map binds nothing, so the row keeps whatever text its recycled view last
				// had.
				if (map != null) {
					holder.cardNumberText.setText(AppUtils.maskCardNumber(map.get(
							"CardNo").toString().trim()));
					// The bank name and alias are trimmed and joined by four spaces. A missing key
					// throws a NullPointerException.
					holder.detailText.setText(map.get("IssuerBankName").toString().trim() + "    "
									+ map.get("CardAlias").toString().trim());
				}
				break;
			case 1:
				if (map != null) {
					holder.cardNumberText.setText(AppUtils.maskCardNumber(map.get(
							"CARD_NBR").toString().trim()));
					holder.detailText.setText(map.get("CARD_NICKNAME").toString().trim());
				}
				break;
			default:
				break;
		}
		return convertView;
	}
}
