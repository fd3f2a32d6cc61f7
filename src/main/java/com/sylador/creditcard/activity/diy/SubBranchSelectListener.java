/*
 * Records the chosen pickup branch in the shared form: its "code" goes under DiySubBranch, and the
 * branch address, looked up by display name, goes under DiySubBranch_add.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.MessageUtil;

import java.util.List;
import java.util.Map;

class SubBranchSelectListener implements AdapterView.OnItemSelectedListener {
    final CreateCardChooseActivity activity;
    private final List branches;

    SubBranchSelectListener(CreateCardChooseActivity createCardChooseActivity, List list) {
        this.activity = createCardChooseActivity;
        this.branches = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        // The position indexes the list given at construction, which has to be the same list
        // behind the spinner's adapter.
        Map map = (Map) this.branches.get(position);
        String str = (String) map.get("name");
        OptionCodeTable.formData.put("DiySubBranch", map.get("code"));
        MessageUtil.logTagged("tt", "" + str);
        OptionCodeTable.formData.put("DiySubBranch_add", this.activity.dbManager.queryDiybranchAddrByBranchName(str));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
