package com.sylador.creditcard.activity.qrcode;

import android.graphics.Bitmap;
import android.os.Environment;

import com.sylador.creditcard.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a PNG in the shared Pictures folder, named after the title and the time,
 * and remembers where it went in savedPath.
 */
public class PictureSaveUtil {

	/** Absolute path of the file written by the last successful saveBitmap. */
	public static String savedPath;

	public static boolean saveBitmap(Bitmap bitmap, String title) {
		if (!AppUtils.isExternalStorageMounted()) {
			return false;
		}
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		if (!dir.exists() && !dir.mkdirs()) {
			return false;
		}
		File file = new File(dir, title + "_" + System.currentTimeMillis() + ".png");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
				return false;
			}
			out.flush();
			savedPath = file.getAbsolutePath();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					// already written or failed above
				}
			}
		}
	}
}
