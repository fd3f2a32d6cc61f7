/*
 * Keeps a cell's image view in the cell's tag, so recycled rows skip the lookup.
 */
package com.sylador.creditcard.activity.diy.home;

import android.widget.ImageView;

class ImageViewHolder {
    
	public ImageView imageView;
	final DiyImageAdapter adapter;
    
    ImageViewHolder(DiyImageAdapter adapter) {
        this.adapter = adapter;
    }
}
