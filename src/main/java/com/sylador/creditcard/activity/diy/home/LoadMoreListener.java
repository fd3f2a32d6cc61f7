/*
 * Bridges the waterfall footer pull to HomeFragment.loadHomeList, which fetches regardless of the
 * loaded flag.
 */
package com.sylador.creditcard.activity.diy.home;

class LoadMoreListener implements OnFooterRefreshListener{

	final HomeFragment fragment;
	
	LoadMoreListener(HomeFragment fragment){
		
		this.fragment = fragment;
	};
	@Override
	public void onFooterRefresh(WaterfallLoadView view) {
			fragment.loadHomeList();
	}

}
