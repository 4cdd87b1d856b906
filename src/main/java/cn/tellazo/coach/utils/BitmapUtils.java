/*
 * Writes a Bitmap to the given path as PNG after creating any missing parent directories. Any
 * failure is printed and swallowed, so the caller gets no signal.
 */
package cn.tellazo.coach.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {

    /**
     * 保存bitmap到本地文件
     */
    public static void saveBitmapToSDCard(Bitmap bitmap, String path) {
        try {
            File file = new File(path);
            file.getParentFile().mkdirs();
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 is ignored by the encoder.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
