package com.sylador.creditcard.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a statement summary row's views. It is stored as the row's tag.
 */
class CreditStatementHolder {
	TextView organizationView;
	TextView creditLimitView;
	TextView openToBuyView;
	TextView cashCreditLimitView;
	TextView cashAvailCreditView;
	TextView lastStatementDateView;
	TextView paymentDueDateView;
	TextView interestFreePaymentView;
	TextView totalAmountDueView;
	TextView currentBalanceView;
	View totalAmountDueRow;
	View currentBalanceRow;
	final CreditStatementAdapter adapter;

	CreditStatementHolder(CreditStatementAdapter adapter) {
		this.adapter = adapter;
	}
}
