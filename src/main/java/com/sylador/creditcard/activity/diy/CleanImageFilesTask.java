/*
 * Deletes three local card-image files from external storage, but only when the form's "isown" is
 * "yes"; ImageInfoConfirmListener sets it to "no" when a gallery image is chosen.
 */
package com.sylador.creditcard.activity.diy;

import com.sylador.creditcard.util.ImageFileUtil;

class CleanImageFilesTask implements Runnable {
    final DIYSucceedActivity activity;

    CleanImageFilesTask(DIYSucceedActivity dIYSucceedActivity) {
        this.activity = dIYSucceedActivity;
    }

    @Override
    public void run() {
        if (OptionCodeTable.lookupFormValue("isown").equals("yes")) {
            ImageFileUtil.deleteFile("/sdcard/cebImage.jpg");
            ImageFileUtil.deleteFile("/sdcard/cebImg0.jpg");
            ImageFileUtil.deleteFile("/sdcard/cebImg1.jpg");
        }
    }
}
