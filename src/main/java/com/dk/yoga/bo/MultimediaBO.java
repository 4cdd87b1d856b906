/*
 * Describes one media item: a url, whether it is a video, a videoName, a video_over value, a list
 * of image strings in imags, and whether it can be played. The nested builder collects the values
 * and build() creates the object, which is then read through getters and is Serializable.
 * isCanPlay is the only field with a default: build() uses true unless isCanPlay(...) was called.
 * isVideo defaults to false and the other fields default to null.
 */
package com.dk.yoga.bo;

import java.io.Serializable;
import java.util.ArrayList;

public class MultimediaBO implements Serializable {
    private ArrayList<String> imags;
    private boolean isCanPlay;
    private boolean isVideo;
    private String url;
    private String videoName;
    private String video_over;

    MultimediaBO(String url, boolean isVideo, boolean isCanPlay, String video_over, ArrayList<String> imags, String videoName) {
        this.url = url;
        this.isVideo = isVideo;
        this.isCanPlay = isCanPlay;
        this.video_over = video_over;
        this.imags = imags;
        this.videoName = videoName;
    }

    public static MultimediaBOBuilder builder() {
        return new MultimediaBOBuilder();
    }

    public static class MultimediaBOBuilder {
        private ArrayList<String> imags;
        private boolean isCanPlay;
        /**
         * Records whether isCanPlay(...) was called. This lets an explicit false be told apart
         * from the field's initial false.
         */
        private boolean isCanPlay$set;
        private boolean isVideo;
        private String url;
        private String videoName;
        private String video_over;

        MultimediaBOBuilder() {
        }

        /**
         * Example: builder().url(u).build() leaves the flag unset, so canPlay becomes true.
         * builder().isCanPlay(false).build() sets the flag and keeps false.
         */
        public MultimediaBO build() {
            boolean canPlay = this.isCanPlay;
            if (!this.isCanPlay$set) {
                canPlay = MultimediaBO.$default$isCanPlay();
            }
            return new MultimediaBO(this.url, this.isVideo, canPlay, this.video_over, this.imags, this.videoName);
        }

        /**
         * Stores the caller's list reference itself, not a copy. Later changes to that list appear
         * in the built object and through getImags().
         */
        public MultimediaBOBuilder imags(ArrayList<String> imags) {
            this.imags = imags;
            return this;
        }

        public MultimediaBOBuilder isCanPlay(boolean isCanPlay) {
            this.isCanPlay = isCanPlay;
            this.isCanPlay$set = true;
            return this;
        }

        public MultimediaBOBuilder isVideo(boolean isVideo) {
            this.isVideo = isVideo;
            return this;
        }

        /**
         * Prints the builder's raw isCanPlay. It reads false before isCanPlay(...) is called, even
         * though build() would then produce true.
         */
        public String toString() {
            return "MultimediaBO.MultimediaBOBuilder(url=" + this.url + ", isVideo=" + this.isVideo + ", isCanPlay=" + this.isCanPlay + ", video_over=" + this.video_over + ", imags=" + this.imags + ", videoName=" + this.videoName + ")";
        }

        public MultimediaBOBuilder url(String url) {
            this.url = url;
            return this;
        }

        public MultimediaBOBuilder videoName(String videoName) {
            this.videoName = videoName;
            return this;
        }

        public MultimediaBOBuilder video_over(String video_over) {
            this.video_over = video_over;
            return this;
        }
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isVideo() {
        return this.isVideo;
    }

    public boolean isCanPlay() {
        return this.isCanPlay;
    }

    public String getVideo_over() {
        return this.video_over;
    }

    public ArrayList<String> getImags() {
        return this.imags;
    }

    public String getVideoName() {
        return this.videoName;
    }

    private static boolean $default$isCanPlay() {
        return true;
    }
}
