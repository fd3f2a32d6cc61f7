/*
 * Handles the two buttons of the gallery activity's popup. After closing the popup, it either
 * opens the system image picker or starts the camera. Both go through startActivityForResult, with
 * request code 1000 for a picked image and 1001 for a camera shot.
 */
package com.sylador.creditcard.activity.diy.home;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.sylador.creditcard.R;

import java.io.File;

/**
 * 动态创建的PopuWindow里面按钮点击事件监听器
 * 包括 “从相册中选择” 以及 “拍照” 两个按钮
 *
 */
class PickImageClickListener implements View.OnClickListener {

	final DiyGalleryActivity activity;

    PickImageClickListener(DiyGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup closes for any clicked view, including ids that reach the default branch.
        activity.popupWindow.dismiss();
        switch (v.getId()) {
            case R.id.nonconforming_file_button:
                Intent choiceIntent = new Intent(Intent.ACTION_PICK, null);
                choiceIntent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                Toast.makeText(activity.getApplicationContext(), "从相册选择",
                        Toast.LENGTH_SHORT).show();
                activity.startActivityForResult(choiceIntent, 1000);
                break;
            case R.id.conforming_file_button:
                Toast.makeText(activity.getApplicationContext(), "拍照",
                        Toast.LENGTH_SHORT).show();
                Intent takePointIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT, the camera writes its full image to this file rather than
                // returning a thumbnail, so cameraImagePath must be set before the click.
                takePointIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(activity.cameraImagePath)));
                activity.startActivityForResult(takePointIntent, 1001);
                break;
            default:
                break;
        }
    }
}
