/*
 * Builder-only request with a remark and store, schedule and user-card ids.
 */
package com.dk.yoga.bo;

import lombok.Builder;

@Builder
public class SubCouseBO {
    private String remark;
    private String store_uuid;
    private String schedules_uuid;
    private String user_card_uuid;
}
