/*
 * Handles the reply to a page request for HomeFragment. It clears the pull footer and the loading
 * dialog first. It then either appends the page to the existing adapter or, on the first page,
 * builds the banner and the adapter. A failure shows the server's return message in an error
 * dialog.
 */
package com.sylador.creditcard.activity.diy.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sylador.creditcard.response.HeaderBodyListResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.MessageUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

class HomeListCallback implements ResponseCallback{

	final HomeFragment fragment;
	HomeListCallback(HomeFragment fragment){
		this.fragment = fragment;
		
	};
	@Override
	public void onSuccess(BaseResponse response) {
		// Runs before any branch, so the footer leaves its loading state on every successful
		// reply, even an empty one.
		fragment.loadView.resetHeader();
		fragment.loaded = true;
			if (fragment.loadingDialog != null) {
				fragment.loadingDialog.dismiss();
			}
	
			HeaderBodyListResponse fragmentResponse = (HeaderBodyListResponse) response;
			List<Map> bodyerList = fragmentResponse.getBodyerList();
			// An empty later page only shows a toast and returns without incrementing pageIndex,
			// so the next pull asks for the same page again.
			if ((bodyerList == null || bodyerList.size() == 0)
					&& fragment.pageIndex != 0) {
				MessageUtil.showToast(fragment.context, "没有更多的图片了");
				return;
			}else{
				// An empty first page shows the empty view but does not return, so the banner is
				// still built below.
				if(( bodyerList == null || bodyerList.size() == 0)&& fragment.pageIndex == 0){
					fragment.emptyView.setVisibility(View.VISIBLE);
					fragment.loadView.setVisibility(View.GONE);
				}
			}
			// The branch is chosen by whether the fragment's data list already holds items, not by
			// pageIndex.
			if (fragment.dataList != null && fragment.dataList.size() != 0) {
				
				fragment.adapter.appendItems(fragmentResponse
						.getBodyerList());
				fragment.adapter.notifyDataSetChanged();
				fragment.pageIndex++;
			} else {
				// bannerList must be replaced before initBanner reads it. A null header list
				// becomes an empty one, so no banner header is added.
				fragment.bannerList = fragmentResponse.getHeaderList();
				if (fragment.bannerList == null) {
					fragment.bannerList = Collections.emptyList();
				}
				LayoutInflater inflater = (LayoutInflater) fragment.context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				fragment.initBanner(inflater);
				fragment.adapter = new DiyImageAdapter(
						fragment.getActivity(), fragment.dataList);
				fragment.listView.setAdapter(fragment.adapter);
				fragment.adapter.setItems(fragmentResponse
						.getBodyerList());
				fragment.adapter.notifyDataSetChanged();
				fragment.pageIndex++;
			}
		}


	@Override
	public void onFailure(BaseResponse response) {
		fragment.loadView.resetHeader();
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
		
		fragment.showErrorDialog("提示", response.getHead().getReturnMsg());
	
	
	}

}
