/*
 * Holds one community category as private fields with setters and getters, plus two public view
 * flags, selected and isRecommendType, that are also reachable through accessors. Counts and flags
 * are ints or booleans, and ids and times are Strings, all stored and returned with no parsing or
 * checks.
 */
package cn.tellazo.coach.model;

import java.io.Serializable;

/**
 * @描述 社群分类
 */
public class CommunityCategoryBean implements Serializable {

    /**
     * total_count : 0
     * category_name : 推荐
     * community_type : 1
     * company_uuid : comany-3
     * create_name : 创建人
     * create_time : 2019-05-09 12:15:55
     * create_uuid : 0
     * is_delete : 0
     * sort : 1
     * uuid : Category_Community_0005
     * update_time : 2019-05-09 12:15:59
     * update_uuid : 0
     */

    private int total_count;
    private String category_name;
    private int community_type;
    private String company_uuid;
    private String create_name;
    private String create_time;
    private String create_uuid;
    /**
     * is_delete is an int with no range check; callers test its value themselves.
     */
    private int is_delete;
    /**
     * sort is stored as given; this class does not order anything by it.
     */
    private int sort;
    private String uuid;
    private String update_time;
    private String update_uuid;
    public boolean selected;// 是否选中
    /**
     * Starts false for each instance, as selected does by Java default; both change only by direct
     * writes or their setters.
     */
    public boolean isRecommendType = false;// 是否是推荐分类

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCommunity_type(int community_type) {
        this.community_type = community_type;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public void setCreate_name(String create_name) {
        this.create_name = create_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_uuid(String create_uuid) {
        this.create_uuid = create_uuid;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    /**
     * Assigns without this. because the parameter name differs from the field; renaming the
     * parameter to isRecommendType would turn the line into a self-assignment and the setter would
     * stop working.
     */
    public void setRecommendType(boolean recommendType) {
        isRecommendType = recommendType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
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

    public String getCategory_name() {
        return category_name;
    }

    public int getCommunity_type() {
        return community_type;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public String getCreate_name() {
        return create_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreate_uuid() {
        return create_uuid;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getSort() {
        return sort;
    }

    public int getTotal_count() {
        return total_count;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUpdate_uuid() {
        return update_uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * This method may share the name isRecommendType with the field because Java keeps fields and
     * methods in separate namespaces.
     */
    public boolean isRecommendType() {
        return isRecommendType;
    }
}
