/*
 * Starts submitting the chosen photos. It rebuilds fileNames from imagePaths. If there is at least
 * one photo and the agreement is checked, it shows loading and asks for one upload token per
 * photo. DrawbackUploadSubmitCallback then uploads the photos.
 */
package com.sylador.creditcard.activity.drawback;

import android.view.View;

import com.sylador.creditcard.request.TaxClientUpImageTokenRequest;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.Iterator;

class DrawbackUploadSubmitListener extends SingleClickListener {
	final DrawbackUploadActivity activity;

	DrawbackUploadSubmitListener(DrawbackUploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View v) {
		// Both lists are cleared so that a retry keeps no names or items from an earlier attempt.
		activity.fileNames.clear();
		activity.affixItems.clear();
		
		// fileNames follows the key set's iteration order, which the callback pairs with token
		// entries by index.
		Iterator<Integer> it = activity.imagePaths.keySet().iterator();
		int key;
		while (it.hasNext()){
			key = it.next();
			MessageUtil.logTagged("ff", "==========>"+key);
			activity.fileNames.add(activity.imagePaths.get(key));
		}
		// childCount-1 is taken as the photo count. It is checked here, sent as the token count
		// and later compared with affixItems, so all three must agree.
		if(activity.imageLayout.getChildCount()-1 != 0 && activity.agreeCheckBox.isChecked()){
			activity.showLoading();
			int fileCount = activity.imageLayout.getChildCount()-1;
			new TaxClientUpImageTokenRequest(activity.imageLayout.getChildCount()-1).sendAsync(activity, new DrawbackUploadSubmitCallback(this));
		}else{
			// A missing photo is reported ahead of an unchecked agreement.
			if(activity.imageLayout.getChildCount()-1 == 0){
				MessageUtil.showToast(activity, "请先上传图片");
			}else if(!activity.agreeCheckBox.isChecked()){
				MessageUtil.showToast(activity, "请阅读并勾选退税服务须知");
			}
		}
	}
}
