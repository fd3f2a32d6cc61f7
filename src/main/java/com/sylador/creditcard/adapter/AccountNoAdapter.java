/*
 * Binds a list of account maps to radio-button rows and shows each account number masked in the
 * middle. getView inflates radiobutton_list_item only when there is no view to reuse, keeps its
 * TextView in an AccountNoHolder stored as the view's tag, and reads the "AcctNo" entry of the
 * item at that position.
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

public class AccountNoAdapter extends BaseAdapter {
	
	List<Map> items;
	Context context;
	
	public AccountNoAdapter(List<Map> items, Context context) {
		this.items = items;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows and never calls getView.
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
		AccountNoHolder holder;
		// A recycled row already carries its holder in the tag, so the lookup happens only on
		// first inflation.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.radiobutton_list_item, null);
			holder = new AccountNoHolder(this);
			holder.accountNoText = (TextView) convertView.findViewById(R.id.account_no);
			convertView.setTag(holder);
		} else {
			holder = (AccountNoHolder) convertView.getTag();
		}
		
		Map item = items.get(position);
		// A missing "AcctNo" gives empty text. Otherwise the value is trimmed and masked:
		// "1234567890123456" becomes "123456******3456". Text shorter than six characters makes
		// the first substring throw.
		String accountNo = item.get("AcctNo") == null ? null : item.get("AcctNo").toString().trim();
		// 只显示账号的前6位和后4位
		accountNo = accountNo == null ? "" 
				: accountNo.substring(0, 6) + "******" 
		+ accountNo.substring(accountNo.length() - 4, accountNo.length());
		holder.accountNoText.setText(accountNo);
		
		return convertView;
	}

}
