/*
 * One page of the DIY home pager: a two-column waterfall list of images for one category, sitting
 * under an invisible spacer header. When the paging constructor passes in a list, the page counts
 * as loaded. Otherwise ensureLoaded, or a pull on the footer, calls loadNextPage, and LoadCallback
 * fills the shared items list through the adapter and advances pageIndex. The listeners built here
 * (touch, scroll, item click, prompt dismiss) read and write the package-visible fields directly.
 * So listView, adapter, loadView and activity must be set by onCreateView before any of these
 * listeners fires.
 */
package com.sylador.creditcard.activity.diy.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.request.MethodsPageRequest;
import com.sylador.creditcard.util.DialogFactory;
import com.huewu.pla.lib.MultiColumnListView;
import com.huewu.pla.lib.internal.PLA_AbsListView;
import com.huewu.pla.lib.internal.PLA_AdapterView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * DIY首页分页布局Fragment
 * 主要实现了Fragment子页面内容
 */
@SuppressLint("ValidFragment")
public class DiyHomeFragment extends Fragment {
	MultiColumnListView listView;
	/**
	 * 瀑布式Adapter
	 */
	DiyImageAdapter adapter;
	/**
	 * First visible row last recorded. ListScrollListener refreshes it only after a move of more
	 * than one row down or more than two rows up.
	 */
	int lastFirstVisible;
	/**
	 * 数据项列表
	 */
	List<Map> items;
	Context context;
	private String categoryId;
	/**
	 * 页面占位头
	 */
	private TextView headerView;
	/**
	 * 页面纵向滑动距离
	 */
	int scrollOffset;
	/**
	 * Pull container around the list. Its footer refresh calls loadNextPage, and LoadCallback
	 * resets its header after every response.
	 */
	WaterfallLoadView loadView;
	/**
	 * True once items came with the constructor or any response succeeded. ensureLoaded fetches
	 * only while it is false.
	 */
	boolean dataLoaded = false;
	/**
	 * Last page received. Requests ask for pageIndex + 1, and only a non-empty page increments it,
	 * so a failed or empty response leaves the next request on the same page.
	 */
	int pageIndex = 0;
	private GestureDetector gestureDetector;
	DiyHomeActivity activity;
	private DialogFactory dialogFactory;
	Dialog loadingDialog;
	private int pageHeight;
	Dialog promptDialog;
	
	/**
	 * The framework needs this no-argument constructor to re-create the fragment. It leaves items
	 * unset; onAttach sets context and dialogFactory, and onCreate restores categoryId.
	 */
	public DiyHomeFragment() {
		super();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Only the first attach sets the context, so a context passed to the paging constructor is
		// kept.
		if (context == null) {
			context = activity;
			dialogFactory = new DialogFactory(context);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// categoryId is the only value restored. After re-creation, items is null and pageIndex,
		// pageHeight and scrollOffset are back at their defaults.
		if (savedInstanceState != null) {
			categoryId = savedInstanceState.getString("categoryId");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("categoryId", categoryId);
	}

	/**
	 * Paging constructor. A non-null items list marks the page as loaded, and setupListView later
	 * uses this same list object as the adapter's data.
	 */
	public DiyHomeFragment(Context context, String categoryId, List<Map> items,
			int pageHeight, int scrollOffset, int pageIndex) {
		super();
		this.context = context;
		this.pageIndex = pageIndex;
		this.categoryId = categoryId;
		this.items = items;
		if (items != null) {
			dataLoaded = true;
		}
		this.pageHeight = pageHeight;
		this.scrollOffset = scrollOffset;
		dialogFactory = new DialogFactory(context);
	}
	
	/**
	 * 初始化控件
	 * @param v
	 */
	private void initViews(View v) {
		// Casts the host to DiyHomeActivity. The item click listener shows its loading dialog
		// through this reference.
		activity = (DiyHomeActivity) getActivity();
		listView = (MultiColumnListView) v
				.findViewById(R.id.list);
		loadView = (WaterfallLoadView) v.findViewById(R.id.waterfall);
		loadView.setOnFooterRefreshListener(new FooterRefreshHandler(this));
	}
	
	private View.OnClickListener dialogClickListener = new PromptDismissListener(this);

	/**
	 * 显示提示弹窗
	 * @param title
	 * @param text
	 */
	void showPrompt(String title, String text) {
		loadingDialog.dismiss();
		// The dialog's button listener is PromptDismissListener, which only dismisses
		// promptDialog.
		promptDialog = dialogFactory.createConfirmDialog(2, true, title, text, dialogClickListener);
		promptDialog.show();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.diy_fragment_page_layout, null);
		initViews(v);
		setupListView();
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * 设置页面头部是否可见, 会调整页面距离
	 * @param visible
	 */
	public void setHeaderVisible(boolean visible) {
		// Acts only while row 0, the spacer header, is first on screen. Hiding shifts the list up
		// by scrollOffset pixels, and showing puts it back at offset 0.
		if (!visible) {
			if (listView.getFirstVisiblePosition() == 0) {
				listView.setSelectionFromTop(0, -scrollOffset);
			}
		} else {
			if (listView.getFirstVisiblePosition() == 0) {
				listView.setSelectionFromTop(0, 0);
			}
		}
	}

	/**
	 * 确认页面是否已加载
	 */
	public void ensureLoaded() {
		if (!dataLoaded) {
			loadNextPage();
		}
	}
	
	public void setupListView() {
		gestureDetector = new GestureDetector(gestureListener);
		headerView = new TextView(getActivity());
		// The spacer pushes content down by pageHeight + scrollOffset + 10 pixels, e.g. 400 + 120
		// + 10 = 530.
		PLA_AbsListView.LayoutParams params = new PLA_AbsListView.LayoutParams(0, pageHeight + scrollOffset + 10);
		headerView.setLayoutParams(params);
		listView.addHeaderView(headerView);
		// Guarantees that the adapter and LoadCallback share one non-null list object.
		if (items == null) {
			items = new ArrayList<Map>();
		}
		// The adapter keeps this list itself, so its setItems and appendItems write straight into
		// items.
		adapter = new DiyImageAdapter(getActivity(), items);
		listView.setAdapter(adapter);
		listView.setOnTouchListener(new ListTouchListener(this));
		lastFirstVisible = listView.getFirstVisiblePosition();
		listView.setOnScrollListener(new ListScrollListener(this));
		listView.setOnItemClickListener(itemClickListener);
	}
	
	private PLA_AdapterView.OnItemClickListener itemClickListener = new ImageItemClickListener(this);
	
	private GestureDetector.OnGestureListener gestureListener = new HeaderScrollListener(this);
	
	public void loadNextPage() {
		// items becomes non-null in setupListView, so the loading dialog only appears for a load
		// started before the view exists.
		if (items == null) {
			showLoading();
		}
		new MethodsPageRequest(categoryId, pageIndex+1).sendAsync(context, new LoadCallback(this));
	}
	
    /**
     * 显示加载动画
     */
	private void showLoading() {
		// Reuses a dialog that is still showing instead of opening a second one.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}
}
