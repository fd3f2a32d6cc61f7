/*
 * Holds the six TextViews of one card mailing row for reuse by CardMailAdapter.
 */
package com.sylador.creditcard.adapter;

import android.widget.TextView;

class CardMailHolder {  
	TextView cardTypeView;
	TextView cardNoView;
	TextView mailNoView;
	TextView addressView;
	TextView mailDateView;
	TextView sendBackView;
    final CardMailAdapter adapter;  
  
    CardMailHolder(CardMailAdapter adapter) {  
        this.adapter = adapter;  
    }  
}
