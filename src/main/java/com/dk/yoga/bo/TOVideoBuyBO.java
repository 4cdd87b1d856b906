/*
 * Serializable video course summary with id, name, image, a price kept as a string and a store id,
 * read through getters.
 */
package com.dk.yoga.bo;

import java.io.Serializable;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class TOVideoBuyBO implements Serializable {
    private String uuid;
    private String name;
    private String image;
    private String price;
    private String storeId;
}
