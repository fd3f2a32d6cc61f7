/*
 * Handles taps on a child row of the home menu: it reads the tapped group's channel id, finds that
 * child's entry in the activity's child menu map, passes the entry's name and validity flag to the
 * shared click dispatcher, then tells the activity a channel was picked.
 */
package com.sylador.creditcard.billing;

import android.view.View;
import android.widget.ExpandableListView;

import com.sylador.creditcard.activity.welcome.HomeAcitvity;

import java.util.Map;

class HomeChildClickListener implements ExpandableListView.OnChildClickListener {
    final HomeListFragment fragment;

    HomeChildClickListener(HomeListFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onChildClick(ExpandableListView ExpandableListView, View view, int groupPosition, int childPosition, long id) {
        String channelPath = (String) fragment.activity.parentMenus.get(groupPosition).get("channelId");
        Map<String, String> map = fragment.activity.childMenus.get(channelPath).get(childPosition);

        HomeAcitvity.clickDispatch.dispatchAction(map.get("channelName"),map.get("valid"));
        fragment.activity.onChannelSelected();
        // Returning true marks the click as handled by this listener.
        return true;
    }
}
