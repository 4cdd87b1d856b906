package cn.tellazo.coach.model;

/**
 * @描述 已加入的社群信息
 */
public class JoinedClubInfoBean {
}
