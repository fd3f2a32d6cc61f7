/*
 * Static helpers for image files: decoding a file at reduced size, saving a bitmap as a JPEG,
 * reading a bitmap from a path, and deleting a file.
 */
package com.sylador.creditcard.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class ImageFileUtil {
	public static String basePath = "";
	
	public static Bitmap decodeScaledBitmap(String pathName)
	{
		BitmapFactory.Options mOptions = new BitmapFactory.Options();
		// The first pass only reads the image size into outWidth and outHeight; no pixels are
		// decoded.
		mOptions.inJustDecodeBounds = true;
		Bitmap mBitmap = BitmapFactory.decodeFile(pathName, mOptions);
		
		mOptions.inJustDecodeBounds = false;
		
		int widthR=mOptions.outWidth;
		int heightR=mOptions.outHeight;
		
		int scale=1;
		
		// Landscape images over 480 px wide and portrait or square images over 800 px tall are
		// divided by 800. For 1600 x 1200 the scale is 2, while 600 x 400 gives 0.
		if(widthR > heightR && widthR > 480f){
			scale=(int) (widthR/800f);
		}else if(widthR <= heightR && heightR > 800f){
			scale=(int)(heightR/800f);
		}
		// A zero scale, as in the 600 x 400 case, is raised to 1 so the second pass decodes at
		// full size.
		if (scale <= 0) {
			Log.d("ff", "-----------------------------------------------------------------");
			scale = 1;
		}
		mOptions.inSampleSize = scale;
		
		mBitmap = BitmapFactory.decodeFile(pathName, mOptions);
		
		return mBitmap;
	}
	/**
	 * 保存图片为jpg文件
	 ***/
	public static boolean saveBitmap(String name,Bitmap bm){
		try
		{
			// The file is named with the given name plus .jpg directly under /sdcard;
			// createNewFile leaves an existing file in place, and the stream then overwrites it.
			File f = new File("/sdcard/" + name + ".jpg");
			f.createNewFile();
			FileOutputStream fOut = new FileOutputStream(f);
			// 100 is the highest JPEG quality setting.
			bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.flush();
			fOut.close();
			return true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * 读取图片文件
	 ***/
	public static Bitmap readBitmap(String path){
		File file = new File(path);
		FileInputStream fisl = null;
		try {
			fisl = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		BitmapFactory.Options mOptions = new BitmapFactory.Options();
		// Decodes at 4 bytes per pixel; the purgeable and shareable flags let the system free the
		// pixel memory and reuse the input on platform versions that honour them.
		mOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		mOptions.inPurgeable = true;
		mOptions.inInputShareable = true;

		Bitmap mBitmap = BitmapFactory.decodeStream(fisl, null, mOptions);
		if (fisl != null) {
			try {
				fisl.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return mBitmap;
	}
	/*
	 * 删除图片文件
	 * */
	public static void deleteFile(String uri){
		try {
			
			File file = new File(uri);
			// Only regular files are deleted; directories and missing paths are left alone, and
			// exceptions are only printed.
			if(file.isFile()){
				file.delete();
			}
			
			} catch (Exception e) {e.printStackTrace();}
		
	}

}
