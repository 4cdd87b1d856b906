/*
 * A multi-type list item whose getItemType returns dataType; the public type field is separate and
 * not read here.
 */
package cn.tellazo.coach.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CommunityRecommendBean implements MultiItemEntity, Serializable {
    public int type = 0;// 手动控制显示哪种类型

    @Override
    public int getItemType() {
        return dataType;
    }

    public int dataType;
}
