/*
 * File path helpers for Android: looking up a content URI's path on disk through the MediaStore
 * DATA column, taking the last path segment, and testing whether a string is a content URI.
 */
package com.dk.yoga.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class FileUtils {

    /**
     * Queries only the DATA column and reads the first row. A null cursor, a cursor with no
     * columns, or any exception yields "". The cursor is closed in every case.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String result = "";
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor != null && cursor.getColumnCount() > 0) {
                cursor.moveToFirst();
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                result = cursor.getString(column_index);
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public static String getFilenameWithExtension(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return "";
        }
        // Without a separator, lastIndexOf gives -1 and substring(0) returns the whole string; for
        // example, "dir/a.png" gives "a.png".
        int dot = filePath.lastIndexOf(File.separator);
        return filePath.substring(dot + 1);
    }

    /**
     * True only for content URIs whose last segment holds a dot; any other string gives false.
     */
    public static boolean isFilePathWithExtension(String filePath) {
        if (isUri(filePath)) {
            String fileName = getFilenameWithExtension(filePath);
            return fileName.contains(".");
        }
        return false;
    }

    public static boolean isUri(String filePath) {
        if (filePath.contains("content://")) {
            return true;
        } else {
            return false;
        }
    }
}
