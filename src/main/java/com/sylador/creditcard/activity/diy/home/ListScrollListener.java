/*
 * Tracks the first visible row of the fragment's list with some slack. Scroll state changes are
 * ignored.
 */
package com.sylador.creditcard.activity.diy.home;

import com.huewu.pla.lib.internal.PLA_AbsListView;

class ListScrollListener implements PLA_AbsListView.OnScrollListener {
	final DiyHomeFragment fragment;

    ListScrollListener(DiyHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(PLA_AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Updates only after moving more than one row down or more than two rows up. For example,
        // from 5, reaching 7 or 2 updates the value, while 6, 4 or 3 do not.
        if (firstVisibleItem - fragment.lastFirstVisible > 1) {
            fragment.lastFirstVisible = fragment.listView
                    .getFirstVisiblePosition();

        } else if (firstVisibleItem - fragment.lastFirstVisible < -2) {
            fragment.lastFirstVisible = fragment.listView
                    .getFirstVisiblePosition();
        }
    }
}
