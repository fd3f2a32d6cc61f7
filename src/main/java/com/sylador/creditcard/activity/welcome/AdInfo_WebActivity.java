/*
 * Displays the page given in the "url" extra in a WebView with JavaScript, zoom, wide-viewport and
 * storage settings turned on, routing page events to AdWebViewClient and AdWebChromeClient. Both
 * the on-screen back button and the system back key walk the WebView history before finishing. The
 * home button returns to HomeAcitvity. A Handler and a WebTimeoutTask runnable are kept as fields,
 * and any pending post of that task is cleared in onDestroy.
 */
package com.sylador.creditcard.activity.welcome;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;

public class AdInfo_WebActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backIcon;
    private ImageView homeIcon;
    private Button backButton;
    private Button homeButton;
    private WebView webView;
    private TextView titleText;
    TextView headerText;
    private String url;
    Dialog progressDialog;
    private DialogFactory dialogFactory;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * there.
     */
    Handler handler = new Handler();
    /**
     * Removed from handler in onDestroy, so a pending run cannot fire after the activity is gone.
     */
    Runnable hideProgressTask = new WebTimeoutTask(this);
    /**
     * Read here only for logging in onBackPressed.
     */
    String currentUrl;

    private void initViews() {
        this.titleText = (TextView) findViewById(R.id.header_right_title);
        this.headerText = (TextView) findViewById(R.id.header_title_textview);
        this.backIcon = (ImageView) findViewById(R.id.header_left_icon);
        this.homeIcon = (ImageView) findViewById(R.id.header_right_icon);
        this.backButton = (Button) findViewById(R.id.webview_back_btn);
        this.homeButton = (Button) findViewById(R.id.webview_home_btn);
        this.backButton.setOnClickListener(this);
        this.homeButton.setOnClickListener(this);
    }

    private void readUrlFromIntent() {
        // getExtras() must be non-null and hold a "url" entry, or this throws.
        this.url = getIntent().getExtras().getString("url");
        // Looks up webView, so this method must run before configureWebView.
        this.webView = (WebView) findViewById(R.id.webview_webview);
    }

    private void configureWebView() {
        WebSettings settings = this.webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        // Wide viewport plus overview mode scale the page to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        // setDisplayZoomControls exists from API 11 onward, so older devices keep the default
        // on-screen zoom buttons.
        if (Build.VERSION.SDK_INT >= 11) {
            settings.setDisplayZoomControls(false);
        }
        this.webView.setWebViewClient(new AdWebViewClient(this));
        this.webView.setWebChromeClient(new AdWebChromeClient(this));
        // Settings and clients are set before loadUrl, so the first load already uses them.
        this.webView.loadUrl(this.url);
    }

    /**
     * Reuses a dialog that is already showing instead of stacking another one.
     */
    final void showProgressDialog() {
        if (this.progressDialog == null || !this.progressDialog.isShowing()) {
            this.progressDialog = this.dialogFactory.createSimpleDialog(4, true, null);
            this.progressDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        MessageUtil.logTagged("ff", "curUrl--->" + this.currentUrl);
        MessageUtil.logTagged("ff", "web_url--->" + this.url);
        // Steps back through the pages visited in the WebView first, and finishes only when no
        // history is left.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.webview_back_btn:
                // The on-screen back button behaves exactly like the system back key.
                onBackPressed();
                return;
            case R.id.webview_home_btn:
                Intent HomeIntent = new Intent(this, HomeAcitvity.class);
                HomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(HomeIntent);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        // dialogFactory is created first so that showProgressDialog works once loading starts in
        // configureWebView.
        this.dialogFactory = new DialogFactory(this);
        initViews();
        readUrlFromIntent();
        configureWebView();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending hideProgressTask post before teardown.
        this.handler.removeCallbacks(this.hideProgressTask);
        super.onDestroy();
    }
}
