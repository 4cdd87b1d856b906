/*
 * Event carrying a show-tab value as a string, returned unchanged by getIsShowTab.
 */
package com.dk.yoga.event;

public class HideTabBarEvent {
    private String isShowTab;

    public HideTabBarEvent(String isShowTab) {
        this.isShowTab = isShowTab;
    }

    public String getIsShowTab() {
        return isShowTab;
    }
}
