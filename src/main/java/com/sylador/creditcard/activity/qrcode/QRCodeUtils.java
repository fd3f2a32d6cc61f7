/*
 * Turns a string into a black-and-white QR code bitmap with ZXing. encodeQRCode asks
 * MultiFormatWriter for a 300 by 300 matrix using UTF-8 text, copies each module into an ARGB
 * pixel array row by row, and wraps the array in a new Bitmap.
 */
package com.sylador.creditcard.activity.qrcode;

import android.graphics.Bitmap;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class QRCodeUtils {

	int blackColor = 0xff000000;// 黑色
	int whiteColor = 0xffffffff;
	// 设置板点点阵
	int[] pixelBuffer = new int[4 * 400];

	private final String mimeType = "image/*";
	private final int mode = 0;

	/**
	 * Built once when the class loads, under the external storage root.
	 */
	static String picturePath = Environment.getExternalStorageDirectory() + "/" + "zxingdemo" + "/pic/";

	/**
	 * Fixed at class load, so every read in one process gets the same name.
	 */
	static String fileName = System.currentTimeMillis() + ".png";

	/**
	 * 
	 * @param str
	 *            字符串内容
	 * @return Bitmap对象
	 * @throws WriterException
	 */
	public static Bitmap encodeQRCode(String str) throws WriterException {
		int QR_WIDTH = 300;
		int QR_HEIGHT = 300;
		MultiFormatWriter writer = new MultiFormatWriter();

		// UTF-8 keeps Chinese text readable; without it the text is written as ISO-8859-1.
		Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");

		// 生成二维矩阵,编码时指定大小
		BitMatrix matrix = writer.encode(str, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
		// The size is read back from the matrix rather than assumed to be the requested 300.
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		// 二维矩阵转为一维像素数组，也就是一直横着排了
		int[] pixels = new int[width * height];

		// Row-major fill: module (x, y) goes to index y * width + x, so at width 300 the module
		// (5, 2) lands at 605. Set modules become opaque black and all others opaque white.
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					pixels[y * width + x] = 0xff000000;
				} else {
					pixels[y * width + x] = 0xffffffff;
				}
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// The stride equals the width because rows are packed with no padding.
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

		return bitmap;
	}
}
