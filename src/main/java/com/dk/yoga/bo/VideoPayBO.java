/*
 * Builder-only payment request naming a video, store and user, plus an int pay_type.
 */
package com.dk.yoga.bo;

import lombok.Builder;

@Builder
public class VideoPayBO {
    private String video_uuid;
    private String store_uuid;
    private String user_uuid;
    private int pay_type;
}
