/*
 * Stand-in for the JPush Android SDK (cn.jpush.android): JCommonService, the service the SDK keeps in
 * the app's process; the stand-in has no connection to keep, so it does nothing and binds nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
