/*
 * Saves a view's current rendering to a PNG file through the view's drawing cache and reports
 * success as a boolean.
 */
package cn.tellazo.coach.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public class UIUtils {
    /**
     * Returns false for a null view or empty path, when no cache bitmap is produced, or when any
     * exception occurs while writing.
     */
    public static boolean saveViewAsImage(View v, String filePath) {
        boolean success = true;
        if (v == null || TextUtils.isEmpty(filePath)) {
            success = false;
        } else {
            // 设置是否可以进行绘图缓存
            v.setDrawingCacheEnabled(true);

            // 如果绘图缓存无法，强制构建绘图缓存
            v.buildDrawingCache();

            // 返回这个缓存视图
            Bitmap bitmap = v.getDrawingCache();

            // 将缓存视图转换为图像数据
            if (bitmap != null) {
                System.out.println("bitmap got!");
                try {
                    // The parent directory is the path up to its last "/"; a path with no "/"
                    // makes substring(0, -1) throw, and the catch turns that into false.
                    File targetFile = new File(filePath.substring(0,
                            filePath.lastIndexOf("/")));
                    if (!targetFile.exists()) {
                        targetFile.mkdirs();
                    }
                    try (FileOutputStream fos = new FileOutputStream(filePath)) {
                        // PNG is lossless, so the quality value of 50 is ignored.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                    }

                    System.out.println("file" + filePath + "output done.");
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                }
            } else {
                System.out.println("bitmap is NULL!");
                success = false;
            }

            // 恢复绘图缓存
            v.setDrawingCacheEnabled(false);
        }
        return success;
    }
}
