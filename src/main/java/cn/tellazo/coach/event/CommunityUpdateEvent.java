package cn.tellazo.coach.event;

/**
 * 社区更新的通知
 */
public class CommunityUpdateEvent {
}
