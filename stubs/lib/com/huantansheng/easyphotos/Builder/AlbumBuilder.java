// Stand-in for EasyPhotos' AlbumBuilder (not served): offers the image or video files on the device's shared storage
// in a list dialog and hands the chosen ones to the SelectCallback. No camera, crop or compression: the originals come back.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Environment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.constant.Type;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class AlbumBuilder {

    private final Activity activity;
    private int count = 1;
    private String filter = Type.image();
    private long maxFileSize = Long.MAX_VALUE;
    private ArrayList<String> selectedPhotoPaths = new ArrayList<>();

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder filter(String type) {
        this.filter = type;
        return this;
    }

    public AlbumBuilder setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
        return this;
    }

    public AlbumBuilder isCompress(boolean compress) {
        return this;
    }

    public AlbumBuilder isCrop(boolean crop) {
        return this;
    }

    public AlbumBuilder setSelectedPhotoPaths(ArrayList<String> selectedPhotoPaths) {
        this.selectedPhotoPaths = selectedPhotoPaths;
        return this;
    }

    public void start(SelectCallback callback) {
        List<Photo> photos = new ArrayList<>();
        findPhotos(Environment.getExternalStorageDirectory(), photos);
        String[] names = new String[photos.size()];
        boolean[] checked = new boolean[photos.size()];
        for (int i = 0; i < photos.size(); i++) {
            names[i] = new File(photos.get(i).path).getName();
            checked[i] = selectedPhotoPaths != null && selectedPhotoPaths.contains(photos.get(i).path);
        }
        // Only the 取消 button reports onCancel here: closing the dialog with Back or a tap outside
        // it calls neither onCancel nor onResult, unlike EasyPhotos, which also calls onCancel
        // when the user backs out of the album.
        new AlertDialog.Builder(activity)
                .setTitle(Type.video().equals(filter) ? "选择视频" : "选择图片")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> {
                    int checkedCount = 0;
                    for (boolean b : checked) {
                        if (b) checkedCount++;
                    }
                    // 超过最大可选数时取消这一项
                    if (isChecked && checkedCount > count) {
                        checked[which] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                    }
                })
                .setPositiveButton("完成", (dialog, which) -> {
                    ArrayList<Photo> result = new ArrayList<>();
                    ArrayList<String> paths = new ArrayList<>();
                    for (int i = 0; i < photos.size(); i++) {
                        if (checked[i]) {
                            result.add(photos.get(i));
                            paths.add(photos.get(i).path);
                        }
                    }
                    // isOriginal is always false in this stub, unlike EasyPhotos, which passes
                    // whether the user ticked the original-image option.
                    callback.onResult(result, paths, false);
                })
                .setNegativeButton("取消", (dialog, which) -> callback.onCancel())
                .show();
    }

    private void findPhotos(File dir, List<Photo> photos) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findPhotos(file, photos);
                continue;
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (type != null && type.startsWith(filter + "/") && file.length() <= maxFileSize) {
                photos.add(new Photo(Uri.fromFile(file), file.getAbsolutePath(), type, file.length()));
            }
        }
    }
}
