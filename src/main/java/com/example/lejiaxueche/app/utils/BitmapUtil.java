package com.example.lejiaxueche.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 * Shrinks a local picture before upload.
 */
public class BitmapUtil {
    private static final int MAX_SIDE = 1280;

    /**
     * 压缩图片
     * Decodes the picture sampled down to at most about 1280 px on its longer side, writes it as
     * JPEG (quality 80) into the temp directory (the app cache on Android) and returns the new
     * file's path. A file that cannot be decoded or written is returned unchanged.
     */
    public static String compressImage(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }
        File file = new File(System.getProperty("java.io.tmpdir"), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return filePath;
        } finally {
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }
}
