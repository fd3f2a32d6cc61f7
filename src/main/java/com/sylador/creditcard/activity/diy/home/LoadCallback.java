/*
 * Handles each page response for a fragment. It always resets the pull view and closes any loading
 * dialog. On success it fills or extends the shared item list, or reports that there are no more
 * images. On failure it shows the server's return message in the fragment's prompt dialog.
 */
package com.sylador.creditcard.activity.diy.home;

import com.sylador.creditcard.response.HeaderBodyListResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.MessageUtil;

import java.util.List;
import java.util.Map;

class LoadCallback implements ResponseCallback {
	final DiyHomeFragment fragment;

    LoadCallback(DiyHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        fragment.loadView.resetHeader();
        // Set even when the page is empty, so ensureLoaded will not fetch again on its own.
        fragment.dataLoaded = true;
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        HeaderBodyListResponse listResponse = (HeaderBodyListResponse) baseResponse;
        List<Map> items = listResponse.getBodyerList();
        if (items != null && items.size() != 0) {
            // With existing rows, the page is appended; with none, it replaces the content as the
            // fragment's first page.
            if (fragment.items != null && fragment.items.size() != 0) {
                fragment.adapter.appendItems(listResponse.getBodyerList());
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.adapter.setItems(listResponse.getBodyerList());
                fragment.adapter.notifyDataSetChanged();
                // After a first page, the list is shifted up by scrollOffset when the host is not
                // showing its banner. This cast needs context to be a DiyHomeActivity.
                if (!((DiyHomeActivity) fragment.context).isBannerShown()) {
                    fragment.listView.setSelectionFromTop(0, -fragment.scrollOffset);
                }
            }
            // Only a non-empty page advances the index, e.g. from 0 to 1 after the first page, so
            // the next request asks for page 2.
            fragment.pageIndex = fragment.pageIndex + 1;
        } else {
            MessageUtil.showToast(fragment.context, "没有更多的图片了");
        }
    }

    @Override
    public void onFailure(BaseResponse baseResponse) {
        fragment.loadView.resetHeader();
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        fragment.showPrompt("提示", baseResponse.getHead()
                .getReturnMsg());
    }
}
