/*
 * Holds one count value, set through the constructor.
 */
package cn.tellazo.coach.event;

public class FollowArticleCountChange {
    public int count;

    public FollowArticleCountChange(int count) {
        this.count = count;
    }
}
