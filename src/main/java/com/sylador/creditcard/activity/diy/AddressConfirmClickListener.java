/*
 * Click handler that closes the activity's region popup after writing the chosen region into its
 * sub-branch text field.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

class AddressConfirmClickListener implements View.OnClickListener {
    final NewCustomer3Activity activity;

    AddressConfirmClickListener(NewCustomer3Activity newCustomer3Activity) {
        this.activity = newCustomer3Activity;
    }

    public void onClick(View v) {
        // Joins the province, city and district names stored in the shared form map under 省, 市 and
        // 区, with no separator between them.
        this.activity.subBranchText.setText(new StringBuilder(String.valueOf(OptionCodeTable.lookupFormValue("省"))).append(OptionCodeTable.lookupFormValue("市")).append(OptionCodeTable.lookupFormValue("区")).toString());
        this.activity.regionPopup.dismiss();
    }
}
