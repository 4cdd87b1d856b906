package com.dk.yoga.model;

import java.util.List;

/**
 * Page of the user's bought video courses.
 */
public class MyVideoListModel {

    /**
     * Returned as held, so callers share this list.
     */
    private List<VideoListItem> data;

    public List<VideoListItem> getData() {
        return data;
    }

    /**
     * A video course as VideoCouseListModel has it, plus its cover images.
     */
    public static class VideoListItem extends VideoCouseListModel {
        private List<String> imgs_array;

        public List<String> getImgs_array() {
            return imgs_array;
        }
    }
}
