package cn.tellazo.coach.event;

/**
 * 用户在群成员界面删除某个用户的通知
 *
 */
public class MemberDeletedEvent {

}
