package com.sylador.creditcard.activity.diy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.diy.home.DiyImageAdapter;
import com.sylador.creditcard.activity.diy.home.WaterfallLoadView;
import com.sylador.creditcard.request.SpeciesQuery;
import com.sylador.creditcard.response.ResultMapListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.huewu.pla.lib.MultiColumnListView;
import com.huewu.pla.lib.internal.PLA_AdapterView;

import java.util.List;
import java.util.Map;

public class DIYSpeciesActivity extends BaseActivity {

	// Load More Layout
	WaterfallLoadView loadMoreView;

	// Fall load list view
	MultiColumnListView waterfallList;

	// Adapter used to display the content of the WaterfallList item
	DiyImageAdapter waterfallAdapter;

	// Data structure of DIY images
	List<Map> dataList;

	// Species data passed in by the intent
	private ResultMapListResponse speciesInfo;

	// Dialog generator
	private DialogFactory dialogFactory;

	// Loading view
	Dialog loadingDialog;

	// Result dialog
	Dialog confirmDialog;

	private ImageView backButton;

	// Intent that started this activity
	private Intent intent;

	private String headerId;
	private String imgClass;

	// Current page index
	int pageIndex = 1;

	/**
	 * Item click listener of the waterfall list
	 */
	private PLA_AdapterView.OnItemClickListener itemClickListener =
			new SpeciesItemClickListener(this);

	// Listener of the confirm dialog
	private View.OnClickListener dialogListener = new DismissDialogClickListener(this);

	/**
	 * Initialize UI elements
	 */
	public void initViews() {

		loadMoreView = (WaterfallLoadView) findViewById(R.id.uiLoadview1);
		waterfallList = (MultiColumnListView) findViewById(R.id.uiListView);

		/**
		 * Set up load more listener
		 */
		loadMoreView.setOnFooterRefreshListener(new LoadMoreListener(this));

		/**
		 * Set up waterfall list adapter and item clicks
		 */
		waterfallAdapter = new DiyImageAdapter(this, dataList);
		waterfallList.setAdapter(waterfallAdapter);
		waterfallList.setOnItemClickListener(itemClickListener);

		// The back button is looked up by a numeric id, so regenerated resource ids break it.
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(new FinishClickListener(this));
	}

	/**
	 * Request the next page of DIY images
	 */
	public void loadNextPage() {
		// Only the first load, when no list exists yet, shows the loading dialog.
		if (dataList == null) {
			showLoadingDialog();
		}

		// Requests the page after pageIndex; pageIndex itself is not changed here.
		new SpeciesQuery(headerId, imgClass, pageIndex + 1).
				sendAsync(this, new SpeciesDataCallback(this));
	}

	/**
	 * Load speciesInfo from intent extra
	 */
	public void readIntentExtras() {

		intent = getIntent();
		// The extra must be present; a null result throws at getResultList below.
		speciesInfo = (ResultMapListResponse) intent.getSerializableExtra("DIYSpeciesActivity");

		headerId = intent.getStringExtra("headerId");
		imgClass = intent.getStringExtra("IMGCLASS");
		dataList = speciesInfo.getResultList();
	}

	/**
	 * Show the loading view unless it is already showing
	 */
	final void showLoadingDialog() {
		// Reuses a dialog that is still showing, so repeated calls never stack dialogs.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	/**
	 * Dismiss the loading view and show a confirmation view
	 * 
	 * @param title
	 *            : result dialog title
	 * @param message
	 *            : result dialog message
	 */
	void showConfirmDialog(String title, String message) {
		// loadingDialog must have been created first; dismissing a null dialog throws.
		loadingDialog.dismiss();

		confirmDialog = dialogFactory.
				createConfirmDialog(2, true, title, message, dialogListener);

		confirmDialog.show();
	}

	@Override
	public void onLeftIconClick() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diyspecies);

		// Created before anything that may show a dialog.
		dialogFactory = new DialogFactory(this);
		readIntentExtras();
		initViews();
	}

}
