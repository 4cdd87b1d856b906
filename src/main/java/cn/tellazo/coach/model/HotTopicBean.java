package cn.tellazo.coach.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * @描述 话题
 */
public class HotTopicBean implements MultiItemEntity, Serializable {
    public String id;
    public String name;
    /**
     * Boxed Integer, so it can be null if set that way; unboxing null throws.
     */
    public Integer type = 0;// 0 热门话题 1 成员作品 2 热门话题搜索结果

    @Override
    public int getItemType() {
        return dataType;
    }

    public int dataType;// 0 是 brief 1 是 detail

}
