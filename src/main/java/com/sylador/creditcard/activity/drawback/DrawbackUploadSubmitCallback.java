/*
 * Once the token request succeeds, starts one upload per returned entry, pairing entry i with
 * fileNames entry i. On failure it dismisses the loading dialog and shows the return message.
 */
package com.sylador.creditcard.activity.drawback;

import com.sylador.creditcard.response.ListMapHolderResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

import java.util.List;
import java.util.Map;

class DrawbackUploadSubmitCallback implements ResponseCallback {
	final DrawbackUploadSubmitListener activity;

	DrawbackUploadSubmitCallback(DrawbackUploadSubmitListener activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		List<Map> mapList = ((ListMapHolderResponse) response).getMapList();
		Map table;
		for(int i = 0; i < mapList.size(); i++){
			table = mapList.get(i);
			// Storing i as position and reading it back sends the i-th token with the i-th file
			// name. fileNames needs at least as many entries as mapList.
			table.put("position", i);
			// Token must hold a space-separated pair. For example, "a b" gives "a" and "b" as the
			// last two uploadImage arguments. With no space, tokens[1] throws.
			String[] tokens = ((String) table.get("Token")).split(" ");
			activity.activity.uploadImage(activity.activity.fileNames.get((Integer)table.get("position")), tokens[0], tokens[1]);
		}
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.activity.loadingDialog.dismiss();
		activity.activity.showResultDialog("提示", response.getHead().getReturnMsg());
	}
}
