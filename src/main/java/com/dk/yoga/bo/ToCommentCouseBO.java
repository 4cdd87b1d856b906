/*
 * Serializable, builder-made record of a subscription id with course name and start time strings,
 * read through getters.
 */
package com.dk.yoga.bo;

import java.io.Serializable;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class ToCommentCouseBO implements Serializable {
    private String subscribe_uuid;
    private String couseName;
    private String startTime;
}
