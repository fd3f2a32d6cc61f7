/*
 * Stores the Code of the chosen org as acctNbr, reading through the card listener to the cycleList
 * it installed, so positions line up with the spinner's current adapter.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class RepaymentSetOrgSelectedListener implements AdapterView.OnItemSelectedListener {
    final RepaymentSetCardSelectedListener outer;

    RepaymentSetOrgSelectedListener(RepaymentSetCardSelectedListener outer) {
        this.outer = outer;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int arg2, long arg3) {
        Map temp = outer.activity.cycleList.get(arg2);
        outer.activity.acctNbr = (String) temp.get("Code");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
