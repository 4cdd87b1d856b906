/*
 * Numeric status codes and paging sizes; because it extends HTTPUrl, the URL constants can also be
 * reached through this class.
 */
package com.dk.yoga.net;

/**
 * 承载接口状态嘛
 */
public class HTTPConstant extends HTTPUrl {

    //成功的状态码
    public static final int SUCESS_CODE = 200;

    //未登录
    public static final int NOT_LOGIN = 401;

    //未登录
    public static final int NOT_LOGIN_1 = 40006;

    //私密房间
    public static final int ROOM_PRIVATE=40151;

    //未通知
    public static final int NOT_ERROR = 505;

    public static final int DEF_PAGE_SIZE = 10;
    public static final int PAGE_SIZE = 20;
}
