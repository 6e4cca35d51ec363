/*
 * Logs JPush broadcast intents and, when a notification is opened, starts MainActivity with the
 * broadcast's extras. onReceive picks a branch by comparing the intent action with fixed JPush
 * action strings; every branch logs, and only the notification-opened branch does more. dumpExtras
 * builds the log text by reading each extra with a getter suited to its key. Any exception raised
 * in onReceive is caught and dropped, so a failure stops the rest of that broadcast's handling
 * without crashing the receiver.
 */
package com.brinetra.apollo.push.jiguang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.log.util.HttpLogUtil;

import com.brinetra.apollo.ui.main.ui.MainActivity;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver 
{

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // getExtras() can return null; dumpExtras then throws on keySet(), the empty catch
            // below swallows it, and that broadcast produces no log and no action.
            Bundle bundle = intent.getExtras();
            HttpLogUtil.debug("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + dumpExtras(bundle));

            // The constant is placed first so a null action just fails the comparison and falls
            // through to the unhandled branch.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction()))
            {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                HttpLogUtil.debug("[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction()))
            {
                HttpLogUtil.debug("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // The custom-message branch logs the payload and passes the bundle on;
                // handleCustomMessage has an empty body, so nothing else happens.
                handleCustomMessage(context,bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                HttpLogUtil.debug("[MyReceiver] 接收到推送下来的通知");

                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                HttpLogUtil.debug("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction()))
            {
                HttpLogUtil.debug("[MyReceiver] 用户点击打开了通知");
                // The opened notification's full extras travel on to MainActivity.
                Intent intent_notice = new Intent(context, MainActivity.class);
                intent_notice.putExtras(bundle);
                // NEW_TASK is needed because a receiver's Context is not an Activity; CLEAR_TOP
                // reuses an existing MainActivity and finishes any activities above it.
                intent_notice.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent_notice);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction()))
            {
                HttpLogUtil.debug("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction()))
            {
                // A missing connection flag is reported as false (disconnected).
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                HttpLogUtil.info("[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else
            {
                HttpLogUtil.debug("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        }catch (Exception e){

        }
    }

    public final void handleCustomMessage(Context context, Bundle bundle) 
    {
    }

    // 打印所有的 intent extra 数据
    public static String dumpExtras(Bundle bundle) 
    {
        // Each key goes on its own line as "\nkey:<key>, value:<value>". The notification id and
        // the connection flag use typed getters, and every other key uses bundle.get(key).
        StringBuilder sb = new StringBuilder();
        Set<String> keys = bundle.keySet();
        for (String key : keys) 
        {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) 
            {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } 
            else if(key.equals("cn.jpush.android.CONNECTION_CHANGE"))
            {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }
            else if (key.equals("cn.jpush.android.EXTRA")) 
            {
                // An empty or missing EXTRA string gets a warning and adds nothing to the output.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA")))
                {
                    HttpLogUtil.warn("This message has no Extra data");
                    continue;
                }

                try 
                {
                    // The EXTRA JSON is expanded one entry per line; for {"a":1} the line is
                    // "\nkey:cn.jpush.android.EXTRA, value: [a - 1]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) 
                    {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) 
                {
                    // A parse failure only logs; the loop goes on to the remaining keys.
                    HttpLogUtil.debugFormat("Get message extra JSON error!", new Object[0]);
                }

            } else 
            {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
