package cn.tellazo.coach.model;

import java.io.Serializable;

/**
 * @描述 社群简略信息
 */
public class CommunityBriefInfoBean implements Serializable {
}
