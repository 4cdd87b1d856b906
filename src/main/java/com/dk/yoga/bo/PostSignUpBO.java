/*
 * Holds a sign-up request: a class uuid, a count, the user card and store uuids, and a price kept
 * as a String. The nested builder collects these through chained setters. build() sets the count
 * to 1 when num(...) was never called and leaves the other unset fields null.
 */
package com.dk.yoga.bo;

public class PostSignUpBO {
    private String class_uuid;
    private int num;
    private String user_card_uuid;
    private String store_uuid;
    private String price;

    PostSignUpBO(String class_uuid, int num, String user_card_uuid, String store_uuid, String price) {
        this.class_uuid = class_uuid;
        this.num = num;
        this.user_card_uuid = user_card_uuid;
        this.store_uuid = store_uuid;
        this.price = price;
    }

    public static PostSignUpBOBuilder builder() {
        return new PostSignUpBOBuilder();
    }

    public static class PostSignUpBOBuilder {
        private String class_uuid;
        private int num;
        /**
         * True only after num(...) runs. This lets build() tell an explicit num(0) apart from no
         * call at all.
         */
        private boolean num$set;
        private String price;
        private String store_uuid;
        private String user_card_uuid;

        PostSignUpBOBuilder() {
        }

        public PostSignUpBO build() {
            // Example: builder().class_uuid(c).build() yields num 1, builder().num(0).build()
            // yields 0, and num(3) yields 3. No range check is applied.
            int count = this.num;
            if (!this.num$set) {
                count = PostSignUpBO.$default$num();
            }
            return new PostSignUpBO(this.class_uuid, count, this.user_card_uuid, this.store_uuid, this.price);
        }

        public PostSignUpBOBuilder class_uuid(String class_uuid) {
            this.class_uuid = class_uuid;
            return this;
        }

        public PostSignUpBOBuilder num(int num) {
            this.num = num;
            this.num$set = true;
            return this;
        }

        public PostSignUpBOBuilder price(String price) {
            this.price = price;
            return this;
        }

        public PostSignUpBOBuilder store_uuid(String store_uuid) {
            this.store_uuid = store_uuid;
            return this;
        }

        /**
         * Prints the raw num, which shows 0 before num(...) is called although build() would then
         * use 1.
         */
        public String toString() {
            return "PostSignUpBO.PostSignUpBOBuilder(class_uuid=" + this.class_uuid + ", num=" + this.num + ", user_card_uuid=" + this.user_card_uuid + ", store_uuid=" + this.store_uuid + ", price=" + this.price + ")";
        }

        public PostSignUpBOBuilder user_card_uuid(String user_card_uuid) {
            this.user_card_uuid = user_card_uuid;
            return this;
        }
    }

    private static int $default$num() {
        return 1;
    }
}
