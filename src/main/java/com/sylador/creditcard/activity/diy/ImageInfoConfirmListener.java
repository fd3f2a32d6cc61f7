/*
 * Confirms a chosen gallery image by copying its IMGFILENAME and IMGFEEFLAG into the shared form.
 * It also sets "isown" to "no", so CleanImageFilesTask later skips deleting local photos, then
 * opens Three_Element_Activity with flag "1".
 */
package com.sylador.creditcard.activity.diy;

import android.content.Intent;
import android.view.View;

class ImageInfoConfirmListener implements View.OnClickListener {
    final ImageInfoActivity activity;

    ImageInfoConfirmListener(ImageInfoActivity imageInfoActivity) {
        this.activity = imageInfoActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, Three_Element_Activity.class);
        intent.putExtra("flag", "1");
        OptionCodeTable.formData.put("IMGFILENAME", this.activity.imageData.get("IMGFILENAME"));
        OptionCodeTable.formData.put("IMGFEEFLAG", this.activity.imageData.get("IMGFEEFLAG"));
        OptionCodeTable.formData.put("isown", "no");
        this.activity.waitDialog.dismiss();
        this.activity.startActivity(intent);
    }
}
