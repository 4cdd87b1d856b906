/*
 * Holds one post for display in a list: ids for the post, its circle, store and author, title and
 * content, counters, place and coordinates, int flags, media, the author's profile and the circle
 * and topic it belongs to. Every field has a plain setter and getter with no checks. It implements
 * the adapter library's MultiItemEntity, and getItemType returns media_type, so a multi-type list
 * adapter picks each post's row layout from that one field.
 */
package cn.tellazo.coach.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class PostBriefInfoBean implements MultiItemEntity {
    private String uuid;
    private String community_uuid; //圈子uuid
    private String store_uuid;
    private String user_uuid;
    private String post_title;  //话题标题
    private String post_content;
    /**
     * Counters are plain ints and the setters store whatever they get, so keeping like_count in
     * step with is_like is left to the caller.
     */
    private int like_count;
    private int comment_count;
    private String post_address;
    /**
     * Longitude and latitude are float, which keeps about seven significant digits; near 116
     * degrees one float step is about 0.0000076 degrees, roughly under a metre.
     */
    private float longitude;
    private float latitude;
    /**
     * Flags are ints rather than booleans, so a flag that was never set reads as 0.
     */
    private int is_essence;
    private int is_top;
    private int media_type;     //媒体文件类型 1:文本 2:图文 3:视频
    private String media_img;   //首图 media_type=1无，media_typ=2，3 取media的第一个
    /**
     * Null until setMedia_vos is called; the setter keeps the caller's list itself and the getter
     * returns that same list, so edits made through either reach this bean.
     */
    private ArrayList<MediaInfoBean> media_vos; //媒体文件列表
    private int is_shield;       //当前用户是否屏蔽了该话题
    private int is_delete;
    private int is_like;        //当前是否已点赞1是0否 比如当前用户点过赞之后，此值变为1；点完赞数量加1
    /**
     * The author's profile; it is null until set, so calls such as getUser_vo().getNick_name()
     * need a check first.
     */
    private UserVOBean user_vo;
    private String create_uuid;
    private String update_uuid;

    /**
     * Times are kept as the strings given; create_time_str sits beside create_time, and nothing in
     * this class derives one from the other.
     */
    private String create_time;
    private String create_time_str;
    private String update_time;

    /**
     * Circle and topic share the RecommendCommunityBean type, so the same getters for name, cover
     * and member count work on either.
     */
    private RecommendCommunityBean community_vo; //圈子信息
    private RecommendCommunityBean topic_vo; //话题信息

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setCommunity_uuid(String community_uuid) {
        this.community_uuid = community_uuid;
    }

    public void setCommunity_vo(RecommendCommunityBean community_vo) {
        this.community_vo = community_vo;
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

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_essence(int is_essence) {
        this.is_essence = is_essence;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setIs_shield(int is_shield) {
        this.is_shield = is_shield;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setMedia_img(String media_img) {
        this.media_img = media_img;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }

    public void setMedia_vos(ArrayList<MediaInfoBean> media_vos) {
        this.media_vos = media_vos;
    }

    public void setPost_address(String post_address) {
        this.post_address = post_address;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public void setStore_uuid(String store_uuid) {
        this.store_uuid = store_uuid;
    }

    public void setTopic_vo(RecommendCommunityBean topic_vo) {
        this.topic_vo = topic_vo;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUpdate_uuid(String update_uuid) {
        this.update_uuid = update_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public void setUser_vo(UserVOBean user_vo) {
        this.user_vo = user_vo;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCommunity_uuid() {
        return community_uuid;
    }

    public String getStore_uuid() {
        return store_uuid;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getPost_content() {
        return post_content;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getPost_address() {
        return post_address;
    }

    public float getLongitude() {
        return longitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public int getIs_essence() {
        return is_essence;
    }

    public int getIs_top() {
        return is_top;
    }

    public int getMedia_type() {
        return media_type;
    }

    public String getMedia_img() {
        return media_img;
    }

    public ArrayList<MediaInfoBean> getMedia_vos() {
        return media_vos;
    }

    public int getIs_shield() {
        return is_shield;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getIs_like() {
        return is_like;
    }

    public UserVOBean getUser_vo() {
        return user_vo;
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

    public RecommendCommunityBean getCommunity_vo() {
        return community_vo;
    }

    public RecommendCommunityBean getTopic_vo() {
        return topic_vo;
    }

    /**
     * Returns media_type unchanged as the adapter's view type. A video post with media_type 3
     * yields 3 and an image-text post yields 2. A bean whose media_type was never set yields the
     * int default 0, which is none of the values listed on that field.
     */
    @Override
    public int getItemType() {
        return media_type;
    }
}
