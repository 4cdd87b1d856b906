package cn.tellazo.coach.event;

/**
 * 创建或加入社区的通知
 */
public class CommunityCreatedOrJoinedEvent {
}
