/*
 * Bitmap helpers: exact-size scaling through a Matrix, and decoding from a content Uri in two
 * passes. The first pass reads only the image bounds and picks a sample size; the second decodes
 * the pixels.
 */
package com.alipay.xxbear.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * Scales the bitmap to exactly width x height (the aspect ratio is not kept). The source is
     * left as it is; a bitmap already of that size may come back as the same object.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, float width, float height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // For example, scaling 200x100 to 100x100 gives scale factors of 0.5 and 1.0. The true
        // argument passed below asks for filtering while scaling.
        matrix.postScale(width / w, height / h);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    /**
     * Decodes the image at the largest power-of-two reduction that still keeps it at least
     * width x height, so a full-size photo is never held in memory.
     */
    public static Bitmap decodeBitmap(ContentResolver resolver, Uri uri, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = resolver.openInputStream(uri);
        // Bounds only: no pixels are decoded, but outWidth and outHeight are filled in.
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        options.inSampleSize = 1;
        // Example: a 4000x3000 image requested at 800x600 doubles to 2 (2000x1500), then to 4
        // (1000x750), and stops there because 500 < 800; it is decoded at 1000x750.
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        in = resolver.openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }
}
