/*
 * Consumes one page of credit point records for QueryCreditPointDetailListActivity. On success it
 * resets the pull header, closes any loading dialog, and either replaces or appends the page in
 * the adapter while advancing pageIndex. On failure it only shows the return message.
 */
package com.sylador.creditcard.activity.financial;

import com.sylador.creditcard.response.PointListResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.MessageUtil;

import java.util.List;
import java.util.Map;

class CreditPointDetailCallback implements ResponseCallback {

	final QueryCreditPointDetailListActivity activity;

	CreditPointDetailCallback(QueryCreditPointDetailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.refreshView.resetHeader();
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		List<Map> creditPointList = ((PointListResponse) response)
				.getCreditPointList();

		// pageIndex rises by one for each page loaded, so pageIndex - 1 equal to pageCount means
		// no page is left. For example, with pageCount 3 and pageIndex 4 the toast is shown and
		// both the list and pageIndex stay unchanged.
		if ((activity.pageIndex - 1) == activity.pageCount) {
			MessageUtil.showToast(activity, "没有更多的数据了");
		} else if (activity.points == null || activity.points.size() == 0) {
			activity.pointsAdapter.replaceItems(creditPointList);
			activity.pointsAdapter.notifyDataSetChanged(); // 通知列表更新数据
			activity.pageIndex++;
		} else if (activity.points != null) {
			activity.pointsAdapter.appendItems(creditPointList);
			activity.pointsAdapter.notifyDataSetChanged(); // 通知列表更新数据
			activity.pageIndex++;
		}
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.showMessageDialog("提示", response.getHead().getReturnMsg());
	}

}
