/*
 * Registers the JPush common service under the app's own class, adding no behavior.
 */
package com.dk.yoga.service;

import cn.jpush.android.service.JCommonService;

public class JCouseService extends JCommonService {
}
