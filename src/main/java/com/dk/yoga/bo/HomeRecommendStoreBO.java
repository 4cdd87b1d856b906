/*
 * Bundles the filters for a store lookup: coordinates, a store uuid, city, county and a keyword,
 * all as Strings. The nested builder stores each value through a chained setter. build() passes
 * all six to the package-private constructor in the order latitude, longitude, store_uuid, city,
 * county, keyword. Any filter left unset stays null, and the built object has no getters.
 */
package com.dk.yoga.bo;

public class HomeRecommendStoreBO {
    /**
     * Coordinates are kept as text, so no numeric range or format is checked. Whatever string the
     * caller supplies is stored as given.
     */
    private String latitude;
    private String longitude;
    private String store_uuid;
    private String city;
    private String county;
    private String keyword;

    HomeRecommendStoreBO(String latitude, String longitude, String store_uuid, String city, String county, String keyword) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.store_uuid = store_uuid;
        this.city = city;
        this.county = county;
        this.keyword = keyword;
    }

    public static HomeRecommendStoreBOBuilder builder() {
        return new HomeRecommendStoreBOBuilder();
    }

    public static class HomeRecommendStoreBOBuilder {
        private String city;
        private String county;
        private String keyword;
        private String latitude;
        private String longitude;
        private String store_uuid;

        HomeRecommendStoreBOBuilder() {
        }

        /**
         * The builder declares its fields alphabetically, but the constructor expects latitude and
         * longitude first. This call is the one place that maps one order onto the other.
         */
        public HomeRecommendStoreBO build() {
            return new HomeRecommendStoreBO(this.latitude, this.longitude, this.store_uuid, this.city, this.county, this.keyword);
        }

        public HomeRecommendStoreBOBuilder city(String city) {
            this.city = city;
            return this;
        }

        public HomeRecommendStoreBOBuilder county(String county) {
            this.county = county;
            return this;
        }

        public HomeRecommendStoreBOBuilder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public HomeRecommendStoreBOBuilder latitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public HomeRecommendStoreBOBuilder longitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public HomeRecommendStoreBOBuilder store_uuid(String store_uuid) {
            this.store_uuid = store_uuid;
            return this;
        }

        public String toString() {
            return "HomeRecommendStoreBO.HomeRecommendStoreBOBuilder(latitude=" + this.latitude + ", longitude=" + this.longitude + ", store_uuid=" + this.store_uuid + ", city=" + this.city + ", county=" + this.county + ", keyword=" + this.keyword + ")";
        }
    }
}
