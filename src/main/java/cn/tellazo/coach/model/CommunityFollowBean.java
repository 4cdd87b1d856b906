/*
 * A row item for the com.chad.library multi-type adapter, which picks a layout from getItemType;
 * that method returns dataType, not the separate type field.
 */
package cn.tellazo.coach.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * @描述 关注页
 */
public class CommunityFollowBean implements MultiItemEntity, Serializable {
    public int type = 0;// 手动控制显示哪种类型
    public boolean isMine = false;

    @Override
    public int getItemType() {
        return dataType;
    }

    public int dataType;
}
