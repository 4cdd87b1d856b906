package cn.tellazo.coach.event;

/**
 * 用户修改头像成功后发送本通知
 */
public class UserAvatarChangeEvent {
}
