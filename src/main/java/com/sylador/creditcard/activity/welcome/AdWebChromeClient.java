/*
 * Watches page load progress for the ad web screen and closes its progress dialog once progress
 * reaches 100. If dismissing throws, for example because the dialog field is null, the header text
 * is made visible instead.
 */
package com.sylador.creditcard.activity.welcome;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AdWebChromeClient extends WebChromeClient {
    
    final AdInfo_WebActivity activity;
    
    AdWebChromeClient(AdInfo_WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                    try {
                    	activity.progressDialog.dismiss();
                    } catch (Exception e) {
                            activity.headerText.setVisibility(View.VISIBLE);
                    }
            }
    }
}
