/*
 * Bitmap helpers: reading EXIF rotation, rotating and scaling bitmaps, choosing a decode sample
 * size and recompressing a photo to a byte limit. compressImage chains them: it reads the
 * rotation, decodes bounds only, decodes again subsampled, rotates, then lowers JPEG quality until
 * the bytes fit. The static screen fields stay zero until initScreenMetrics has run.
 */
package com.sylador.creditcard.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;

import net.tsz.afinal.FinalBitmap;

public class ImageUtil {

    /**
     * Uses the smaller of the rounded height and width ratios, and returns 1 when the image
     * already fits. For example, 3000x4000 against 480x800 gives widthRatio 6 (6.25) and
     * heightRatio 5, so the result is 5. It needs outWidth and outHeight from a bounds-only
     * decode.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        final int halfHeight = options.outHeight; // 图片高度
        final int halfWidth = options.outWidth; // 图片宽度
        int inSampleSize = 1;
        if (halfHeight > reqHeight || halfWidth > reqWidth) {
            final int heightRatio = Math.round((float) halfHeight
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) halfWidth
                    / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
	
	/**
	 * Any other orientation value, or an error opening the file, gives 0.
	 */
	public static int readImageRotation(String uri){
		int degree = 0;
		try {
			ExifInterface ei = new ExifInterface(uri);
			switch (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL)) {
		        case ExifInterface.ORIENTATION_ROTATE_90:
		            degree = 90;
		            break;
		        case ExifInterface.ORIENTATION_ROTATE_180:
		            degree = 180;
		            break;
		        case ExifInterface.ORIENTATION_ROTATE_270:
		            degree = 270;
		            break;
            }
        } catch (Exception e) {
            e.printStackTrace();}
		return  degree;
	};

	public static Bitmap rotateBitmap(int degree, Bitmap bitmap){
		if (bitmap == null)
			return null;
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return tempBitmap;
	}
	
	public static float scale;
	public static float density;
	public static int screenWidth;
	public static int screenHeight;
	public static final String IMAGE_CACHE_DIR = Environment.getExternalStorageDirectory().getPath()+"/ebank/image/cache/";

	/**
	 * The x and y factors are independent, so aspect ratio is not kept: 100x50 to 200x200 scales x
	 * by 2 and y by 4.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap,int width,int height){
	    int w = bitmap.getWidth(); 
	    int h = bitmap.getHeight(); 
	    Matrix matrix = new Matrix();
	    matrix.postScale((float)width/w,(float)height/h);
	    Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true); 
	    return newbmp;
	}

	public static FinalBitmap getBitmapUtils(Context context){
	    return FinalBitmap.create(context);
	}

	private static void setScale(float scale) {
        ImageUtil.scale = scale;
    }
	
	private static void setDensity(float density) {
		ImageUtil.density = density;
	}

	public static void initScreenMetrics(Activity context) {
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
	    screenHeight = dm.heightPixels;
	    // The smaller ratio against a 320x480 baseline: 720x1280 gives min(2.25, 2.67) = 2.25.
	    setScale(Math.min(dm.widthPixels / 320.0f, dm.heightPixels / 480.0f));
	    setDensity(dm.density);
	}
	
	/**
	 * Returns null when the file cannot be decoded.
	 */
	public static byte[] compressImage(String uri,int maxBytes){
		byte[] bytes = null;
		int  degree = readImageRotation(uri);
		Bitmap bitmap;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(uri, options);
		options.inSampleSize = calculateInSampleSize(options,480, 800);
		options.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(uri, options);
		Bitmap rotated =  rotateBitmap(degree, bitmap);
		if(rotated != null){
			try {
				// Quality starts at 100 and drops by 10, so there are at most ten encodes, the
				// last at 10. The final bytes are returned even if still over maxBytes.
				int maxLoop = 100;
				int q = maxLoop;
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				do{
					rotated.compress(Bitmap.CompressFormat.JPEG,q,baos);
					bytes = baos.toByteArray();
					// compress appends to the stream, so it is reset before the next pass.
					baos.reset();
					q -= maxLoop / 10;
				}while(bytes.length > maxBytes && q > 0);
				return bytes;
			} catch (Exception e) {
				 e.printStackTrace();
			}finally{
				bitmap.recycle();
				rotated.recycle();
			}
		}
		return bytes;
	}
	
}
