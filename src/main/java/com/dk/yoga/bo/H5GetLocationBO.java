/*
 * Holds a longitude and a latitude as strings, set through the nested builder and fixed by
 * build(). The object offers no getters.
 */
package com.dk.yoga.bo;

public class H5GetLocationBO {
    private String longitude;
    private String latitude;

    /**
     * Takes longitude before latitude, while the builder declares latitude first. build() passes
     * longitude first. Both are Strings, so a swap here would compile and mix up the coordinates.
     */
    H5GetLocationBO(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public static H5GetLocationBOBuilder builder() {
        return new H5GetLocationBOBuilder();
    }

    public static class H5GetLocationBOBuilder {
        private String latitude;
        private String longitude;

        H5GetLocationBOBuilder() {
        }

        public H5GetLocationBO build() {
            return new H5GetLocationBO(this.longitude, this.latitude);
        }

        public H5GetLocationBOBuilder latitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public H5GetLocationBOBuilder longitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public String toString() {
            return "H5GetLocationBO.H5GetLocationBOBuilder(longitude=" + this.longitude + ", latitude=" + this.latitude + ")";
        }
    }
}
