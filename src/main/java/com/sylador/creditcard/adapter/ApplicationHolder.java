/*
 * Keeps the three TextViews of one application row so ApplicationAdapter can refill a recycled row
 * without looking them up.
 */
package com.sylador.creditcard.adapter;

import android.widget.TextView;

class ApplicationHolder {  
	TextView applyNoView;
	TextView applyDateView;
	TextView statusView;
	
	final ApplicationAdapter adapter;  
  
	ApplicationHolder(ApplicationAdapter adapter) {  
        this.adapter = adapter;  
    }  
}
