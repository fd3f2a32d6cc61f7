/*
 * A clickable text span whose tap opens the ad web page through AdInfoActivity, the same action as
 * the third ad info button.
 */
package com.sylador.creditcard.activity.welcome;

import android.text.style.ClickableSpan;
import android.view.View;

class AdInfoLinkSpan extends ClickableSpan {
	final AdInfoActivity activity;

	AdInfoLinkSpan(AdInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View widget) {
		this.activity.openAdWebPage();
	}
}
