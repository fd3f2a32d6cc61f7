/*
 * The DIY home screen: a sliding side menu, an auto-scrolling banner sized from the screen width,
 * three DiyHomeFragment pages and a bottom bar that can slide out of view and back. onCreate reads
 * the "data" bundle and builds the menu, then sets up views, indicator metrics and the banner in
 * that order. The item width and slide distance come from a global layout listener. initPager
 * passes both to every fragment and is not called from onCreate, so it reads 0 for both if it runs
 * before the first layout. notifyFragments needs initPager to have built the fragment list.
 */
package com.sylador.creditcard.activity.diy.home;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.billing.ImageGroupFragment;
import com.sylador.creditcard.model.MapResult;
import com.sylador.creditcard.response.HeaderBodyListResponse;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.ImageUtil;
import com.sylador.creditcard.util.PageControlView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiyHomeActivity extends SlidingFragmentActivity implements
		View.OnClickListener {
  
    private HeaderBodyListResponse response;
    private MapResult dataStore;
    private List<Map> bannerData;
    private ImageView backButton;
    private ImageView menuButton;
    public ViewPager viewPager;
    TextView tab1Text,tab2Text,tab3Text;
    ImageView indicatorImage;
    protected Fragment contentFragment;
    int itemWidth,slideDistance,thirdWidth,twoThirdsWidth,currentPage;
    private int indicatorWidth,bannerHeight;
    int indicatorOffset = 0;
    Resources resources;
    public Dialog loadingDialog,errorDialog;
    public SlidingMenu slidingMenu;
    AutoScrollViewPager bannerPager;
    LinearLayout contentLayout,bottomLayout;
    ArrayList<Fragment> fragments;
    int lastPosition = 0;
    public  DialogFactory dialogHelper;
    private PageControlView pageControl;
    View headerView;
    private boolean tabBarHidden = false;
    
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener(){

		@Override
		public void onGlobalLayout() {
			
			// Runs on every global layout pass, since the listener is never removed; a 1080 px
			// container gives itemWidth 360, and slideDistance is the full height of the bottom
			// bar.
			itemWidth = contentLayout.getWidth() / 3;
			slideDistance = bottomLayout.getHeight();
		}
		
	};
	
	public View.OnClickListener clickListener = new HomeDismissListener(this);
			
    /**
     * A fresh start builds ImageGroupFragment from dataStore, so loadData must run first; a
     * recreated activity fetches the fragment back under "mFrag".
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
		this.slidingMenu.setBehindOffset(ImageUtil.screenWidth/3);  
		this.slidingMenu.setFadeDegree(0.35F);
		this.slidingMenu.setBehindScrollScale(0.0F);
		this.slidingMenu.setMode(1);
		this.slidingMenu.setShadowDrawable(R.drawable.sliding_shadow);
		this.slidingMenu.setTouchModeAbove(2);
	}
    
	private void loadData() {
		Bundle bundle = getIntent().getBundleExtra("data");
		response = (HeaderBodyListResponse) bundle.get("resp");
		dataStore = (MapResult) bundle.get("bUtil");
		// The number of banner pages is taken from the header list.
		bannerData = response.getHeaderList();
	}

	private void initViews() {
		tab1Text = (TextView) findViewById(R.id.diy_tab1_text);
		tab2Text = (TextView) findViewById(R.id.diy_tab2_text);
		tab3Text = (TextView) findViewById(R.id.diy_tab3_text);
		backButton = ((ImageView) findViewById(R.id.diy_back));
		menuButton = ((ImageView) findViewById(R.id.diy_toggle_menu));
		pageControl = (PageControlView) findViewById(R.id.tab_pagecontol);
		headerView = findViewById(R.id.ll_diy_header);
		backButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		 
		bannerPager = (AutoScrollViewPager) findViewById(R.id.home_banner);
		contentLayout = (LinearLayout) findViewById(R.id.diy_tab_container);
		bottomLayout = (LinearLayout) findViewById(R.id.ll_diy_bottom);
		contentLayout.getViewTreeObserver()
		.addOnGlobalLayoutListener(layoutListener);
		
	}

	private void initIndicator() {
		indicatorImage = (ImageView) findViewById(R.id.iv_tab_indicator);
		ViewGroup.LayoutParams layoutParams = this.indicatorImage
				.getLayoutParams();
		indicatorWidth = layoutParams.width;
		int screenWidth = AppUtils.getDisplayMetrics(this).widthPixels;
		
		// Centres the indicator inside one third of the screen: with 1080 px and a 200 px
		// indicator, offset = (360 - 200) / 2 = 80, thirdWidth = 360 and twoThirdsWidth = 720.
		indicatorOffset = (int)((screenWidth /3.0 - indicatorWidth) /2.0);
		thirdWidth = (int)(screenWidth /3.0);
		twoThirdsWidth = thirdWidth * 2;
	}
    
	private void initBanner()
	  {
	    this.bannerHeight = AppUtils.getDisplayMetrics(this).heightPixels;
	    // Height keeps a 200:320 ratio to width; 1080 px wide gives 675 px.
	    this.bannerHeight = AppUtils.getDisplayMetrics(this).widthPixels * 200 / 320;
	    RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.bannerHeight);
	    this.bannerPager.setLayoutParams(bannerLayoutParams);
	    // These blank image views are only counted, to size the page control.
	    List bannerViews = new ArrayList();
	    for (int i = 0; i < this.bannerData.size(); i++)
	    {
	      ImageView imageView = new ImageView(this);
	      bannerViews.add(imageView);
	    }
	    this.pageControl.bindViewPager(this.bannerPager, bannerViews.size());
	    // Set before start, so the first tick waits 3000 ms.
	    this.bannerPager.setInterval(3000L);
	    bannerPager.start();
	  }
	
	public void showErrorDialog(String title, String message)
	  {
	    // loadingDialog is dismissed without a null check, so showLoading must have run first.
	    this.loadingDialog.dismiss();
	    this.errorDialog = this.dialogHelper.createConfirmDialog(2, true, title, message, this.clickListener);
	    this.errorDialog.show();
	  }
	
 
  
  public void toggleTabBar(int visibility)
  {
    // Only 0 and 8 act; any other value returns at default.
    switch (visibility)
    {
    default:
      return;
    case 0:
      // tabBarHidden turns repeat calls into no-ops, so a running slide is not restarted. Showing
      // makes headerView visible at once and moves the bar from -slideDistance back to its place
      // over 500 ms.
      if(tabBarHidden) {
    	  tabBarHidden = false;
          headerView.setVisibility(View.VISIBLE);
          TranslateAnimation animation =new TranslateAnimation(0, 0, -slideDistance, 0);
          animation.setDuration(500);
          animation.setAnimationListener(new SwitchInAnimListener(this));
          bottomLayout.startAnimation(animation);
      }
      return;
      
    case 8:
      // Hiding slides the bar up by slideDistance over 500 ms; what happens when the slide ends is
      // left to SwitchOutAnimListener.
      if(!tabBarHidden) {
    	  tabBarHidden = true;
          TranslateAnimation popOut = new TranslateAnimation(0,0,0,-slideDistance);
          popOut.setDuration(500);
          popOut.setAnimationListener(new SwitchOutAnimListener(this));
          bottomLayout.startAnimation(popOut);
          
      }
      return;
    }
  }
  
  public void notifyFragments(boolean flag) {
	  for(int i = 0; i < fragments.size(); i++) {
			// The page shown now is skipped; only the other pages get the flag.
			if(currentPage != i) {
				DiyHomeFragment fragment = (DiyHomeFragment)fragments.get(i);
				fragment.setHeaderVisible(flag);
			}
		}
  }
  
  public void initPager()
  {
	  fragments = new ArrayList<Fragment>();
	  viewPager = (ViewPager) findViewById(R.id.diy_home_viewpager);
		DiyHomeFragment fragment1,fragment2,fragment3;
	        // The first page gets id "2", the body list and a last argument of 1; the other two
	        // get "0" and "1", each with null and 0.
	        fragment1 = new DiyHomeFragment(
					this,
					"2",
					response.getBodyerList(),
					itemWidth,
					slideDistance, 1);
	         fragment2 = new DiyHomeFragment(
					this,
					"0",
					null,
					itemWidth,
					slideDistance,0);
	    	  fragment3 = new DiyHomeFragment(
						this,
						"1",
						null,
						itemWidth,
						slideDistance,0);
	        fragments.add(fragment1);
			fragments.add(fragment2);
			fragments.add(fragment3);
			viewPager.setAdapter(new DiyPagerAdapter(getSupportFragmentManager(),
					this.fragments));
	     viewPager.setCurrentItem(0);
	     // The listener is set after setCurrentItem(0), so it is not told about page 0, which is
	     // why currentPage is set by hand below.
	     viewPager.setOnPageChangeListener(
	      new TabPageChangeListener(this)
	    );
	  // A limit of 3 covers every page on either side, so none of the three fragments is destroyed
	  // when it is off screen.
	  viewPager.setOffscreenPageLimit(3);
      this.currentPage = 0;
  }
  
  public boolean isBannerShown()
  {
    // isShown is true only while the banner and all its ancestors are visible and attached to a
    // window.
    return this.bannerPager.isShown();
  }
  
  public void showLoading()
  {
    if ((this.loadingDialog == null) || (!this.loadingDialog.isShowing())) {
      this.loadingDialog = this.dialogHelper.createSimpleDialog(4, true, null);
      this.loadingDialog.show();
    }
  }
  
  

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.diy_back:
			finish();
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
		this.dialogHelper = new DialogFactory(this);
		loadData();
		initContent(savedInstanceState);
		setContentView(R.layout.activity_diy_main);
		resources = this.getResources();
		initViews();
		initIndicator();
		initBanner();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.diy_home, menu);
		return true;
	}

}
