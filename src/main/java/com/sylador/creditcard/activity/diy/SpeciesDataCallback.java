/*
 * Handles each page of the image waterfall. Both outcomes reset the load-more header and close the
 * loading dialog when one exists. A non-empty page replaces or extends the adapter's items and
 * advances pageIndex, while an empty one only shows a "没有更多的图片了" toast.
 */
package com.sylador.creditcard.activity.diy;

import com.sylador.creditcard.response.ResultMapListResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.MessageUtil;

import java.util.List;

class SpeciesDataCallback implements ResponseCallback {
    final DIYSpeciesActivity activity;

    SpeciesDataCallback(DIYSpeciesActivity dIYSpeciesActivity) {
        this.activity = dIYSpeciesActivity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        this.activity.loadMoreView.resetHeader();
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        List resultList = ((ResultMapListResponse) response).getResultList();
        MessageUtil.logTagged("kk", "----dataList------" + resultList);
        if (resultList != null && resultList.size() != 0) {
            // The first page, when the activity's dataList is null or empty, replaces the
            // adapter's items; later pages are appended.
            if (this.activity.dataList == null || this.activity.dataList.size() == 0) {
                this.activity.waterfallAdapter.setItems(resultList);
                this.activity.waterfallAdapter.notifyDataSetChanged();
            } else {
                this.activity.waterfallAdapter.appendItems(resultList);
                this.activity.waterfallAdapter.notifyDataSetChanged();
            }
            // pageIndex rises only after a non-empty page: if it is 3 and page 3 comes back empty
            // or fails, the next load asks for 3 again.
            this.activity.pageIndex = this.activity.pageIndex + 1;
        } else {
            MessageUtil.showToast(this.activity, "没有更多的图片了");
        }
    }

    @Override
    public void onFailure(BaseResponse response) {
        this.activity.loadMoreView.resetHeader();
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        // Failure leaves pageIndex unchanged and shows the response head's return message.
        this.activity.showConfirmDialog("提示", response.getHead().getReturnMsg());
    }
}
