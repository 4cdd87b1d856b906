/*
 * Builder-only request naming a course and schedule with a list of subscribe_uuid values.
 */
package com.dk.yoga.bo;

import java.util.List;

import lombok.Builder;

@Builder
public class SiginCouseBO {
    private String course_uuid;
    private String schedules_uuid;
    private List<String> subscribe_uuid_list;
}
