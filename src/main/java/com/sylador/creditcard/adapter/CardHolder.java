/*
 * Holds the card number and nickname TextViews of a card row built by CardSummaryAdapter.
 */
package com.sylador.creditcard.adapter;

import android.widget.TextView;

class CardHolder {  
    TextView numberText;  
    TextView nicknameText;  
    final CardSummaryAdapter adapter;  
  
    CardHolder(CardSummaryAdapter adapter) {  
        this.adapter = adapter;  
    }  
}
