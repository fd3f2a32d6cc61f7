/*
 * Routes the next-step button by the form's CustomerFlag: "0" opens NewCustomer1Activity, and "1"
 * opens OldCustomerActivity after normalising GetCardFlag. CustomerFlag must be present, since
 * toString on a missing value throws.
 */
package com.sylador.creditcard.activity.diy;

import android.content.Intent;
import android.view.View;

class NextStepClickListener implements View.OnClickListener {
    final CreateCardChooseActivity activity;

    NextStepClickListener(CreateCardChooseActivity createCardChooseActivity) {
        this.activity = createCardChooseActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        if (OptionCodeTable.formData.get("CustomerFlag").toString().equals("0")) {
            intent.setClass(this.activity, NewCustomer1Activity.class);
        } else if (OptionCodeTable.formData.get("CustomerFlag").toString().equals("1")) {
            intent.setClass(this.activity, OldCustomerActivity.class);
            // Any GetCardFlag other than "2" becomes "1"; for example a "0" is sent on as "1",
            // which CardTypeSelectListener uses for counter pickup.
            if (OptionCodeTable.formData.get("GetCardFlag").toString().equals("2")) {
                OptionCodeTable.formData.put("GetCardFlag", "2");
            } else {
                OptionCodeTable.formData.put("GetCardFlag", "1");
            }
        }
        this.activity.startActivity(intent);
    }
}
