package com.sylador.creditcard.adapter;

import android.widget.TextView;

/**
 * Caches a card row's two text views so reuse skips findViewById.
 */
class CardHolder {  
    TextView numberText;  
    TextView nicknameText;  
    final CardListAdapter3 adapter;  
  
    CardHolder(CardListAdapter3 adapter) {  
        this.adapter = adapter;  
    }  
}
