/*
 * Forwards the agreement checkbox's checked state to BillStagingFragment.setSubmitEnabled, so
 * submit is enabled only while the box is ticked.
 */
package com.sylador.creditcard.billing;

import android.widget.CompoundButton;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
	AgreementCheckListener(BillStagingFragment billStagingFragment) {
		owner = billStagingFragment;
	}

	BillStagingFragment owner;

	@Override
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		owner.setSubmitEnabled(flag);
	}
}
