package com.dk.yoga.wxapi;

/**
 * 微信支付的回调，由 WXEntryActivity 一并处理
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
