/*
 * Serializable location built with a builder, holding name, title, address and coordinates that
 * may be null. It is read through Lombok getters and fits in Intent extras.
 */
package com.dk.yoga.bo;

import java.io.Serializable;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class NavigationBO implements Serializable {
    private String address;
    private String name;
    private String title;
    private Double latitude;
    private Double longitude;
}
