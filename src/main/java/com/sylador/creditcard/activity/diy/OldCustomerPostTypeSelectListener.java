/*
 * Turns the card delivery choice into a code under CardPostType in OptionCodeTable.formData. 普通邮寄
 * (ordinary post) maps to B and 加急邮寄 (express post) maps to T. Labels must match exactly; anything
 * else leaves the key as it was.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

class OldCustomerPostTypeSelectListener implements AdapterView.OnItemSelectedListener {

	final OldCustomerActivity activity;

	OldCustomerPostTypeSelectListener(OldCustomerActivity oldCustomerActivity) {
		activity = oldCustomerActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// 寄卡方式
		String postType = (String) parent.getItemAtPosition(position);
		if (postType.equals("普通邮寄")) {
			OptionCodeTable.formData.put("CardPostType", "B");
		} else if (postType.equals("加急邮寄")) {
			OptionCodeTable.formData.put("CardPostType", "T");
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
