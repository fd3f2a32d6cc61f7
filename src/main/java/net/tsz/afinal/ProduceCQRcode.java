/*
 * Renders text as a QR code bitmap with a logo drawn over its centre. The Context overload loads
 * the logo resource, scales it to 60x60, re-encodes the text and calls the String overload,
 * returning null if either step throws. The String overload reads the logo field, so it depends on
 * the Context overload having run first on the same instance.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.sylador.creditcard.R;

import java.io.UnsupportedEncodingException;

public class ProduceCQRcode {

    private static int codeWidth = 0;

    private static int codeHeight = 0;

    private Bitmap logo;

    int[] logoPixels = new int[3600];

    public Bitmap createQRCode(Context context, String content) {
        this.logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
        Matrix matrix = new Matrix();
        // The scale factors map any source size to 60x60; a 120x90 logo gets 0.5 horizontally and
        // about 0.667 vertically.
        matrix.setScale(60.0f / ((float) this.logo.getWidth()), 60.0f / ((float) this.logo.getHeight()));
        this.logo = Bitmap.createBitmap(this.logo, 0, 0, this.logo.getWidth(), this.logo.getHeight(), matrix, false);
        try {
            // getBytes uses the platform default charset; decoding those bytes as ISO-8859-1 gives
            // one char per byte, so ZXing's default ISO-8859-1 byte mode writes the original bytes
            // back out.
            return createQRCode(new String(content.getBytes(), "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        } catch (WriterException writeException) {
            writeException.printStackTrace();
            return null;
        }
    }

    public Bitmap createQRCode(String content) throws WriterException {
        BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 500, 500);
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // the 60x60 centre shows the logo, elsewhere set modules are black
                if (x > centerX - 30 && x < centerX + 30 && y > centerY - 30 && y < centerY + 30) {
                    pixels[(y * width) + x] = this.logo.getPixel((x - centerX) + 30, (y - centerY) + 30);
                } else if (bitMatrix.get(x, y)) {
                    pixels[(y * width) + x] = -16777216;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
