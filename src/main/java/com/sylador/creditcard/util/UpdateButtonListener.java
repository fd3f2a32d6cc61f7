package com.sylador.creditcard.util;

import android.view.View;

import com.sylador.creditcard.R;

/**
 * Handles the SD card dialog button: dismisses the dialog and reports
 * the result to the update callback, where there is one.
 */
class UpdateButtonListener extends SingleClickListener {
    final UpdateUtil updateUtil;

    UpdateButtonListener(UpdateUtil util) {
        this.updateUtil = util;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.message_negative:
                updateUtil.sdCardDialog.dismiss();
                if (updateUtil.callback != null)
                    updateUtil.callback.onResult(updateUtil.forceUpdate, "");
                break;
            default:
                break;
        }
    }
}
