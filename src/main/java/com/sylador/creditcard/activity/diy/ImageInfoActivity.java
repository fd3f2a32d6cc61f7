/*
 * Shows one DIY card design taken from the "imageInfo" extra, whose map describes the current
 * image and whose list feeds the thumbnail pager. onCreate reads the extra first. initViews4 then
 * finds the views and sizes the pager, bindImageInfo fills the price, fee and author fields by
 * IMGTYPE and builds the pager pages, and initViews sizes and loads the picture by orientation.
 * The buy button either explains the fee in a dialog or writes the choice into the shared
 * OptionCodeTable.formData and opens Three_Element_Activity.
 */
package com.sylador.creditcard.activity.diy;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.diy.home.DiyGalleryActivity;
import com.sylador.creditcard.adapter.GridPagerAdapter;
import com.sylador.creditcard.adapter.ImageGridAdapter;
import com.sylador.creditcard.response.MapAndListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.ImageUtil;
import com.sylador.creditcard.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageInfoActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;

	private TextView priceText;

	private Button buyButton;

	private ImageView imageView;

	private TextView countText;

	private ImageView backgroundView;

	// Tab bar
	private LinearLayout tabBar;

	// Intro tab view
	private TextView tabIntroButton;

	// Photo gallery view
	private TextView tabGalleryButton;

	// Author info
	private TextView introText;

	// Page view scroller
	private ViewPager pager;

	// Grid view array buffer
	private ArrayList<GridView> pageViews;

	// Fee, partner or author label
	private TextView feeLabel;

	// Current image map data
	Map imageData;

	// Intent to pass data to next page
	private Intent intent;

	// Current image list
	private List<Map> imageList;

	// Dialog generator
	private DialogFactory dialogFactory;

	// Loading view
	public Dialog loadingDialog;

	// Result dialog
	Dialog confirmDialog;

	// Info dialog
	Dialog waitDialog;

	// Listener of the info dialog
	private View.OnClickListener dialogListener = new ImageInfoConfirmListener(this);

	/**
	 * Show an info dialog
	 * 
	 * @param title
	 *            : result dialog title
	 * @param message
	 *            : result dialog message
	 */
	private void showInfoDialog(String title, String message) {
		// The dialog's button uses dialogListener, an ImageInfoConfirmListener that holds this
		// activity.
		waitDialog = dialogFactory.
				createConfirmDialog(2, true, title, message, dialogListener);
		waitDialog.show();
	}

	private void bindImageInfo() {
		MessageUtil.logTagged("uu", "list_map" + imageList.size());

		// IMGTYPE "2" hides the tabs and usage count and sets the price and label itself:
		// IMGFEEFLAG "0" gives ￥50.00 charged, "1" gives ￥0.00 free, and any other value gives
		// ￥50.00 marked free on first application.
		if (imageData.get("IMGTYPE").toString().equals("2")) {
			tabBar.setVisibility(View.GONE);
			countText.setVisibility(View.INVISIBLE);

			if (imageData.get("IMGFEEFLAG").toString().equals("0")) {
				priceText.setText("￥50.00");
				feeLabel.setText("收费");
			} else if (imageData.get("IMGFEEFLAG").toString().equals("1")) {
				priceText.setText("￥0.00");
				feeLabel.setText("免费");
			} else {
				priceText.setText("￥50.00");
				feeLabel.setText("首次申请免费");
			}
		}

		else if (imageData.get("IMGTYPE").toString().equals("1")) {
			tabBar.setVisibility(View.GONE);
			countText.setVisibility(View.INVISIBLE);

			feeLabel.setText("合作方：" + imageData.get("COOPERATION").toString());
			setPriceText();
		}

		else {
			// Any other type is an author's design: tabs, usage count and price are shown, with
			// AUTHOR, USEDCOUNT and AUTHORMEMO filled in.
			tabBar.setVisibility(View.VISIBLE);
			countText.setVisibility(View.VISIBLE);
			priceText.setVisibility(View.VISIBLE);

			feeLabel.setText("作者：" + imageData.get("AUTHOR").toString());
			countText.setText(imageData.get("USEDCOUNT").toString());
			introText.setText("作者简介：" + imageData.get("AUTHORMEMO").toString());
			setPriceText();
		}

		// Runs for every type, so the pager is built even when the tab bar is hidden.
		setupPager();
	}

	private void setupPager() {

		// The thumbnail page number, six per page
		int pageSize = imageList.size();
		// Six thumbnails per page, rounded up: 13 images give 13/6 = 2.17, so 3 pages; an empty
		// list gives no pages.
		int pageCount = (int) Math.ceil(pageSize / 6f);
		pageViews = new ArrayList<GridView>();

		for (int i = 0; i < pageCount; i++) {
			GridView grid = new GridView(this);

			grid.setNumColumns(3);
			grid.setVerticalSpacing(10);
			grid.setVerticalFadingEdgeEnabled(true);
			grid.setCacheColorHint(Color.parseColor("#00000000"));
			grid.setGravity(Gravity.CENTER);

			// Each grid gets the whole list plus its page index i.
			ImageGridAdapter bannerAdapter = new ImageGridAdapter(this, imageList, i);
			grid.setAdapter(bannerAdapter);
			pageViews.add(grid);
		}

		GridPagerAdapter pagerAdapter = new GridPagerAdapter(this, pageViews);
		pager.setAdapter(pagerAdapter);
	}

	private void setPriceText() {
		// Only "1" is free; "0" and every other value give ￥50.00.
		if (imageData.get("IMGFEEFLAG").toString().equals("0"))
			priceText.setText("￥50.00");
		else if (imageData.get("IMGFEEFLAG").toString().equals("1"))
			priceText.setText("￥0.00");
		else
			priceText.setText("￥50.00");
	}

	/**
	 * Check the fee tag of the image, if it's 0 or 2, show a dialog
	 * 
	 * Otherwise, put the image name and fee tag into the form data, set isown
	 * to "no" and go to the Three_Element_Activity page
	 */
	private void onBuyClick() {

		// For "0" and "2" this method only opens the fee dialog; it starts no screen itself.
		if (imageData.get("IMGFEEFLAG").equals("0")) {
			showInfoDialog("温馨提示", "尊敬的客户，您的DIY信用卡申办成功后，我行将从您的账户中扣收50元工本费。");
		}

		else if (imageData.get("IMGFEEFLAG").equals("2")) {
			showInfoDialog("温馨提示", "尊敬的客户，本图属于我行DIY信用卡免费体验类图片，您可享受一次免费申请，"
					+ "如您再次选择本类图片进行申请，申办成功后，我行将从您的账户中扣收50元工本费。");
		} else {
			// Reuses the intent that started this screen, so its extras, including "imageInfo",
			// travel on together with flag "1".
			intent.setClass(this, Three_Element_Activity.class);
			intent.putExtra("flag", "1");

			// Written before startActivity so the next screen can read the chosen file name and
			// fee flag from the shared form data.
			OptionCodeTable.formData.put("IMGFILENAME", imageData.get("IMGFILENAME"));
			OptionCodeTable.formData.put("IMGFEEFLAG", imageData.get("IMGFEEFLAG"));
			OptionCodeTable.formData.put("isown", "no");
			startActivity(intent);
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
	public void showConfirmDialog(String title, String message) {
		// Precondition: showLoadingDialog must have run first, since it is the only place that
		// creates loadingDialog.
		loadingDialog.dismiss();

		confirmDialog = dialogFactory.
				createConfirmDialog(2, true, title, message, confirmListener);
		confirmDialog.show();
	}

	public void initViews() {

		// The picture's address is built from IMGFILENAME with a "@2x.png" suffix.
		String filePath = "http://images.example:8080/bank/picture/diypic/" +
				imageData.get("IMGFILENAME") + "@2x.png";

		ViewGroup.LayoutParams param = imageView.getLayoutParams();
		DisplayMetrics metrics = AppUtils.getDisplayMetrics(this);

		// Sizes are based on a 320px wide screen and scaled by this factor
		float factor = metrics.widthPixels / 320f;

		// Judge the image type
		if (imageData.get("IMGFILENAME").toString().contains("V")) {
			param.width = (int) (200 * factor);
			param.height = (int) (320 * factor);

			backgroundView.setBackgroundResource(R.drawable.diy_show02);
			OptionCodeTable.formData.put("REQ", "03");
		} else {
			param.width = (int) (320 * factor);
			param.height = (int) (200 * factor);

			backgroundView.setBackgroundResource(R.drawable.diy_show04);
			OptionCodeTable.formData.put("REQ", "01");
		}

		// Both views get the same params object, so the frame behind matches the picture size.
		imageView.setLayoutParams(param);
		backgroundView.setLayoutParams(param);
		ImageUtil.getBitmapUtils(this).display(imageView, filePath);

		imageView.buildDrawingCache();
	}

	public void initViews4() {
		dialogFactory = new DialogFactory(this);

		imageView = (ImageView) findViewById(R.id.imgV_diy_bg);
		backButton = (ImageView) findViewById(R.id.img_back);
		backgroundView = (ImageView) findViewById(R.id.imgV_diy_bg1);
		buyButton = (Button) findViewById(R.id.btn_diy_pay);

		feeLabel = (TextView) findViewById(R.id.textView_diy_price);

		countText = (TextView) findViewById(R.id.textView_diy_time);
		priceText = (TextView) findViewById(R.id.textView_diy_price2);

		tabBar = (LinearLayout) findViewById(R.id.linearLayout_intro);

		tabIntroButton = (TextView) findViewById(R.id.textView_intro);
		tabGalleryButton = (TextView) findViewById(R.id.textView_gallery);

		introText = (TextView) findViewById(R.id.textView_intro2);

		pager = (ViewPager) findViewById(R.id.viewpager_size_tab);

		// This activity is the listener for all four controls; onClick tells them apart by id.
		buyButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		tabIntroButton.setOnClickListener(this);
		tabGalleryButton.setOnClickListener(this);

		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenW = metrics.widthPixels;
		int screenH = metrics.heightPixels;

		// Fewer than four thumbnails give a pager half the screen width high; otherwise it is as
		// high as the width. On a 1080 px screen that is 540 or 1080 px.
		if (imageList.size() < 4) {
			pager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenW / 2));
		} else {
			pager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenW));
		}
	}

	/**
	 * Show the loading view unless it is already showing
	 */
	public void showLoadingDialog() {
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		// Resets the static gallery position shared with DiyGalleryActivity to 0 when leaving.
		DiyGalleryActivity.position = 0;
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.img_back:
			onBackPressed();
			break;

		case R.id.btn_diy_pay:
			onBuyClick();
			break;

		// Gallery tab: hides the author text, shows the pager, and swaps the two tab backgrounds
		// and text colors.
		case R.id.textView_gallery:
			introText.setVisibility(View.GONE);
			pager.setVisibility(View.VISIBLE);
			tabIntroButton.setBackgroundResource(R.drawable.diy_01);
			tabGalleryButton.setBackgroundResource(R.drawable.diy_02);
			tabIntroButton.setTextColor(Color.WHITE);
			tabGalleryButton.setTextColor(Color.BLACK);
			break;

		// Intro tab does the reverse and refills the author text from AUTHORMEMO.
		case R.id.textView_intro:
			introText.setVisibility(View.VISIBLE);
			pager.setVisibility(View.GONE);
			tabIntroButton.setBackgroundResource(R.drawable.diy_intro);
			tabGalleryButton.setBackgroundResource(R.drawable.diy_03);
			tabIntroButton.setTextColor(Color.BLACK);
			tabGalleryButton.setTextColor(Color.WHITE);
			introText.setText("作者简介：" + imageData.get("AUTHORMEMO").toString());
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_diy_img_info);

		// The extra is read before any view setup, since initViews4 sizes the pager from imageList
		// and the later steps read imageData.
		intent = getIntent();
		MapAndListResponse info =
				(MapAndListResponse) intent.getSerializableExtra("imageInfo");
		imageData = info.getMap();

		imageList = info.getList();
		// Order matters: initViews4 finds the views that bindImageInfo and initViews write to.
		initViews4();
		bindImageInfo();
		initViews();
	}

	/**
	 * Set at construction like the other field initializers, so it exists before showConfirmDialog
	 * can run; it holds this activity.
	 */
	public View.OnClickListener confirmListener = new DismissImageDialogListener(this);
}
