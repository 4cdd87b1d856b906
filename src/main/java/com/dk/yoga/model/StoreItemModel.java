/*
 * Serializable store record built with Lombok's builder and read through getters. Every field
 * except private_type is a string, including distance, phone numbers and coordinates, so any
 * numeric use needs parsing.
 */
package com.dk.yoga.model;

import java.io.Serializable;

import lombok.Builder;
import lombok.Getter;

/**
 * A store. latitude and longitude are decimal numbers kept as strings.
 */
@Builder
@Getter
public class StoreItemModel implements Serializable {
    private String uuid;
    private String name;
    private String img;
    private String province;
    private String city;
    private String county;
    private String address;
    private String distance;
    private String latitude;
    private String longitude;
    private String phone;
    private String mobile;
    private String user_mobile;
    private String user_name;
    private int private_type;
}
