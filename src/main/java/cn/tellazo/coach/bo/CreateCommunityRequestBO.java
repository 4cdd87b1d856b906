package cn.tellazo.coach.bo;

import lombok.Builder;

/**
 * Shared by create and update; only update sets uuid.
 */
@Builder
public class CreateCommunityRequestBO {
    private String uuid;
    private String community_name;
    private String community_introduction;
    private String community_img;
    private String community_category_uuid;
    /**
     * An int, so it defaults to 0 when the builder does not set it.
     */
    private int community_type;
}
