/*
 * Public id, title and content strings, with no behavior.
 */
package cn.tellazo.coach.model;

/**
 * @描述 邀请好友奖励规则
 */
public class InviteRuleBean {
    public String id;
    public String title;
    public String content;
}
