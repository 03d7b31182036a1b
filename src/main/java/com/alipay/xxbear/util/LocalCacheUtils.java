/*
 * Disk cache of bitmaps. setBitmapToLocal writes lossless PNG files under a fixed folder on
 * external storage, and getBitmapFromLocal decodes them back. Both find the file by StringUtil.md5
 * of the key.
 */
package com.alipay.xxbear.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps kept as PNG files on external storage, one file per key (named by the key's MD5).
 */
public class LocalCacheUtils {
    /**
     * Resolved once, when the class loads.
     */
    private static final String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/XXBEAR/cache";

    /**
     * Null when nothing was stored under the key.
     */
    public static Bitmap getBitmapFromLocal(String key) {
        // MD5 gives a 32-character hex name, so any key, even one containing slashes, maps to a
        // plain file name.
        File file = new File(CACHE_PATH, StringUtil.md5(key));
        if (!file.exists()) {
            return null;
        }
        // Decodes the whole image at full size.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * A write that fails is only logged.
     */
    public static void setBitmapToLocal(String key, Bitmap bitmap) {
        File dir = new File(CACHE_PATH);
        if (!dir.exists()) {
            // The folder is created on first write; reading needs no folder, because a missing
            // file already returns null.
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, StringUtil.md5(key)));
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    // Closed in finally so the stream is released on every path.
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
