/*
 * Fragment showing one channel as a multi-column image list with an auto-scrolling banner header.
 * Data either arrives through the constructor, where pageIndex 1 marks it loaded, or is fetched
 * page by page through loadHomeList. The HomeListCallback for that request builds the banner and
 * adapter on the first page and appends to them afterwards. Banner clicks and list item clicks
 * both go through loadImageInfo, whose ImageInfoCallback opens the detail screen. The helper
 * listener classes read and write this fragment's package-private fields directly, so those fields
 * are shared state.
 */
package com.sylador.creditcard.activity.diy.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.adapter.BannerPagerAdapter;
import com.sylador.creditcard.request.ImageInfoRequest;
import com.sylador.creditcard.request.MethodsPageRequest;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.huewu.pla.lib.MultiColumnListView;
import com.huewu.pla.lib.internal.PLA_AdapterView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment implements OnTabSelectedListener {

	public HomeFragment() {

	};

	/**
	 * Null lists become empty ones, so later size() calls need no null check.
	 */
	public HomeFragment(Context context, String channelId, List<Map> dataList,
			List<Map> bannerList, int pageIndex) {
		this.context = context;
		this.pageIndex = pageIndex;
		this.channelId = channelId;
		this.dataList = dataList;
		if (pageIndex == 1) {
			loaded = true;
		}
		if (this.dataList == null) {
			this.dataList = new ArrayList<Map>();
		}

		this.bannerList = bannerList;
		if (this.bannerList == null) {
			this.bannerList = new ArrayList<Map>();
		}
		this.dialogFactory = new DialogFactory(context);
	}

	Context context;
	MultiColumnListView listView;
	List<Map> bannerList;
	List<Map> dataList;
	private String channelId;
	private DialogFactory dialogFactory;
	AutoScrollViewPager bannerPager;
	/**
	 * Owned by BannerTouchListener: the anchor point and the accumulated absolute travel of the
	 * current banner gesture.
	 */
	float totalDy, totalDx, downX, downY;
	Dialog loadingDialog;
	Dialog errorDialog;
	WaterfallLoadView loadView;
	TextView emptyView;
	private List<Map> items = new ArrayList<Map>();
	DiyImageAdapter adapter;
	private PageControlView pageControl;
	/**
	 * Set by BannerTouchListener; on cancel it decides whether the parent's intercept block must
	 * be lifted.
	 */
	boolean horizontalScroll = true;
	/**
	 * True once a page of data is in hand. onCreateView then builds the list at once, and loadMore
	 * stops fetching.
	 */
	boolean loaded = false;
	/**
	 * Number of pages loaded so far; the next request asks for pageIndex + 1, and each non-empty
	 * success increments it.
	 */
	int pageIndex = 0;

	/**
	 * Needs listView already found, so it runs from onCreateView or later. The pager gets its
	 * adapter and timer either way, but the header is only added when there are banners.
	 */
	void initBanner(LayoutInflater inflater) {
		View bannerView = inflater.inflate(R.layout.home_list_banner, null);
		pageControl = ((PageControlView) bannerView
				.findViewById(R.id.main_activity_home_list_page_control_view));
		// Casts context to Activity, so the constructor must be given one. On a 720 px wide screen
		// the banner height below is 720*200/320 = 450 px.
		int mHeight = (int) AppUtils.getDisplayMetrics((Activity) context).heightPixels;
		// banner keeps a 320:200 aspect ratio of the screen width
		int bannerHeight = AppUtils.getDisplayMetrics((Activity) context).widthPixels
				* 200 / 320;
		android.widget.RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
				bannerHeight);
		bannerPager = (AutoScrollViewPager) bannerView
				.findViewById(R.id.banner_view_pager_home);
		bannerPager.setLayoutParams(bannerParams);
		BannerPagerAdapter bannerAdapter = new BannerPagerAdapter(context,
				bannerList);
		bannerPager.setAdapter(bannerAdapter);
		pageControl.bindPager(bannerPager, bannerList.size());
		bannerPager.setOnSimpleClickListener(this);

		// Pages every 5 seconds, and the first move is also delayed by 5 seconds.
		bannerPager.setInterval(5 * 1000);
		bannerPager.startWithDelay(5 * 1000);
		bannerPager.setOnTouchListener(new BannerTouchListener(this));

		if (bannerList.size() != 0)
			listView.addHeaderView(bannerView);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.items_with_banner, null);
		listView = ((MultiColumnListView) root
				.findViewById(R.id.main_activity_fragment_home_list_new));
		emptyView = (TextView) root.findViewById(R.id.emptyView);

		// Without preloaded data the list has no adapter until HomeListCallback's first success
		// builds one.
		if (loaded) {
			initBanner(inflater);
			adapter = new DiyImageAdapter(getActivity(), dataList);
			listView.setAdapter(adapter);
		}
		listView.setOnItemClickListener(itemClickListener);
		loadView = (WaterfallLoadView) root.findViewById(R.id.waterfall);
		loadView.setOnFooterRefreshListener(new LoadMoreListener(this));
		if (dataList.size() == 0 && loaded) {
			emptyView.setVisibility(View.VISIBLE);
			loadView.setVisibility(View.GONE);
		}
		return root;
	}

	void loadImageInfo(String imageId) {
		showLoadingDialog();
		new ImageInfoRequest(imageId)
				.sendAsync(context, new ImageInfoCallback(this));
	}

	/**
	 * Expects loadingDialog to exist already; loadImageInfo and loadHomeList both show it before
	 * sending a request.
	 */
	void showErrorDialog(String title, String msg) {

		loadingDialog.dismiss();
		this.errorDialog = dialogFactory.createConfirmDialog(
				2, true, title, msg, dismissListener);
		errorDialog.show();
	}

	/**
	 * Reuses a dialog that is already on screen, so repeated requests don't stack dialogs.
	 */
	private void showLoadingDialog() {
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(
					4, true, null);
			loadingDialog.show();
		}
	}

	private PLA_AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(
			this);

	private View.OnClickListener dismissListener = new DismissClickListener(
			this);

	@Override
	public void onIndexSelected(int position) {
		// The banner position indexes bannerList directly; that entry's map must carry a GLOBAL_ID
		// string.
		loadImageInfo((String) bannerList.get(position).get("GLOBAL_ID"));
	}

	/**
	 * Fetches only while nothing is loaded; the footer pull calls loadHomeList directly instead.
	 */
	public void loadMore() {
		if (!loaded) {
			loadHomeList();
		}
	}

	public void loadHomeList() {

		showLoadingDialog();
		if (dataList == null) {
			showLoadingDialog();
		}

		// E.g. pageIndex 0 requests page 1, and the callback then raises pageIndex to 1.
		new MethodsPageRequest(channelId, pageIndex + 1)
				.sendAsync(context, new HomeListCallback(this));
	}

}
