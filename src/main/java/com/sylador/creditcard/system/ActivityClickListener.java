/*
 * Routes taps on the shared title-bar views to the owning BaseActivity. The left button calls
 * onLeftIconClick, and both the right button and the right icon call onActionClick. Any other view
 * id is ignored.
 */
package com.sylador.creditcard.system;

import android.view.View;

import com.sylador.creditcard.R;

class ActivityClickListener implements View.OnClickListener {
    final BaseActivity activity;

    ActivityClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                activity.onLeftIconClick();
                break;
            case R.id.rightButton:
                activity.onActionClick();
                break;
            case R.id.rightIcon:
                activity.onActionClick();
                break;
        }
    }
}
