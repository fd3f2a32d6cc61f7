/*
 * Handles taps on child rows of ImageGroupFragment's expandable list, finding the tapped image map
 * through the group's "headerId" in the fragment's children map. A child whose IMGCLASS is "all"
 * makes the host DiyGalleryActivity select the page given by the group's "pos" and refresh. Any
 * other child submits the header id with its IMGCLASS. The fragment's context must be a
 * DiyGalleryActivity.
 */
package com.sylador.creditcard.billing;

import android.view.View;
import android.widget.ExpandableListView;

import com.sylador.creditcard.activity.diy.home.DiyGalleryActivity;

import java.util.List;
import java.util.Map;

class ImageGroupClickListener implements ExpandableListView.OnChildClickListener {

	final ImageGroupFragment fragment;
	
	ImageGroupClickListener(ImageGroupFragment imageGroupFragment) {
		fragment = imageGroupFragment;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		String header = fragment.headers.get(groupPosition).get("headerId");

		List<Map> imgList = fragment.children.get(header);

		Map selectedImage = imgList.get(childPosition);

		if ("all".equals(selectedImage.get("IMGCLASS"))) {
			((DiyGalleryActivity) fragment.context).selectPage(fragment.headers.get(groupPosition).get(
					"pos"));
			((DiyGalleryActivity) fragment.context).refreshPage();

		} else {
			String imgClass = (String) selectedImage.get("IMGCLASS");
			((DiyGalleryActivity) fragment.context).submit(header, imgClass);
		}
		// Returning true marks the click as handled.
		return true;
	}

}
