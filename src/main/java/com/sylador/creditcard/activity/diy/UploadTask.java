/*
 * Uploads the image file at a fixed path in 10 KB chunks through PhotoUploader on a background
 * thread, and shows progress in the activity's progress dialog. AsyncTask calls onPreExecute,
 * doInBackground, onProgressUpdate and onPostExecute, and these pass on to the typed helpers. When
 * the final result is "oksignatureend", the image details are written into the shared form map and
 * Three_Element_Activity is opened with flag "0".
 */
package com.sylador.creditcard.activity.diy;

import android.content.Intent;
import android.os.AsyncTask;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.PhotoUploader;
import com.sylador.creditcard.view.TasksCompletedView;

import java.io.File;
import java.io.RandomAccessFile;

class UploadTask extends AsyncTask {
  final ImageInfoMySelectActivity activity;

  UploadTask(ImageInfoMySelectActivity activity) {
    this.activity = activity;
  }

  protected String uploadFile(String[] params) {
    String result = "";
    try {
      RandomAccessFile file = new RandomAccessFile(new File("/sdcard/cebImage.jpg"),
          "r");
      MessageUtil.logTagged("uu", "流大小：" + file.length());
      MessageUtil.logTagged("ff", file.toString());
      // Number of 10 KB chunks to upload
      if (file.length() % 10240L == 0L)
        this.activity.imageType = ((int) (file.length() / 10240L));
      else
        this.activity.imageType = ((int) (file.length() / 10240L + 1L));
      file.close();
      // imageType holds the chunk count: a 25000-byte file gives 2 full 10240-byte chunks plus a
      // remainder, so 3. The uploader gets that count together with the activity's sampleSize and
      // orientation.
      PhotoUploader pu = new PhotoUploader(this.activity, this.activity.imageType,
          this.activity.sampleSize, this.activity.orientation, new File(
              "/sdcard/cebImage.jpg"));
      // Each pass uploads one chunk, and the loop ends once upload returns "oksignatureend" or
      // stops early on "timeout", "error" or "error pid". Progress is i / imageType * 100, so pass
      // 2 of 3 reports 66.
      for (int i = this.activity.sampleSize; result.equals("oksignatureend") == false; i++) {
        result = pu.upload();
        if ((result.equals("timeout")) || (result.equals("error")))
          break;
        if (result.equals("error pid"))
          break;
        int progress = (int) ((float) i / this.activity.imageType * 100.0F);
        MessageUtil.logTagged("uu", "" + progress);
        publishProgress(new Integer[] { Integer.valueOf(progress) });
        if ((i > this.activity.imageType) && (result.equals("oksignatureend")))
          break;
      }
    } catch (Exception e) {
      // After an exception the method returns the last upload result, which is "" if no chunk was
      // sent.
      this.activity.showConfirmDialog("提示", "图片上传失败");
    }
    return result;
  }

  /**
   * Failure strings show an error dialog, and "oksignatureend" stores isown "yes", the orientation
   * as IMGFILENAME and IMGFEEFLAG "0" for Three_Element_Activity to read. Any other result,
   * including "", does neither.
   */
  protected void handleUploadResult(String result) {
    super.onPostExecute(result);
    this.activity.progressDialog.dismiss();
    if ((result.equals("timeout")) || (result.equals("error"))
        || (result.equals("error pid"))) this.activity.showConfirmDialog("提示", "上传失败");
    if (result.equals("oksignatureend"))
    {
      Intent intent = new Intent(this.activity, Three_Element_Activity.class);
      OptionCodeTable.formData.put("isown", "yes");
      OptionCodeTable.formData.put("IMGFILENAME", this.activity.orientation);
      OptionCodeTable.formData.put("IMGFEEFLAG", "0");
      intent.putExtra("flag", "0");
      this.activity.startActivity(intent);
    }
  }

  protected void updateProgress(Integer[] progress) {
    MessageUtil.logTagged("ff", "" + progress[0]);
    this.activity.uploadProgressView.setProgress(progress[0].intValue());
  }

  @Override
  protected Object doInBackground(Object[] params) {
    return uploadFile((String[])params);
  }

  @Override
  protected void onPostExecute(Object result) {
    handleUploadResult((String)result);
  }

  /**
   * The content view is set after show(), and the progress view is then found inside the dialog
   * and reset to zero before any chunk is sent.
   */
  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    this.activity.progressDialog.show();
    this.activity.progressDialog.setContentView(R.layout.load_dialog);
    this.activity.uploadProgressView = ((TasksCompletedView)this.activity.progressDialog.findViewById(R.id.tasks_view));
    this.activity.uploadProgressView.setProgress(0);
  }

  @Override
  protected void onProgressUpdate(Object[] progress) {
    updateProgress((Integer[])progress);
  }
}
