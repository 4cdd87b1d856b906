/*
 * Encodes a bitmap as PNG bytes, optionally recycling it afterwards.
 */
package com.dk.yoga.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * 将bitmap转换成二进制数组
     *
     * @param bmp
     * @param needRecycle
     * @return
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 80 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 80, output);
        if (needRecycle) {
            // Recycling happens after compression, so the bytes are complete; after passing true,
            // the caller must not draw bmp again.
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
