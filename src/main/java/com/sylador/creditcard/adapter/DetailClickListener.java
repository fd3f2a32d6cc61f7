/*
 * On click, reads "GLOBAL_ID" from the ImageGridAdapter item at the stored position and passes it
 * to the adapter's loadImages.
 */
package com.sylador.creditcard.adapter;

import android.view.View;

import java.util.Map;

class DetailClickListener implements View.OnClickListener {
	final ImageGridAdapter outer;
	private final int position;

	DetailClickListener(ImageGridAdapter adapter, int position) {
		this.outer = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Map item = (Map) outer.items.get(position);
		String globalId = item.get("GLOBAL_ID").toString();
		outer.loadImages(globalId);
	}
}
