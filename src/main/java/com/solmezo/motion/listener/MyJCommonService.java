/*
 * Subclass of the JPush common service with no members of its own; it inherits all behaviour
 * unchanged.
 */
package com.solmezo.motion.listener;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
