/*
 * Loads images into ImageViews through Glide, and feeds two RxJava emitters with resized downloads
 * run on a LoadPicThread. Strings that are not full URLs are treated as paths under BASE_IMAGE_URL
 * and prefixed before loading. Every Glide call uses MyApp's application context rather than a
 * caller's screen, so requests are not bound to an Activity's lifecycle. The emitter methods emit
 * the bundled ic_logo directly for an empty path; otherwise they hand the URL to LoadPicThread,
 * which emits from its own thread.
 */
package com.dk.yoga.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.dk.yoga.MyApp;
import com.dk.yoga.R;

import io.reactivex.rxjava3.core.Emitter;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public class LoadIamgeUtil {

    public static final String BASE_IMAGE_URL = "https://media.example/";

    public static String checkImageUrl(String imgUrl) {
        // Any string containing "http" anywhere is left as is; anything else, such as "a/b.jpg",
        // becomes BASE_IMAGE_URL + "a/b.jpg".
        if (!imgUrl.contains("http")) {
            return BASE_IMAGE_URL + imgUrl;
        }
        return imgUrl;
    }

    public static void loadingImage(String img, ImageView imageView) {
        if (TextUtils.isEmpty(img)) {
            imageView.setImageResource(R.mipmap.ic_lj);
        } else {
            if (!img.startsWith("http") && !img.toLowerCase().startsWith("content://")) {
                img = BASE_IMAGE_URL + img;
            }

            Log.e("aaa", "img url = " + img);
            // 加载图片
            Glide.with(MyApp.getInstance().getApplicationContext()).load(img).into(imageView);
        }
    }

    /**
     * 图片圆角处理
     *
     * @param img
     * @param imageView
     */
    public static void loadingImage(String img, ImageView imageView, int corner) {
        // With an empty img the placeholder is set and nothing is loaded.
        if (TextUtils.isEmpty(img)) {
            imageView.setImageResource(R.mipmap.ic_lj);
            return;
        } else if (!img.startsWith("http") && !img.toLowerCase().startsWith("content://")) {
            // The prefixed URL is then loaded with RoundedCorners as its bitmap transformation,
            // using corner as the radius in pixels.
            img = BASE_IMAGE_URL + img;
        }
        //具体实现
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(corner));
        // 加载图片
        Glide.with(MyApp.getInstance().getApplicationContext()).load(img).apply(requestOptions).into(imageView);

    }

    /**
     * Loads img exactly as given, with no empty check and no prefixing.
     */
    public static void loadingImage(Context act, String img, ImageView imageView) {
        // 加载图片
        Glide.with(MyApp.getInstance().getApplicationContext()).load(img).into(imageView);
    }


    public static void loadingImageWithDefault(String img, ImageView imageView, int def) {
        // An empty img sets ic_lj here and then still reaches the Glide request below, whose
        // placeholder is def.
        if (TextUtils.isEmpty(img)) {
            imageView.setImageResource(R.mipmap.ic_lj);
        } else if (!img.startsWith("http") && !img.toLowerCase().startsWith("content://")) {
            img = BASE_IMAGE_URL + img;
        }
        // 加载图片
        Glide.with(MyApp.getInstance().getApplicationContext()).load(img).placeholder(def).into(imageView);

    }

    public static void loadingVideoScreenShot(String path, ImageView imageView, long frame) {

        // frameOf picks the video frame by time, which Glide reads in microseconds. The
        // transformation below returns that frame unchanged.
        RequestOptions requestOptions = RequestOptions.frameOf(frame);
        requestOptions.set(VideoDecoder.FRAME_OPTION, 3);
        requestOptions.transform(new BitmapTransformation() {
                    @Override
                    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                        return toTransform;
                    }

                    @Override
                    public void updateDiskCacheKey(MessageDigest messageDigest) {
                        try {
                            // Feeds the package name plus a fixed suffix into the disk cache key
                            // of resources this transformation produces.
                            messageDigest.update((MyApp.getInstance().getApplicationContext().getPackageName() + "RotateTransform").getBytes("utf-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );

        // 加载图片
        Glide.with(MyApp.getInstance().getApplicationContext())
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadingLocalImage(String url, ImageView img) {
        // If the load fails, shape_def_user_icon is shown instead.
        Glide.with(MyApp.getInstance().getApplicationContext()).load(url).error(R.drawable.shape_def_user_icon).into(img);
    }

    public static void loadingLocalImage(String url, ImageView img,int imgRes) {
        Glide.with(MyApp.getInstance().getApplicationContext()).load(url).error(imgRes).into(img);
    }

    public static void loadNetworkImage2Bitmap(Emitter<Bitmap> emitter, String img) {
        if (TextUtils.isEmpty(img)) {
            // For an empty path, the bundled logo is decoded and emitted synchronously on the
            // caller's thread.
            Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getInstance().getApplicationContext().getResources(), R.mipmap.ic_logo);
            emitter.onNext(bitmap);
        } else {
            if (!img.startsWith("http")) {
                img = LoadIamgeUtil.BASE_IMAGE_URL + img;
            }

            // Asks the server for a resized copy, fill mode, 100 high and 175 wide.
            img += "?x-oss-process=image/resize,m_fill,h_100,w_175";

            try {
                // Passing isYs false makes the thread emit the decoded Bitmap. This catch covers
                // only building and starting the thread and then falls back to the logo; download
                // failures arrive later through onError.
                LoadPicThread loadPicThread = new LoadPicThread(img, emitter, false);
                loadPicThread.start();
            } catch (Exception e) {
                e.printStackTrace();
                Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getInstance().getApplicationContext().getResources(), R.mipmap.ic_logo);
                emitter.onNext(bitmap);
            }


        }
    }

    public static void loadNetworkImage2BitmapMax128(Emitter<byte[]> emitter, String img) {
        if (TextUtils.isEmpty(img)) {
            Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getInstance().getApplicationContext().getResources(), R.mipmap.ic_logo);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The logo is sent as JPEG at quality 80, without the 7900-byte shrinking loop that
            // LoadPicThread applies.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
            byte[] arrs = output.toByteArray();
            emitter.onNext(arrs);
        } else {
            if (!img.startsWith("http")) {
                img = LoadIamgeUtil.BASE_IMAGE_URL + img;
            }

            img += "?x-oss-process=image/resize,m_fill,h_200,w_200";
            // The two-argument constructor keeps isYs true, so the thread emits compressed bytes
            // rather than a Bitmap.
            LoadPicThread loadPicThread = new LoadPicThread(img, emitter);
            loadPicThread.start();
        }
    }


    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Width and height are scaled independently, so the aspect ratio can change. For example,
        // 400x200 to 100x100 uses scales 0.25 and 0.5. Filtering is on.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
        return bitmap;
    }

}
