/*
 * Builder-only pair of a store id and a city, with no getters or setters.
 */
package com.dk.yoga.bo;

import lombok.Builder;

@Builder
public class RecommendVIpCardBO {
    private String store_uuid;
    private String city;
}
