/*
 * Carries an article's uuid, its isLike flag and its likeCount as public fields, all set by the
 * constructor.
 */
package cn.tellazo.coach.event;

public class ArticleLikeChangeEvent {

    public String uuid;
    public int isLike;
    public int likeCount;

    public ArticleLikeChangeEvent(String uuid, int isLike, int likeCount) {
        this.uuid = uuid;
        this.isLike = isLike;
        this.likeCount = likeCount;
    }
}
