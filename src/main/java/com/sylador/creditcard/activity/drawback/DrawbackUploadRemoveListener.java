/*
 * Removes one chosen photo. The tapped view carries two tags: the container to drop from
 * imageLayout, and the Integer key of its path in imagePaths.
 */
package com.sylador.creditcard.activity.drawback;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.MessageUtil;

class DrawbackUploadRemoveListener implements View.OnClickListener {
	final DrawbackUploadActivity activity;

	DrawbackUploadRemoveListener(DrawbackUploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MessageUtil.logTagged("ff", "................"+v.getTag());
		activity.imageLayout.removeView((View) v.getTag(R.id.cache_drawback_upload_container));
		// imagePaths is keyed by Integer, as the submit listener's keySet loop shows, so this
		// removes the entry by key.
		activity.imagePaths.remove((Integer) v.getTag(R.id.cache_drawback_upload_index));//根据位置从hashmap中移除图片路径
	}
}
