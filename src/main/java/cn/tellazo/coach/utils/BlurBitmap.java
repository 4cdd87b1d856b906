/*
 * Produces a blurred, downscaled copy of a bitmap with RenderScript's built-in blur.
 */
package cn.tellazo.coach.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmap {

    // 高斯模糊的半径, 有效值范围(0-25]
    private static final float BLUR_RADIUS = 25f;
    // 缩放倍率
    private static final float BITMAP_SCALE = 0.4f;

    /**
     * The result is BITMAP_SCALE of the input size, so 1000x500 becomes 400x200. A side of 1 pixel
     * rounds to 0, which createScaledBitmap rejects.
     */
    public static Bitmap blur(Context context, Bitmap bitmap) {
        // 计算和经缩放后的图像的宽和高
        int width = Math.round(bitmap.getWidth() * BITMAP_SCALE);
        int height = Math.round(bitmap.getHeight() * BITMAP_SCALE);

        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        // Output starts as a copy of the scaled input, so both allocations share size and config.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // 创建RenderScript及模糊脚本
        RenderScript rs = RenderScript.create(context);
        // U8_4 means four 8-bit channels per pixel, matching ARGB_8888 bitmaps.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // 设置渲染的模糊程度, 25f是最大模糊度
        blurScript.setRadius(BLUR_RADIUS);

        // 分配用来进行输入和输出的内存
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        // 设置blurScript对象的输入内存
        blurScript.setInput(tmpIn);
        // 将输出数据保存到输出内存中
        blurScript.forEach(tmpOut);
        // 将输出内存的数据复制到输出图片中
        tmpOut.copyTo(outputBitmap);
        // Each call creates and then destroys its own RenderScript context, script and
        // allocations.
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();
        return outputBitmap;
    }

}
