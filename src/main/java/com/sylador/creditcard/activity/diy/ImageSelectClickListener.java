/*
 * When SingleClickListener dispatches onSingleClick, this starts an UploadTask for
 * ImageInfoMySelectActivity with a single empty-string argument.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class ImageSelectClickListener extends SingleClickListener {
    final ImageInfoMySelectActivity activity;

    ImageSelectClickListener(ImageInfoMySelectActivity imageInfoMySelectActivity) {
        this.activity = imageInfoMySelectActivity;
    }

    @Override
    public void onSingleClick(View view) {
        new UploadTask(this.activity).execute(new String[]{""});
    }
}
