/*
 * Reports free space for display, measured with StatFs on the storage that holds a given file.
 */
package com.alipay.xxbear.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

public class FileUtil {

    /**
     * Free space of the storage that holds the file, formatted for display (e.g. "1.23 GB"). A
     * file that does not exist yet is measured on the external storage root.
     */
    public static String getSdAvailableSize(Context context, File file) {
        File path = file.exists() ? file : Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        // The cast comes first so the product is computed in long. For example, 4096-byte blocks
        // times 1,000,000 free blocks is 4,096,000,000, which is past the int range.
        long size = (long) stat.getBlockSize() * stat.getAvailableBlocks();
        return Formatter.formatFileSize(context, size);
    }
}
