/*
 * Shows bill transactions, one Map per row, as amount, transaction date, posting date, card number
 * and description. getView reuses a row and its BillTransactionHolder from the view tag when the
 * list passes one back. It fills all five fields on every call, so a recycled row never keeps
 * values from the record it showed before. A null list counts as empty.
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

public class BillTransactionAdapter extends BaseAdapter {
	private Context context;
	private List<Map> transactions;
	
	public BillTransactionAdapter(List<Map> transactions, Context context){
		this.transactions = transactions;
		this.context = context;
	}

	@Override
	public int getCount() {
		return transactions==null?0:transactions.size();
	}

	@Override
	public Object getItem(int position) {
		return transactions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = null;
		BillTransactionHolder transactionHolder = null; 
		// Only the first call for a row slot inflates list_item_transaction3 and looks up the five
		// TextViews; after that the holder travels with the view in its tag.
		if(convertView == null){
			transactionHolder = new BillTransactionHolder(this);
			rowView = LayoutInflater.from(context).inflate(R.layout.list_item_transaction3, null);
			
			transactionHolder.amountView=(TextView) rowView.findViewById(R.id.transaction_item_amount_value);
			transactionHolder.transDateView=(TextView) rowView.findViewById(R.id.transaction_item_transdate_value);
			transactionHolder.postDateView=(TextView) rowView.findViewById(R.id.transaction_item_postdate_value);
			transactionHolder.cardNumberView=(TextView) rowView.findViewById(R.id.transaction_item_cardnumber_value);
			transactionHolder.transDescView=(TextView) rowView.findViewById(R.id.transaction_item_desc_value);
			
			rowView.setTag(transactionHolder);
		}else{
			rowView = convertView;
			transactionHolder = (BillTransactionHolder) rowView.getTag();
		}
		
		Map transaction = transactions.get(position);
		// Each field is shown with toString() as it comes, with no formatting; a missing or null
		// key gives an empty string instead of an exception.
		transactionHolder.amountView.setText(transaction.get("AMOUNT")==null?"":transaction.get("AMOUNT").toString());
		transactionHolder.transDateView.setText(transaction.get("TRANSDATE")==null?"":transaction.get("TRANSDATE").toString());
		transactionHolder.postDateView.setText(transaction.get("POSTDATE")==null?"":transaction.get("POSTDATE").toString());
		transactionHolder.cardNumberView.setText(transaction.get("CARDNUMBER")==null?"":transaction.get("CARDNUMBER").toString());
		transactionHolder.transDescView.setText(transaction.get("TRANSDESC")==null?"":transaction.get("TRANSDESC").toString());
		
		return rowView;
	}

}
