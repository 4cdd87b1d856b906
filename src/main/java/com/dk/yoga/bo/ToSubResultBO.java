package com.dk.yoga.bo;

import java.io.Serializable;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Argument of the booking result screen; formType tells which screen opened it.
 */
@Builder
@Getter
public class ToSubResultBO implements Serializable {
    private String classroom_uuid;
    private String schedules_uuid;
    private String store_uuid;
    private String subscribe_uuid;
    private String object;
    /**
     * The only field with a setter, so it can be changed after the builder runs.
     */
    @Setter
    private int formType;
    private int integral;
    private int is_open_seat;
    private int time;
}
