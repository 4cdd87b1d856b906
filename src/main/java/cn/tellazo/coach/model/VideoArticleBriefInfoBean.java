/*
 * Brief record for one media item of a post. It links the item to its post and circle and carries
 * the media type, image, sort position, video cover and length. It has getters only and no
 * setters.
 */
package cn.tellazo.coach.model;

//视频文章详情
public class VideoArticleBriefInfoBean {

    /**
     * uuid : aa730935be924d5b90b9c0f5a3f8916c
     * community_uuid : 6bbc75028bd3468c96d22d230f1d1311
     * post_uuid : 4ca767cb34f84a479f96e6113ab36d31
     * media_type : 3
     * sort : 0
     * video_time : 43
     */

    private String uuid;
    private String community_uuid;
    private String post_uuid;
    private int media_type;
    private String media_img;
    private int sort;
    private String video_cover;
    /**
     * A plain int; the sample above shows 43, with no unit stated here.
     */
    private int video_time;

    public String getUuid() {
        return uuid;
    }

    public String getCommunity_uuid() {
        return community_uuid;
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

    public int getSort() {
        return sort;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public int getVideo_time() {
        return video_time;
    }
}
