/*
 * Measures and clears the app's cache, made up of Glide's disk image cache plus the files
 * search_record1.txt to search_record5.txt in private storage, and reads and writes small text
 * files there. getMaxCacheSize sums those sizes and formats the total with formetFileSize.
 * clearAllCache deletes the same set on a worker thread.
 */
package com.dk.yoga.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.dk.yoga.MyApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

public class CacheUtils {

    public final static String CACHE_PROINCES="provinces.json";

    /**
     * @description 获取目录所有文件的大小，并单位换算
     * @param context
     */
    public static String getMaxCacheSize(Context context)
    {
        try {
            long count=0;
            // 内部存储中图片缓存目录的大小
            File file_inside=new File(context.getCacheDir()+"/image_manager_disk_cache");
            count=getFolderSize(file_inside);
            // i runs from 1 to 5, matching the file names removed in clearAllCache; a missing file
            // adds nothing.
            for (int i=1;i<6;i++){
                File file= new File(MyApp.getInstance().getFilesDir(), "search_record"+i+".txt");
                if(file.exists()){
                    count+=file.length();
                }
            }
            return formetFileSize(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure yields "0kb", which differs from the "0B" that formetFileSize gives for an
        // empty cache.
        return "0kb";
    }

    public static void clearAllCache(Context context) {
        // Glide's clearDiskCache must run off the main thread, hence the new thread; the method
        // returns before clearing finishes.
        new Thread(() -> {
                Glide.get(context).clearDiskCache();
                for (int i=1;i<6;i++){
                    MyApp.getInstance().deleteFile("search_record"+i+".txt");
                }
        }).start();
    }

    /**
     *
     * @description 文件大小单位换算
     * @param size
     * @return B/KB/MB/GB
     */
    private static String formetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");// 保留两位小数点
        String fileSizeString = "";
        String wrongSize = "0B";
        // Each unit is used while the size is below 1024 of it; for example, 1536 gives 1536 /
        // 1024 = 1.5, formatted as "1.50KB", and 500 gives "500.00B".
        if (size == 0) {
            return wrongSize;
        }
        if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * @description
     *  递归求取目录文件大小
     * @param f
     * @return
     */
    private static long getFolderSize(File f) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a missing folder or a non-directory; the loop then
            // throws, the catch logs it, and the size gathered so far is returned, here 0.
            File flist[] = f.listFiles();
            for (File file : flist) {
                if (file.isDirectory()) {
                    size = size + getFolderSize(file);
                } else {
                    size = size + file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static void saveCache(String fileName,String content) throws IOException {
        try {
            // MODE_PRIVATE replaces any existing file of that name; the bytes use the platform
            // default charset, which is UTF-8 on Android and matches the reader in getCache.
            FileOutputStream fos = MyApp.getInstance().openFileOutput(fileName, Context.MODE_PRIVATE);
            fos.write(content.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getCache(String fileName) throws IOException {
        // A missing file throws FileNotFoundException here, outside the try, so it reaches the
        // caller.
        FileInputStream fileInputStream = MyApp.getInstance().openFileInput(fileName);
        InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(inputStreamReader)) {
            String line = reader.readLine();
            while (line != null) {
                // A '\n' follows every line, so the result ends in a newline even if the file did
                // not.
                stringBuilder.append(line).append('\n');
                line = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            inputStreamReader.close();
        }
        return stringBuilder.toString();
    }
}
