/*
 * Holds the ImageView of one cell in an ImageGridAdapter grid.
 */
package com.sylador.creditcard.adapter;

import android.widget.ImageView;

class ImageHolder {
	final ImageGridAdapter outer;
	ImageView imageView;
	
	ImageHolder(ImageGridAdapter adapter){
		this.outer = adapter;
	}
}
