/*
 * Both methods share one static timestamp: isClick allows a click only when more than 300 ms have
 * passed and then records it, while exitClick returns true on a second press within one second.
 */
package com.dk.yoga.util;

/**
 * 过滤重复点击
 */
public class OnCLickUtils {

    private static long lastTime;
    public static boolean isClick() {
        if (System.currentTimeMillis() - lastTime > 300) {
            lastTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }
    public static boolean exitClick() {
        if (System.currentTimeMillis() - lastTime < 1 * 1000) {
            return true;
        }
        lastTime = System.currentTimeMillis();
        return false;
    }
}
