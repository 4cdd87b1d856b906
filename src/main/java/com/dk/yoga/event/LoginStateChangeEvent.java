/*
 * Event whose login flag is fixed at construction. Its dialogShow flag starts false and can be set
 * afterwards.
 */
package com.dk.yoga.event;

/**
 * Posted after login (true) or logout (false).
 */
public class LoginStateChangeEvent {
    private boolean login;
    private boolean dialogShow;

    public LoginStateChangeEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isDialogShow() {
        return dialogShow;
    }

    public void setDialogShow(boolean dialogShow) {
        this.dialogShow = dialogShow;
    }
}
