/*
 * Shows credit statement figures for each record: organization, credit limit, open-to-buy, cash
 * limits, statement and due dates, interest-free payment, total due and current balance. The card
 * type is fixed when the adapter is built and decides whether the total-due and current-balance
 * rows are hidden. getView recycles rows through a CreditStatementHolder kept on the view tag. It
 * writes all ten values on each call and shows an empty string for a missing or null key.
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

public class CreditStatementAdapter extends BaseAdapter {
	private Context context;
	private List<Map> cards;
	/**
	 * Compared with "002" in getView; any other value, including null, leaves both optional rows
	 * as the layout defines them.
	 */
	private String cardType;

	public CreditStatementAdapter(String cardType,List<Map> cards, Context context) {
		this.cards = cards;
		this.context = context;
		this.cardType=cardType;
	}

	@Override
	public int getCount() {
		return cards==null?0:cards.size();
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
		CreditStatementHolder cardMailHolder = null;
		if (convertView == null) {// 没有convertView，新建一个convertView
			cardMailHolder = new CreditStatementHolder(this);
			rowView = LayoutInflater.from(context).inflate(R.layout.list_item_credit_statement, null);
			cardMailHolder.organizationView = (TextView) rowView.findViewById(R.id.activity_credit_item_a_tv);
			cardMailHolder.creditLimitView = (TextView) rowView.findViewById(R.id.activity_credit_item_b_tv);
			cardMailHolder.openToBuyView = (TextView) rowView.findViewById(R.id.activity_credit_item_c_tv);
			cardMailHolder.cashCreditLimitView = (TextView) rowView.findViewById(R.id.activity_credit_item_d_tv);
			cardMailHolder.cashAvailCreditView = (TextView) rowView.findViewById(R.id.activity_credit_item_e_tv);
			cardMailHolder.lastStatementDateView = (TextView) rowView.findViewById(R.id.activity_credit_item_f_tv);
			cardMailHolder.paymentDueDateView = (TextView) rowView.findViewById(R.id.activity_credit_item_g_tv);
			cardMailHolder.interestFreePaymentView = (TextView) rowView.findViewById(R.id.activity_credit_item_h_tv);
			cardMailHolder.totalAmountDueView = (TextView) rowView.findViewById(R.id.activity_credit_item_i_tv);
			cardMailHolder.currentBalanceView = (TextView) rowView.findViewById(R.id.activity_credit_item_j_tv);
			// These last two lookups keep the _k and _l layout views rather than TextViews, so
			// each one can be hidden as a whole together with what it contains.
			cardMailHolder.totalAmountDueRow = (View) rowView.findViewById(R.id.activity_credit_item_k_layout);
			cardMailHolder.currentBalanceRow = (View) rowView.findViewById(R.id.activity_credit_item_l_layout);
			
			
			rowView.setTag(cardMailHolder);
			
		} else {
			rowView = convertView;
			cardMailHolder = (CreditStatementHolder) rowView.getTag();
		}
		
		// 填充数据
		Map cardInfo = cards.get(position);
		// cardType is the same for every call, so either every row of this adapter hides these two
		// rows or none does. The two TextViews inside are still filled below even when hidden.
		if("002".equals(cardType)){
			cardMailHolder.totalAmountDueRow.setVisibility(View.GONE);
			cardMailHolder.currentBalanceRow.setVisibility(View.GONE);
		}
        // Values are shown with toString() exactly as the record holds them: a CREDIT_LIMIT of
        // 5000 shows as "5000", and an absent one shows as empty.
        cardMailHolder.organizationView.setText(cardInfo.get("ORGANIZATION")==null?"":cardInfo.get("ORGANIZATION").toString());
        cardMailHolder.creditLimitView.setText(cardInfo.get("CREDIT_LIMIT")==null?"":cardInfo.get("CREDIT_LIMIT").toString());
        cardMailHolder.openToBuyView.setText(cardInfo.get("OPEN_TO_BUY")==null?"":cardInfo.get("OPEN_TO_BUY").toString());
        cardMailHolder.cashCreditLimitView.setText(cardInfo.get("CASH_CRLIM")==null?"":cardInfo.get("CASH_CRLIM").toString());
        cardMailHolder.cashAvailCreditView.setText(cardInfo.get("CASH_AVAIL_CREDIT")==null?"":cardInfo.get("CASH_AVAIL_CREDIT").toString());
        cardMailHolder.lastStatementDateView.setText(cardInfo.get("DATE_LAST_STMT")==null?"":cardInfo.get("DATE_LAST_STMT").toString());
        cardMailHolder.paymentDueDateView.setText(cardInfo.get("DATE_PMT_DUE")==null?"":cardInfo.get("DATE_PMT_DUE").toString());
        cardMailHolder.interestFreePaymentView.setText(cardInfo.get("PMT_INTR_FREE")==null?"":cardInfo.get("PMT_INTR_FREE").toString());
        cardMailHolder.totalAmountDueView.setText(cardInfo.get("PMT_TOT_AMT_DUE")==null?"":cardInfo.get("PMT_TOT_AMT_DUE").toString());
        cardMailHolder.currentBalanceView.setText(cardInfo.get("CURR_BAL")==null?"":cardInfo.get("CURR_BAL").toString());
		
		return rowView;
	}

}
