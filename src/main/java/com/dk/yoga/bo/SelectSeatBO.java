/*
 * Builder-only seat choice for one subscribe_uuid, with no accessors.
 */
package com.dk.yoga.bo;

import lombok.Builder;

@Builder
public class SelectSeatBO {
    private String seat;
    private String subscribe_uuid;
}
