/*
 * A tabbed gallery screen with a sliding side menu, which also starts the flow of picking an image
 * and opening it in the image viewer. onCreate unpacks the "data" bundle that launch builds and
 * fills the menu with an ImageGroupFragment. It then makes one HomeFragment and one tab label per
 * header row, in the same order, so page i matches tab child i. onPageSelected recolours the tabs,
 * asks the chosen fragment to loadMore and slides the indicator one page width per step. The add
 * button opens a CardPopupWindow, and the image that comes back in onActivityResult is
 * size-checked before it goes to TouchImageViewActivity under "RESULT_BITMAP".
 */
package com.sylador.creditcard.activity.diy.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.diy.imageuploading.TouchImageViewActivity;
import com.sylador.creditcard.billing.ImageGroupFragment;
import com.sylador.creditcard.model.MapResult;
import com.sylador.creditcard.request.SpeciesQuery;
import com.sylador.creditcard.response.HeaderBodyListResponse;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.ImageUtil;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.view.CardPopupWindow;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiyGalleryActivity extends SlidingFragmentActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	private HeaderBodyListResponse response;
	private MapResult dataStore;
	private List<Map<String, String>> headers;
	private List<TextView> tabViews;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private int currentIndex;
	private ImageView backButton;
	private ImageView menuButton;
	private ViewGroup tabContainer;
	private ViewPager viewPager;
	private ImageView indicatorImage;
	private int indicatorWidth;
	private int indicatorStart = 0;
	private int pageWidth;
	private LinearLayout addLayout;
	private DialogFactory dialogHelper;
	Dialog loadingDialog;
	Dialog resultDialog;
	Dialog warningDialog;
	public SlidingMenu slidingMenu;
	 protected Fragment contentFragment;
	 /**
	  * Fixed path handed on for request 1001 in onActivityResult, with no size check.
	  */
	 String cameraImagePath = "/sdcard/cebImg1.jpg";
	 private Uri imageUri;
	
	public static int position = 0;
	CardPopupWindow popupWindow;

	
	
	/**
	 * Only the first page gets the body list and a last argument of 1; every other page gets null
	 * and 0. headerId is read from the row map.
	 */
	private void addTab(int index, Map headerMap)
	{
	  
	 HomeFragment fragment = index == 0
			? new HomeFragment(
				this,
				(String)headerMap.get("headerId"),
				response.getBodyerList(),
				response.getHeaderList(), 1)
			: new HomeFragment(
				this,
				(String)headerMap.get("headerId"),
				null,
				response.getHeaderList(), 0);
	  
	  this.fragments.add(fragment);
	}
	 /**
	  * Wraps the bundle under "data", the key onCreate reads; the bundle must hold "resp" and
	  * "bUtil", which onCreate fetches and later dereferences.
	  */
	 public static void launch(Context context, Bundle bundle)
	  {
	    Intent intent = new Intent(context, DiyGalleryActivity.class);
	    intent.putExtra("data", bundle);
	    context.startActivity(intent);
	  }
	 
	 private View.OnClickListener popupListener = new PickImageClickListener(this);
	 
	 private View.OnClickListener dialogListener = new GalleryDismissListener(this);
	
	 private View.OnClickListener warningListener = new OptionDismissListener(this);
	 /**
	  * Must run after the extras are read, because the menu fragment is built from dataStore. A
	  * fresh start creates the fragment from the rows and grouped rows, while a recreated activity
	  * fetches it back under "mFrag" instead.
	  */
	 private void initContent(Bundle savedInstanceState) {
		setBehindContentView(R.layout.menu_frame);
		if (savedInstanceState == null)
		{
		  FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		  contentFragment = new ImageGroupFragment(this, this.dataStore.getRows(),
				  this.dataStore.getGroupedRows());

		  transaction.replace(R.id.menu_frame, this.contentFragment);
		  transaction.commit();
		}
		else
		{
			contentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "mFrag");
		}
		this.slidingMenu = getSlidingMenu();
		this.slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		ImageUtil.initScreenMetrics(this);
		// The behind offset is a third of the screen width, for example 360 px on a 1080 px
		// screen.
		this.slidingMenu.setBehindOffset(ImageUtil.screenWidth/3);  
		this.slidingMenu.setFadeDegree(0.35F);
		this.slidingMenu.setBehindScrollScale(0.0F);
		this.slidingMenu.setMode(1);
		this.slidingMenu.setShadowDrawable(R.drawable.sliding_shadow);
		this.slidingMenu.setTouchModeAbove(2);
	 }
	 
		private void addTabView(int index, Map headerMap)
		{
		  TextView tabView = new TextView(this);
		  tabView.setTag(Integer.valueOf(index));
		  // Every tab has weight 1.0, so the labels share the container width equally.
		  LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		  tabView.setLayoutParams(layoutParams);
		  tabView.setText("" + headerMap.get("headerName"));
		  tabView.setTextColor(Color.WHITE);
		  tabView.setGravity(Gravity.CENTER);
		  this.tabContainer.addView(tabView);
		}
	   void showResultDialog(String title, String message)
	   {
	    // A loading dialog still shown by showLoading is closed, so the result dialog replaces it.
	    if (this.loadingDialog != null) {
	     this.loadingDialog.dismiss();
	    }
	    this.resultDialog = this.dialogHelper.createConfirmDialog(2, true, title, message, this.dialogListener);
	    this.resultDialog.show();
	   }
	   
	   private void showWarningDialog(String title, String message)
	   {
	    this.warningDialog = this.dialogHelper.createConfirmDialog(2, true, title, message, this.warningListener);
	    this.warningDialog.show();
	   }

	private void initViews() {
		this.dialogHelper = new DialogFactory(this);
		this.viewPager = ((ViewPager) findViewById(R.id.diy_gallery_viewpager));
		this.tabContainer = ((ViewGroup) findViewById(R.id.diy_tab_container));
		this.backButton = ((ImageView) findViewById(R.id.diy_back));
		this.menuButton = ((ImageView) findViewById(R.id.diy_toggle_menu));
		this.addLayout = ((LinearLayout) findViewById(R.id.diy_category_add));
		this.backButton.setOnClickListener(this);
		this.menuButton.setOnClickListener(this);
		this.addLayout.setOnClickListener(this);
	}

	private void initPager() {
		// headers set here is also what initIndicator divides by, so initIndicator must run after
		// this method.
		this.headers = this.dataStore.getRows();
		tabViews = new ArrayList<TextView>();

		for (int i = 0; i < this.headers.size(); i += 1) {
			Map<String, String> headerMap = this.headers.get(i);
			addTab(i, headerMap);
			addTabView(i, headerMap);
		}
		viewPager.setAdapter(new DiyPagerAdapter(getSupportFragmentManager(), this.fragments));
		viewPager.setOnPageChangeListener(this);
	}

	private void initIndicator() {
		this.indicatorImage = ((ImageView) findViewById(R.id.iv_tab_indicator));
		ViewGroup.LayoutParams layoutParams = this.indicatorImage
				.getLayoutParams();
		int screenWidth = AppUtils.getDisplayMetrics(this).widthPixels;
		// headers must be non-empty, or the division throws ArithmeticException. Example: 1080 px
		// and 3 headers give 360 px per slot; because indicatorWidth equals the slot,
		// indicatorStart works out to 0.
		layoutParams.width = (screenWidth / this.headers.size());
		this.indicatorWidth = (screenWidth / this.headers.size());
		this.indicatorStart = ((screenWidth / this.headers.size() - this.indicatorWidth) / 2);
		this.pageWidth = (screenWidth / this.headers.size());
	}

	private void showLoading() {
		// A new dialog is created only when none is showing, so repeated calls never stack
		// dialogs.
		if ((this.loadingDialog == null) || (!this.loadingDialog.isShowing())) {
			this.loadingDialog = this.dialogHelper.createSimpleDialog(4, true,
					null);
			this.loadingDialog.show();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void selectPage(String tabIndex) {

		try {

			// A null or non-numeric string throws, and the catch lands on page 0.
			int index = Integer.valueOf(tabIndex);
			viewPager.setCurrentItem(index);
		} catch (Exception e) {
			viewPager.setCurrentItem(0);
		}
	}

	/**
	 * Closes the menu. The page now shown is loaded already: page 0 comes with the activity, and
	 * selectPage's onPageSelected loads any other one.
	 */
	public void refreshPage() {
		getSlidingMenu().toggle();
	}

	/**
	 * Closes the result and warning dialogs and the photo popup, where open.
	 */
	void dismissDialogs() {
		if (this.resultDialog != null && this.resultDialog.isShowing()) {
			this.resultDialog.dismiss();
		}
		if (this.warningDialog != null && this.warningDialog.isShowing()) {
			this.warningDialog.dismiss();
		}
		if (this.popupWindow != null && this.popupWindow.isShowing()) {
			this.popupWindow.dismiss();
		}
	}

	public void submit(String categoryId, String pageSize) {
		showLoading();
		// Always asks for page 1; SpeciesCallback receives the same category and page size.
		SpeciesQuery speciesQuery = new SpeciesQuery(categoryId, pageSize, 1);
		speciesQuery.sendAsync(this, new SpeciesCallback(this, categoryId, pageSize));
	}

	@Override
	public void onPageSelected(int index) {
		// Both offsets are multiples of pageWidth; with 360 px pages, going from page 0 to page 2
		// slides from 0 to 720 px.
		float fromX = this.pageWidth * this.currentIndex;
		float toX = this.pageWidth * index;
		TranslateAnimation translateAnimation = new TranslateAnimation(fromX,
				toX, 0.0F, 0.0F);
		for (int i = 0; i < tabContainer.getChildCount(); i += 1) {
			TextView tabView = (TextView) tabContainer.getChildAt(i);
			if (i == index)
				tabView.setTextColor(getResources().getColor(
						R.color.white));
			else {
				tabView.setTextColor(getResources().getColor(
						R.color.diy_theme_color));
			}
		}
		 ((HomeFragment) this.fragments.get(index)).loadMore();
		// Every fragment from addTab is a HomeFragment, so the cast above holds. fillAfter keeps
		// the indicator drawn at toX, which is where the next animation starts, through
		// currentIndex.
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(300L);
		this.indicatorImage.startAnimation(translateAnimation);
		// Updated last, so that fromX above still uses the previous page.
		this.currentIndex = index;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		
		if(resultCode == RESULT_OK){
			Intent imageIntent = new Intent(DiyGalleryActivity.this,TouchImageViewActivity.class);
			new Bundle();

			switch(requestCode){
			case 1000 :
				 try {
			            // Null data throws here and reaches the catch. A URI with an empty
			            // authority skips the block below, so nothing is shown.
			            imageUri = data.getData();

			            //判断获取图片的方式
			            if (!TextUtils.isEmpty(imageUri.getAuthority())) {

			                Cursor cursor = getContentResolver().query(imageUri,
			                        new String[] { MediaStore.Images.Media.DATA }, null, null,
			                        null);
			                if (cursor == null) {
			                    Toast toast = Toast.makeText(DiyGalleryActivity.this, "no found", Toast.LENGTH_SHORT);
			                    toast.show();
			                    return;
			                }
			               
			                String filePath;
			                try {
			                // An empty cursor makes getString throw, and the outer catch turns
			                // that into the failure dialog.
			                cursor.moveToFirst();
			               
			                int photoPathIndex = cursor
			                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			                filePath = cursor.getString(photoPathIndex);
			                } finally {
			                cursor.close();
			                }
			                
			                imageIntent.putExtra("RESULT_BITMAP", filePath);
			                File file=new File(filePath);	
			                // File.length is 0 for a missing file, so such a path gets the
			                // too-small warning. The limits are 200*1024 = 204800 and 4*1024*1024
			                // = 4194304 bytes: 150 KB warns, 3 MB opens TouchImageViewActivity and
			                // 5 MB warns.
			                long size1 = file.length();
			               
			                //检查图片大小
			                if(size1 <200*1024 )		
			                 {
			                showWarningDialog("温馨提示","为了您最终卡面的清晰，请保证图片大于200k，谢谢合作。");
			               
			                 }
			                
			                else if(size1 >4*1024*1024)
			                {
			                	 float sizeInMb = (float) file.length() / (1024 * 1024);
			                	 showWarningDialog("温馨提示","为了您最终卡面的效果，请保证图片小于4M，谢谢合作。");
			                }
			                else {
								startActivity(imageIntent);
							}

			            }

			        } catch (Exception e) {
			            // Any exception in the pick path, such as null data or an unreadable
			            // cursor, ends in the failure result dialog.
			            e.printStackTrace();
                        showResultDialog("提示","图片获取失败");

			        }
				break;
			case 1001 :
				imageIntent.putExtra("RESULT_BITMAP", cameraImagePath);
                startActivity(imageIntent);
				
				break;
			
			}
		}else{
			// Cancelled or failed results are only logged.
			MessageUtil.logTagged("ff", "..................................................shibaile");
		}
		
			
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.diy_back:
			finish();
			break;
		case R.id.diy_category_add:
			popupWindow = new CardPopupWindow(this, popupListener);
			// Anchored to the root view; popupWindow is kept so that dismissDialogs can close it.
			popupWindow.showAtLocation((View) findViewById(R.id.diy_gallery_root), 81, 0, 0);
			
			break;
		case R.id.diy_toggle_menu:
			getSlidingMenu().toggle();
			break;
		default:

			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getBundleExtra("data");
		response = (HeaderBodyListResponse) bundle.get("resp");
		dataStore = (MapResult) bundle.get("bUtil");
		// Order matters: the extras must be read before initContent uses dataStore, and
		// initIndicator needs headers from initPager.
		initContent(savedInstanceState);
		setContentView(R.layout.activity_diy_gallery);
		initViews();
		initPager();
		initIndicator();
	}

}
