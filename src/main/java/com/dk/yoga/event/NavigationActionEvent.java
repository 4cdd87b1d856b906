/*
 * Event naming a navigation target by an int code, with an optional payload object. The codes are
 * not contiguous (0 to 3, 5 to 7, then 11, 22, 99 and 111), so receivers must compare against the
 * exact constants rather than ranges.
 */
package com.dk.yoga.event;

public class NavigationActionEvent {
    private int navigationType;
    private Object object;
    public final static int TO_LOGIN = 0;
    public final static int TO_HOME = 1;
    public final static int TO_YK = 2;
    public final static int TO_PRIVATE_COACH = 3;
    public final static int TO_VIDEO_COUSE = 5;
    public final static int TO_GOODS_CLASS = 6;
    public final static int TO_SMALL = 7;
    public final static int TO_TYK = 111;

    public final static int TO_GOODS_TEACHER = 11;

    public final static int TO_SOCIAL = 22;
    /**
     * 健康文档
     */
    public final static int TO_HEALTH_DOCUMENT = 99;

    /**
     * Leaves object null, so getObject returns null for events built here.
     */
    public NavigationActionEvent(int navigationType) {
        this.navigationType = navigationType;
    }

    public NavigationActionEvent(int navigationType, Object object) {
        this.navigationType = navigationType;
        this.object = object;
    }

    public int getNavigationType() {
        return navigationType;
    }

    public Object getObject() {
        return object;
    }
}
