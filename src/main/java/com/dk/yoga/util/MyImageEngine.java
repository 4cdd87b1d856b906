/*
 * Adapts the EasyPhotos ImageEngine interface to the app's LoadIamgeUtil, sending photo, GIF and
 * GIF-as-bitmap requests to the same local-image loader while ignoring the Context argument. One
 * shared instance is handed out by getMyImageEngine.
 */
package com.dk.yoga.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class MyImageEngine implements ImageEngine {

    private static MyImageEngine myImageEngine;

    /**
     * 单例
     */
    public static MyImageEngine getMyImageEngine() {
        // The whole check runs while holding the class lock, so concurrent first calls create only
        // one instance; the inner block takes the same monitor again, which Java allows because
        // monitors are reentrant.
        synchronized (MyImageEngine.class) {
            if (myImageEngine == null) {
                synchronized (MyImageEngine.class) {
                    myImageEngine = new MyImageEngine();
                }
            }
            return myImageEngine;
        }

    }


    @Override
    public void loadPhoto(Context context, String uri, ImageView imageView) {
        LoadIamgeUtil.loadingLocalImage(uri, imageView);

    }

    @Override
    public void loadGifAsBitmap(Context context, String gifUri, ImageView imageView) {
        LoadIamgeUtil.loadingLocalImage(gifUri, imageView);
    }

    @Override
    public void loadGif(Context context, String gifUri, ImageView imageView) {
        LoadIamgeUtil.loadingLocalImage(gifUri, imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, String uri, int maxWidth, int maxHeight) throws Exception {
        return null;
    }
}
