/*
 * Reads a thumbnail, the duration or basic metadata from video files with MediaMetadataRetriever,
 * and releases the retriever in a finally block once the retriever has been created.
 */
package cn.tellazo.coach.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import cn.tellazo.coach.model.VideoInfoBean;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class VideoUtils {

    /**
     * 创建视频缩略图
     * @param file 文件
     * @return Bitmap
     */
    public static Bitmap getVedioThumbnail(File file) {
        // A missing file returns null before any retriever is created.
        if(!file.exists()){
            Log.e("VideoUtils","视频文件不存在");
            return null;
        }
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Exceptions from setDataSource are not caught here; they reach the caller after the
            // retriever is released in finally.
            retriever.setDataSource(file.getAbsolutePath());
            bitmap = retriever.getFrameAtTime(1000); // 取得视频1000微秒处的缩略图
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 获取视频总时长
     * @param file 文件
     * @return Long 返回毫秒数
     */
    public static Long getVedioTotalTime(File file) {
        if(!file.exists()){
            Log.e("VideoUtils","视频文件不存在");
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            // Duration is metadata text in milliseconds; if it is absent, Long.valueOf(null)
            // throws NumberFormatException to the caller.
            return Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } finally {
            try {
                // release() is declared to throw IOException, hence the inner try.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static VideoInfoBean getVideoInfo(String path) {

        // The result stays null if setDataSource throws. A failure after the bean is created
        // returns a partly filled bean, because its fields are assigned one at a time.
        VideoInfoBean videoInfoBean = null;
        MediaMetadataRetriever media = new MediaMetadataRetriever();

        try {
            if (path != null) {
                Map<String, String> headers = new HashMap();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                media.setDataSource(path);
            }

            videoInfoBean = new VideoInfoBean();
            // Duration, width and height are kept as the raw strings returned, which may be null
            // when a key is missing.
            videoInfoBean.duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            videoInfoBean.width = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            videoInfoBean.height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            // With no time argument, the retriever picks a representative frame itself.
            videoInfoBean.screenShotBitmap = media.getFrameAtTime();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "MediaMetadataRetriever exception " + e);
        } finally {
            try {
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return videoInfoBean;
    }
}
