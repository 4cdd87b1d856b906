/*
 * Builder-only holder of six id strings. Any id the builder does not set stays null.
 */
package com.dk.yoga.bo;

import lombok.Builder;

@Builder
public class UUIDBO {
    private String uuid;
    private String store_uuid;
    private String user_uuid;
    private String course_uuid;
    private String schedules_uuid;
    private String subscribe_uuid;
}
