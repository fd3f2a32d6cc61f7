/*
 * Shows a web page, taken from the "webUrl" extra, in a WebView with JavaScript, zoom and storage
 * turned on. Three helpers share the loading feedback: the view client shows the loading dialog on
 * each page start and posts timeoutTask on handler; the chrome client closes the dialog at full
 * progress; the timeout task closes it after the delay. Back first walks the WebView's own history
 * and leaves the activity only when no history is left.
 */
package com.sylador.creditcard.activity.runcard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;

/**
 * 申请新卡页面
 */
public class RunCardWebViewActivity extends BaseActivity {

    private WebView webView;
    private String requestUrl;
    /**
     * Created along with the activity on the main thread, so timeoutTask runs there and can touch
     * the dialog. onDestroy removes the task so it cannot fire after the activity is gone.
     */
    Handler handler = new Handler();
    // 加载超时后关闭loading
    Runnable timeoutTask = new RunCardWebTimeoutTask(this);
    /**
     * The view client sets this to the URL of the page that most recently began loading.
     */
    String currentUrl;

    Dialog loadingDialog;
    private DialogFactory dialogHelper;

    //-----------------------------------------------------------------------------------------

    private void initViews() {
        showLeftIcon(12);
        showActionButton(21);
        showStatusMessage(31, "新卡申请");

        requestUrl = getIntent().getStringExtra("webUrl");
        webView = (WebView) findViewById(R.id.web_view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //是否启用javascript
        webSettings.setLoadsImagesAutomatically(true);  // 是否自动加载图片
        webSettings.setUseWideViewPort(true);  // 设置WebView使用viewport
        webSettings.setLoadWithOverviewMode(true); // viewport适配屏幕
        webSettings.setSupportZoom(true);      // 是否支持缩放。
        webSettings.setBuiltInZoomControls(true); // 启用内置缩放
        webSettings.setAppCacheEnabled(true); // 启用html5的缓存机制
        webSettings.setDatabaseEnabled(true); // localStorage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // API version >= 11  
            // setDisplayZoomControls exists only from API 11. Hiding the buttons keeps the pinch
            // zoom enabled by setBuiltInZoomControls but shows no on-screen controls.
            webSettings.setDisplayZoomControls(false); // 隐藏缩放按钮
        }

        webView.setWebViewClient(new RunCardWebViewClient(this));
        webView.setWebChromeClient(new RunCardWebChromeClient(this));

        webView.loadUrl(requestUrl);
        MessageUtil.logTagged("pp", "------webUrl----"+requestUrl);
        MessageUtil.logTagged("pp", "------curUrl----"+currentUrl);
    }
    
    final void showLoading() {
 		// A dialog is built only when none exists or the last one is hidden, so page starts that
 		// arrive one after another do not stack dialogs.
 		if (loadingDialog == null || !loadingDialog.isShowing()) {
 			loadingDialog = dialogHelper.createSimpleDialog(4, true, null);
 			loadingDialog.show();
 		}
 	}

    @Override
    public void onLeftIconClick() {
        onBackPressed();
    }

    @Override
    public void onActionClick() {
        Intent intent = new Intent(this, HomeAcitvity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (!webView.canGoBack()) {
            super.onBackPressed();
        } else {
            webView.goBack();
        }
    }

    //----------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateContent(R.layout.activity_run_card_web_view);
        // dialogHelper has to exist before initWebView starts the load, because the page-start
        // callback calls showLoading, which uses it.
        dialogHelper = new DialogFactory(this);
        initViews();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }


}
