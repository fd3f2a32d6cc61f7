/*
 * Rebuilds the org spinner each time a card is picked: the card's CardNo goes into custNbr, its
 * orgs become activity.cycleList, and cardSpinner gets a fresh Name-column adapter and org
 * listener over that list.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.sylador.creditcard.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class RepaymentSetCardSelectedListener implements AdapterView.OnItemSelectedListener {
    final RepaymentSetActivity activity;

    RepaymentSetCardSelectedListener(RepaymentSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int arg2, long arg3) {
        Map temp = activity.cardList.get(arg2);
        activity.custNbr = temp.get("CardNo").toString();
        activity.cycleList = new ArrayList<>();
        Map listTemp = (Map) temp.get("OrgList");
        // Org can arrive as a list of maps or as a single map; both become a list, and any other
        // value leaves cycleList empty. Example: one org given as a map yields a list of size 1.
        if (listTemp.get("Org") instanceof List) {
            activity.cycleList = (List<Map>) listTemp.get("Org");
        } else if (listTemp.get("Org") instanceof Map) {
            Map map = (Map) listTemp.get("Org");
            activity.cycleList.add(map);
        }
        SimpleAdapter adapter = AppUtils.createRawMapAdapter(activity,
                activity.cycleList, new String[]{"Name"});
        activity.cardSpinner.setAdapter(adapter);
        activity.cardSpinner.setOnItemSelectedListener(
                new RepaymentSetOrgSelectedListener(this));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
