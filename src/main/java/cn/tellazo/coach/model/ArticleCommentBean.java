/*
 * Holds one article comment as plain fields with paired setters and getters, and nests replies as
 * a list of the same type, so one instance can root a tree of comments. No method does more than
 * store or return a field, so nothing keeps the reply count, the reply list or the like fields in
 * step with each other. The public showAll flag is the only field given a starting value, false.
 */
package cn.tellazo.coach.model;

import java.util.ArrayList;

/**
 * @描述 文章评论
 */
public class ArticleCommentBean {
    /**
     * Kept apart from child_comments: a count of 5 can sit beside a list holding 2, so code that
     * shows more replies must choose which of the two it trusts.
     */
    private int child_comment_count;

    /**
     * Replies use this same class, so each may carry its own child_comments; depth is not bounded
     * here, and the list stays null until setChild_comments is called.
     */
    private ArrayList<ArticleCommentBean> child_comments;

    private String comment_content;

    private String comment_uuid;

    private UserVOBean community_user_vo;

    private String create_time;

    private String create_time_str;

    private String create_uuid;

    /**
     * Stored as a plain int; neither this nor is_reply is range-checked, so any value set is
     * returned unchanged.
     */
    private int is_like;

    private int is_reply;

    private int like_count;

    private String post_uuid;

    private UserVOBean reply_user_vo;

    private String update_time;

    private String update_uuid;

    private String uuid;

    private String postCreatorUuid;

    /**
     * Public and also behind setShowAll and isShowAll, so a write through either path changes the
     * same field.
     */
    public boolean showAll = false;

    public void setChild_comment_count(int child_comment_count) {
        this.child_comment_count = child_comment_count;
    }

    public void setChild_comments(ArrayList<ArticleCommentBean> child_comments) {
        this.child_comments = child_comments;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setComment_uuid(String comment_uuid) {
        this.comment_uuid = comment_uuid;
    }

    public void setCommunity_user_vo(UserVOBean community_user_vo) {
        this.community_user_vo = community_user_vo;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_time_str(String create_time_str) {
        this.create_time_str = create_time_str;
    }

    public void setCreate_uuid(String create_uuid) {
        this.create_uuid = create_uuid;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setIs_reply(int is_reply) {
        this.is_reply = is_reply;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setPostCreatorUuid(String postCreatorUuid) {
        this.postCreatorUuid = postCreatorUuid;
    }

    public void setPost_uuid(String post_uuid) {
        this.post_uuid = post_uuid;
    }

    public void setReply_user_vo(UserVOBean reply_user_vo) {
        this.reply_user_vo = reply_user_vo;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUpdate_uuid(String update_uuid) {
        this.update_uuid = update_uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getPost_uuid() {
        return post_uuid;
    }

    public String getComment_content() {
        return comment_content;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getIs_reply() {
        return is_reply;
    }

    public int getIs_like() {
        return is_like;
    }

    public String getComment_uuid() {
        return comment_uuid;
    }

    public String getCreate_uuid() {
        return create_uuid;
    }

    public String getUpdate_uuid() {
        return update_uuid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreate_time_str() {
        return create_time_str;
    }

    public String getUpdate_time() {
        return update_time;
    }

    /**
     * Returns the stored list object itself, so adding or removing through the result changes this
     * comment's replies.
     */
    public ArrayList<ArticleCommentBean> getChild_comments() {
        return child_comments;
    }

    public int getChild_comment_count() {
        return child_comment_count;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public UserVOBean getCommunity_user_vo() {
        return community_user_vo;
    }

    public UserVOBean getReply_user_vo() {
        return reply_user_vo;
    }

    public String getPostCreatorUuid() {
        return postCreatorUuid;
    }
}
