/*
 * Click handler for channel tags. It reads the ChannelTag stored as the clicked view's tag and
 * passes its id, as a string, and its name to the shared static clickDispatch.
 */
package com.sylador.creditcard.activity.welcome;

import android.view.View;

import com.sylador.creditcard.util.ChannelTag;
import com.sylador.creditcard.util.SingleClickListener;

class HomeTagClickListener extends SingleClickListener {

	final HomeAcitvity activity;
	
	HomeTagClickListener(HomeAcitvity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSingleClick(View view) {
		HomeAcitvity.clickDispatch.dispatchAction(String.valueOf(((ChannelTag) view.getTag()).getId()), ((ChannelTag) view.getTag()).getName());
	}

}
