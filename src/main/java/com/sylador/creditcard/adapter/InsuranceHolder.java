/*
 * Holds the name, title and description TextViews of one insurance row for InsuranceAdapter.
 */
package com.sylador.creditcard.adapter;

import android.widget.TextView;

class InsuranceHolder {  
	TextView nameView;
	TextView titleView;
	TextView descriptionView;
	
	final InsuranceAdapter adapter;  
  
	InsuranceHolder(InsuranceAdapter adapter) {  
        this.adapter = adapter;  
    }  
}
