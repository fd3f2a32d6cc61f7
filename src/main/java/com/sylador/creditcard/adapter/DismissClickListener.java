/*
 * Closes the PromotionAdapter's alert dialog. It is the dismiss listener that showAlert passes to
 * each new confirm dialog.
 */
package com.sylador.creditcard.adapter;

import android.view.View;

/**
* 关闭提示信息对话框的监听器
*/
class DismissClickListener implements View.OnClickListener {
	final PromotionAdapter adapter;		// 促销活动adapter
	
	DismissClickListener(PromotionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	synchronized public void onClick(View view) {
		// Reads the field at click time, so it closes the most recently created alert.
		adapter.alertDialog.dismiss();
	}
}
