package com.dk.yoga.model;

/**
 * WeChat access-token reply; the app never reads it.
 */
public class WxTokenModel {
}
