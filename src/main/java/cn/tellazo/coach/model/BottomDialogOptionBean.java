/*
 * Subclasses supply, through getText, the string that an option shows.
 */
package cn.tellazo.coach.model;

/**
 * @描述 BottomDialog中显示的内容
 */
public abstract class BottomDialogOptionBean {
    public abstract String getText();
}
