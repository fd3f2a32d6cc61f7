package com.sylador.creditcard.adapter;

import android.widget.TextView;

/**
 * Caches the five transaction text views. It is stored as the row's tag.
 */
class TransactionHolder2 {  
	public TextView amountView;
	public TextView transDateView;
	public TextView postDateView;
	public TextView cardNumberView;
	public TextView transDescView;
	
	final TransactionAdapter2 adapter;  
  
	TransactionHolder2(TransactionAdapter2 adapter) {  
        this.adapter = adapter;  
    }  
}
