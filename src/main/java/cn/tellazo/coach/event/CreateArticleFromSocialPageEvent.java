package cn.tellazo.coach.event;

/**
 * 圈子页面发布文章的通知
 */
public class CreateArticleFromSocialPageEvent {
}
