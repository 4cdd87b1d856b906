/*
 * Holds one media item of a post as private fields with setters and getters. Whether it is an
 * image or a video is kept in the int media_type, and nothing here checks that the video fields
 * are set only for one kind.
 */
package cn.tellazo.coach.model;

/**
 * @描述 媒体信息：视频和图片
 */
public class MediaInfoBean {
    private String uuid;

    private String post_uuid;

    private int media_type;

    private String media_img;

    /**
     * sort is stored as given; this class does not order items by it.
     */
    private int sort;

    /**
     * Stored as an int with no unit or range check in this class.
     */
    private int video_time;

    private String video_cover;

    public void setMedia_img(String media_img) {
        this.media_img = media_img;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }

    public void setPost_uuid(String post_uuid) {
        this.post_uuid = post_uuid;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public void setVideo_time(int video_time) {
        this.video_time = video_time;
    }

    public String getUuid() {
        return uuid;
    }

    public String getPost_uuid() {
        return post_uuid;
    }

    public int getMedia_type() {
        return media_type;
    }

    public String getMedia_img() {
        return media_img;
    }

    public int getVideo_time() {
        return video_time;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public int getSort() {
        return sort;
    }
}
