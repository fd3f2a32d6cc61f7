/*
 * Holds the text view of a section title row built by CardSummaryAdapter.
 */
package com.sylador.creditcard.adapter;

import android.widget.TextView;

class TitleHolder {  
    TextView titleText;
    final CardSummaryAdapter adapter;  
    
    TitleHolder(CardSummaryAdapter adapter) {  
        this.adapter = adapter;  
    }  
}
