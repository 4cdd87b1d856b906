package cn.tellazo.coach.bo;

import java.util.List;

import lombok.Builder;
import lombok.Setter;

/**
 * Post body. latitude and longitude are null when no location is known, and are then left out.
 */
@Builder
public class CreateArticleRequestBO {
    private String community_uuid;
    private String topic_uuid;
    private String post_title;
    private String post_content;
    private String post_address;
    /**
     * Double rather than double, so an unknown location can stay null.
     */
    private Double latitude;
    private Double longitude;
    private List<MediaVO> media_vos;

    /**
     * media_type 0 picture, 1 video; video_time in seconds.
     */
    @Setter
    public static class MediaVO {
        private String media_img;
        private int media_type;
        private String video_cover;
        /**
         * An Integer, so a picture can leave it null, while media_type always has a value.
         */
        private Integer video_time;
    }
}
