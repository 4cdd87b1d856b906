// Stand-in for EasyPhotos' Photo (not served): one chosen file.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {

    public Uri uri;
    public String path;
    public String type;
    public long size;

    public Photo(Uri uri, String path, String type, long size) {
        this.uri = uri;
        this.path = path;
        this.type = type;
        this.size = size;
    }
}
