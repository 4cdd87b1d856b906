/*
 * Holds one comment on a scheduled course: the author's name and avatar, the text, course and
 * store names, a creation time, an int level and a list of image strings, all read through getters
 * only.
 */
package com.dk.yoga.model;

import java.util.List;

public class SchdulesCouseCommentModel {

    private String avatar_url;
    private String content;
    private String course_name;
    /**
     * create_time is an unparsed String, so ordering comments by it depends on its text format
     * rather than on a date type.
     */
    private String create_time;
    private String nick_name;
    private int level;
    private String store_name;
    private String uuid;
    private List<String> view_img;

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getContent() {
        return content;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getLevel() {
        return level;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getUuid() {
        return uuid;
    }

    public List<String> getView_img() {
        return view_img;
    }
}
