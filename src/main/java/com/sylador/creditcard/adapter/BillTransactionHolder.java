/*
 * Holds the five TextViews of one bill transaction row so BillTransactionAdapter can refill a
 * recycled row directly.
 */
package com.sylador.creditcard.adapter;

import android.widget.TextView;

class BillTransactionHolder {  
	public TextView amountView;
	public TextView transDateView;
	public TextView postDateView;
	public TextView cardNumberView;
	public TextView transDescView;
	
	final BillTransactionAdapter adapter;  
  
	BillTransactionHolder(BillTransactionAdapter adapter) {  
        this.adapter = adapter;  
    }  
}
