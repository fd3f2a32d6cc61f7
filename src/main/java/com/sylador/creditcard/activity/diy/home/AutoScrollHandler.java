/*
 * Drives the banner's timed paging by chaining ticks through the pager.
 */
package com.sylador.creditcard.activity.diy.home;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
	
	AutoScrollHandler(AutoScrollViewPager pager){
		super();
		this.pager=pager;
	}
	final AutoScrollViewPager pager ;
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only code 0 acts: it advances the pager, then asks it to schedule another tick at its
		// own interval.
		switch (msg.what) {
		case 0:
			pager.scrollToNext();
			pager.scheduleNext(pager.interval);
			break;
		default:
			break;
		}
	}

};
