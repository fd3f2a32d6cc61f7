/*
 * Closes the popup when a finger lifts above the top edge of the popup's dismiss region; every
 * touch event on the content view is consumed.
 */
package com.sylador.creditcard.view;

import android.view.MotionEvent;
import android.view.View;

import com.sylador.creditcard.R;

class DismissTouchListener implements View.OnTouchListener {
    
    final CardPopupWindow popup;
    
    DismissTouchListener(CardPopupWindow p) {
        popup = p;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int top = popup.contentView
                .findViewById(R.id.party_change_auth_dismiss).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < top) {
                popup.dismiss();
            }
        }
        // Returning true for down and move events too keeps this listener receiving the gesture,
        // so the later up event reaches it.
        return true;
    }
}
