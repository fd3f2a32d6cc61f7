/*
 * Click handler that dismisses the CardPopupWindow it was built with, whatever view was clicked.
 */
package com.sylador.creditcard.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    
    final CardPopupWindow popup;
    
    CancelClickListener(CardPopupWindow p) {
        popup = p;
    }
    
    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
