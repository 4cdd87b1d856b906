// Stand-in for JPush's NotificationMessage (not served): the opened notification's title, content and extras (JSON).
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
