/*
 * Shows web pages in a WebView, choosing among the urlAct, urlMer and urlWebCardHolder URLs from
 * the launching bundle by an index of 0, 1 or 2. A popup menu placed above the menu button
 * switches between these pages. Each entry is hidden when its URL is empty and refused when its
 * permission in the bundle's MapResult header is "N". Every page start shows a loading dialog,
 * which closes either at 100 percent progress or after a ten-second timeout posted on the shared
 * handler. Back closes the popup first, then walks web history, then leaves; the home button
 * returns to HomeAcitvity.
 */
package com.sylador.creditcard.activity.prom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.model.MapResult;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;

import java.util.Map;

public class PromActivity extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener {

	private View loadingView;

	private Button backButton;
	private Button homeButton;
	private Button menuButton;
	

	private WebView webView;
	private LinearLayout actLayout;
	private LinearLayout merLayout;
	private LinearLayout cardHolderLayout;
	private TextView actTextView;
	private TextView merTextView;
	private TextView cardHolderTextView;

	private PopupWindow popupWindow;
	private int popupHeight;
	private String actUrl;
	private String merUrl;
	private String cardHolderUrl;

	String currentUrl;
	Dialog loadingDialog;
	private DialogFactory dialogBuilder;
	public Map<String, String> permissions;
	private int type;

	public static void start(Context context, Bundle data) {
		Intent intent = new Intent(context, PromActivity.class);
		intent.putExtra("data", data);
		context.startActivity(intent);
	}

	/**
	 * getLocationOnScreen fills in the anchor's top-left corner in screen pixels, and subtracting
	 * the pre-measured popup height puts the popup's bottom edge at the anchor's top. For example,
	 * a button at y=1700 with popupHeight 300 shows the popup at y=1400.
	 */
	private void showPopup(View view) {
		// 获取需要在其上方显示的控件的位置信息
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// 在控件上方显示
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0],
				location[1] - popupHeight);
	}

	/**
	 * Must run after setContentView and before initWebView, which needs webView, type and the URL
	 * fields set here. The launching intent must carry a "data" bundle that holds a MapResult
	 * under "permission"; that MapResult's header becomes the permission map.
	 */
	private void initViews22() {
		actUrl = getIntent().getBundleExtra("data").getString("urlAct");
		merUrl = getIntent().getBundleExtra("data").getString("urlMer");
		cardHolderUrl = getIntent().getBundleExtra("data").getString(
				"urlWebCardHolder");
		type = getIntent().getBundleExtra("data").getInt("type", 0);
		MapResult mapResult = (MapResult) getIntent().getBundleExtra("data")
				.get("permission");
		permissions = mapResult.getHeader();
		webView = (WebView) findViewById(R.id.web_view);
		backButton = (Button) findViewById(R.id.back_button);
		loadingView = findViewById(R.id.loading_view);
		homeButton = (Button) findViewById(R.id.home_button);
		menuButton = (Button) findViewById(R.id.menu_button);
		
		DisplayMetrics DM = AppUtils.getDisplayMetrics(this);
		View popupView = LayoutInflater.from(this).inflate(R.layout.popup,
				null);
		actLayout = (LinearLayout) popupView.findViewById(R.id.act_ll);
		merLayout = (LinearLayout) popupView.findViewById(R.id.mer_ll);
		cardHolderLayout = (LinearLayout) popupView
				.findViewById(R.id.webcardholder_ll);
		if (actUrl == null || actUrl.equals(""))
			actLayout.setVisibility(View.GONE);
		if (merUrl == null || merUrl.equals(""))
			merLayout.setVisibility(View.GONE);
		if (cardHolderUrl == null || cardHolderUrl.equals(""))
			cardHolderLayout.setVisibility(View.GONE);
		// UNSPECIFIED specs let the popup content report its natural height before the window is
		// ever shown. Rows already set to GONE do not add to that height.
		int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
		popupView.measure(w, h);
		popupHeight = popupView.getMeasuredHeight();
		// Width is three sevenths of the screen, with the integer division done first: for 1080
		// pixels, 1080 / 7 = 154, and 154 * 3 = 462.
		popupWindow = new PopupWindow(popupView, DM.widthPixels / 7 * 3,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		 actTextView = (TextView) popupView.findViewById(R.id.act_text_view);
		 merTextView = (TextView) popupView.findViewById(R.id.mer_text_view);
		 cardHolderTextView = (TextView) popupView
				.findViewById(R.id.webcardholder_text_view);

		// Any touch on the page closes an open popup; see onTouch.
		webView.setOnTouchListener(this);
		backButton.setOnClickListener(this);
		actTextView.setOnClickListener(this);
		merTextView.setOnClickListener(this);
		cardHolderTextView.setOnClickListener(this);
		
		homeButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);


	}

	/**
	 * Main-thread handler that onPageStarted and timeoutTask share for the loading timeout.
	 */
	Handler handler = new Handler();

	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	private void initWebView() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setAppCacheEnabled(true);
		settings.setDatabaseEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			settings.setDisplayZoomControls(false);
		}
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				MessageUtil.logTagged("url", "Start:" + url);
				// Tracks the page that is actually loading, including links followed inside the
				// page; onBackPressed relies on this value.
				currentUrl = url;
				showLoading();
				// Any timeout still pending from an earlier page is removed first, so each page
				// start gets a full 10 * 1000 ms = 10 s.
				handler.removeCallbacks(timeoutTask);
				handler.postDelayed(timeoutTask, 10 * 1000);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				MessageUtil.logTagged("url", "Over:" + url);
				// Loads each link inside this same WebView and returns true, so no other app is
				// asked to open it.
				view.loadUrl(url);// 载入网页
				return true;
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler sslHandler,
					SslError error) {
				// On any SSL certificate error the load is cancelled rather than continued.
				sslHandler.cancel();
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int prog) {
				super.onProgressChanged(view, prog);
				// Only full progress closes the dialog here; a page that never reaches 100 is left
				// to timeoutTask.
				if (prog == 100) {
					MessageUtil.logTagged("ff", "我是加载完毕消失的");
					loadingDialog.dismiss();
				}
			}
		});
		// The first page is picked by the bundle's type value, which defaults to 0.
		loadUrlByType(type);
	}

	/**
	 * A new dialog is built only when none is showing, so several page starts during one load
	 * still share a single dialog.
	 */
	final void showLoading() {
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogBuilder.createSimpleDialog(
					4, true, null);
			loadingDialog.show();
		}
	}

	/**
	 * Runs ten seconds after the most recent page start unless it is removed first, and closes the
	 * dialog even if the page is still loading.
	 */
	Runnable timeoutTask = new Runnable() {

		@Override
		public void run() {
			loadingDialog.dismiss();
			MessageUtil.logTagged("ff", "我是到时间消失的");
			handler.removeCallbacks(timeoutTask);
		}
	};

	/**
	 * Returns true only for a non-empty URL other than actUrl and merUrl; for example, a link
	 * followed from the actUrl page returns true, while actUrl itself returns false. cardHolderUrl
	 * is not compared, so it counts as new.
	 */
	private boolean isNewUrl(String url) {
		if (url != null && !"".equals(url) && !url.equals(actUrl)
				&& !url.equals(merUrl))
			return true;
		return false;
	}

	/**
	 * Index 0, 1 and 2 select actUrl, merUrl and cardHolderUrl. A null or empty URL, or any other
	 * index, leaves the current page unchanged. currentUrl is set before loading, so back handling
	 * sees the new page even before onPageStarted runs.
	 */
	public void loadUrlByType(int type) {
		switch (type) {
		case 0:
			if (actUrl != null && !"".equals(actUrl)) {
				currentUrl = actUrl;
				webView.loadUrl(actUrl);
			}
			break;
		case 1:
			if (merUrl != null && !"".equals(merUrl)) {
				currentUrl = merUrl;
				webView.loadUrl(merUrl);
			}
			break;
		case 2:
			if (cardHolderUrl != null && !"".equals(cardHolderUrl)) {
				currentUrl = cardHolderUrl;
				webView.loadUrl(cardHolderUrl);
			}
			break;

		default:
			break;
		}
	}
	/**
	 * Starts HomeAcitvity, clearing the activities above it, and finishes this one; the home
	 * button calls it.
	 */
	public void initViews() {
		Intent intent = new Intent(this, HomeAcitvity.class);

		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		super.finish();
	}
	@Override
	public void onBackPressed() {
		// Back with an open popup only closes it. Otherwise, while currentUrl is a page other than
		// actUrl or merUrl and the WebView has a page to go back to, it goes back there; otherwise
		// it leaves the activity.
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
			return;
		}
		// goBack triggers onPageStarted, which updates currentUrl, so repeated presses walk back
		// through history until an actUrl or merUrl page is reached or no history remains.
		if (isNewUrl(currentUrl) && webView.canGoBack())
			webView.goBack();
		else if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			super.onBackPressed();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			onBackPressed();
			break;
		case R.id.home_button:
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			initViews();
			break;
		case R.id.menu_button:
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				showPopup(v);
			}
			break;
		case R.id.act_text_view:
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			// An entry is refused only when the permission lookup returns exactly "N"; any other
			// result loads that page.
			if ("N".equals(AppUtils.getStringOrDefault(permissions,
					"IPROM_ACTIVITY"))) {
				MessageUtil.showToast(this, "该功能暂未开放");
			} else
				loadUrlByType(0);
			break;
		case R.id.mer_text_view:
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			if ("N".equals(AppUtils.getStringOrDefault(permissions,
					"IPROM_MERCHANT"))) {
				MessageUtil.showToast(this, "该功能暂未开放");
			} else
				loadUrlByType(1);
			break;
		case R.id.webcardholder_text_view:
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			if ("N".equals(AppUtils.getStringOrDefault(permissions,
					"wv_card_holder"))) {
				MessageUtil.showToast(this, "该功能暂未开放");
			} else
				loadUrlByType(2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prom);
		dialogBuilder = new DialogFactory(this);
		// initViews22 must come first, because initWebView uses the views and URLs it sets.
		initViews22();
		initWebView();
	}

	@Override
	protected void onDestroy() {
		// Removes any pending timeout so it cannot run after the activity is gone.
		handler.removeCallbacks(timeoutTask);
		super.onDestroy();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// Returns the activity's own onTouchEvent result; when that result is false, the WebView
		// still handles the touch as usual.
		return super.onTouchEvent(event);
	}

}
