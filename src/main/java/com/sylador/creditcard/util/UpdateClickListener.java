package com.sylador.creditcard.util;

import android.view.View;

import com.sylador.creditcard.R;

/**
 * Handles button clicks on the update dialogs. The prompt-update choice of the
 * check box is saved first; cancel buttons call {@code onUpdateDismissed()},
 * update buttons call {@code startUpdate()}.
 */
class UpdateClickListener extends SingleClickListener {
    final UpdateUtil updateUtil;

    UpdateClickListener(UpdateUtil util) {
        this.updateUtil = util;
    }

    @Override
    public void onSingleClick(View v) {
        if (updateUtil.checkBox != null) {
            updateUtil.checkBox.isChecked();
            AppUtils.setPromptUpdate(updateUtil.context, Boolean.valueOf(updateUtil.checkBox.isChecked()));
        }
        switch (v.getId()) {
            case R.id.cancel_button:
                updateUtil.onUpdateDismissed();
                break;
            case R.id.update_button:
                updateUtil.startUpdate();
                break;
            case R.id.message_positive:
                updateUtil.onUpdateDismissed();
                break;
            case R.id.message_negative:
                updateUtil.startUpdate();
                break;
            default:
                break;
        }
    }
}
