/*
 * Subclasses JCommonService unchanged, as an app-level service for the push SDK.
 */
package com.brinetra.apollo.push.jiguang;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
