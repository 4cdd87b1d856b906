/*
 * Performs a single HTTP GET for an image URL and delivers the result to an RxJava Emitter from
 * this background thread. The two-argument constructor targets a byte[] emitter and leaves isYs
 * true; the three-argument one targets a Bitmap emitter with the caller's isYs. The URL's
 * extension is captured once in the constructor and steers the first compression format. Callers
 * start it with start(), and run never calls onComplete.
 */
package com.dk.yoga.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.rxjava3.core.Emitter;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one image on its own thread and emits either compressed bytes (isYs true) or the
 * decoded Bitmap. Failures are printed and passed to the emitter's onError.
 */
public class LoadPicThread extends Thread {

    private String url;
    private Emitter<byte[]> emitter;
    private Emitter<Bitmap> bitmapEmitter;
    private String type;
    /**
     * True selects the byte[] branch of run, and false selects the Bitmap branch.
     */
    private boolean isYs = true;

    public LoadPicThread(String url, Emitter<byte[]> emitter) {
        this.url = url;
        this.emitter = emitter;
        checkType();
    }

    public LoadPicThread(String url, Emitter<Bitmap> bitmapEmitter, boolean isYs) {
        this.url = url;
        this.bitmapEmitter = bitmapEmitter;
        this.isYs = isYs;
        checkType();
    }

    // 获取文件类型
    private void checkType() {
        // type keeps the text from the last dot onward, dot included. A URL with no dot makes
        // substring(-1) throw from the constructor.
        int lastDot = url.lastIndexOf(".");
        type = url.substring(lastDot);
    }

    @Override
    public void run() {
        try {

            //创建一个URL类
            URL url2 = new URL(url);

            HttpURLConnection connection = (HttpURLConnection) url2.openConnection();
            // Connect timeout of 6000 ms; no read timeout is set.
            connection.setConnectTimeout(6000);

            //打开此URL表示的资源的输入流
            connection.setDoInput(true);
            // 不使用缓存
            connection.setUseCaches(false);
            connection.connect();

            //使用BitMap中的decodeStream方法
            Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream());

            // decodeStream returns null for data it cannot decode, and the compress call below
            // then throws into the catch.
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            boolean addAlpha = TextUtils.equals(type, "png");

            if (isYs) {
                // 输出压缩好的图片
                bitmap.compress(TextUtils.equals(type, "png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, output);
                // Each pass re-encodes as JPEG at 80, 70 and so on down to 20 until the bytes fit
                // in 7900. The loop stops when options reaches 10, so an image still larger after
                // quality 20 is emitted at that size.
                int options = 80;
                while (output.toByteArray().length > 7900) {
                    if (options == 10) {
                        break;
                    }
                    output.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
                    options -= 10;
                }

                Log.d("output.toByteArray()", "output.toByteArray()" + output.toByteArray().length);

                // The bitmap is recycled only on this branch, after its bytes are taken; the other
                // branch hands the live bitmap to the subscriber.
                bitmap.recycle();

                byte[] data = output.toByteArray();

                output.close();

                emitter.onNext(data);
            } else {
                // 输出压缩好的图片
                bitmap.compress(TextUtils.equals(type, "png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 70, output);

                Log.d("output.toByteArray()", "output.toByteArray()" + bitmap.getByteCount() + "bmp:" + bitmap.getWidth());

                bitmapEmitter.onNext(bitmap);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Errors go to whichever emitter this thread was built with, and the byte[] emitter is
            // checked first.
            if (emitter != null) {
                emitter.onError(e);
            } else if (bitmapEmitter != null) {
                bitmapEmitter.onError(e);
            }
        }
    }
}
