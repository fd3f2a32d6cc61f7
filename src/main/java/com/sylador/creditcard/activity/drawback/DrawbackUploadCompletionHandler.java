/*
 * Receives each Qiniu upload result. A successful upload is recorded as an AffixItem built from
 * the response's key and its fname plus .jpg. A failed one shows an error dialog.
 */
package com.sylador.creditcard.activity.drawback;

import com.sylador.creditcard.model.AffixItem;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class DrawbackUploadCompletionHandler implements UpCompletionHandler {
	final DrawbackUploadActivity activity;

	DrawbackUploadCompletionHandler(DrawbackUploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void complete(String key, ResponseInfo info, JSONObject response) {
		if (info.isOK()) {
			try {
				AffixItem item = new AffixItem(response.getString("key"), response.getString("fname") + ".jpg");
				activity.affixItems.add(item);
				// childCount-1 is the count the code treats as photos. For example, four children
				// mean three photos, so the third success calls submitApplication. A failed upload
				// adds no item, so the count is never reached.
				if(activity.affixItems.size() == activity.imageLayout.getChildCount()-1) activity.submitApplication();
			} catch (JSONException e) {
				// A response without key or fname only prints the stack trace and adds no item.
				e.printStackTrace();
			}
		} else {
			activity.showResultDialog("提示", "图片上传失败");
		}			
	}
}
