/*
 * Handles push broadcasts by their action string. The registration, custom-message and
 * notification-received actions are only logged. The notification-opened action logs the extra
 * payload and launches MainActivity in a new task, and any other action is logged as unhandled.
 */
package com.brivano.fieldcontrol.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivano.fieldcontrol.activity.MainActivity;
import com.zxl.zlibrary.tool.LogTool;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LogTool.d("onReceive - " + intent.getAction());

        // The literal is the receiver of equals, so an intent with a null action matches no branch
        // and reaches the final unhandled log line instead of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogTool.d("[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogTool.d("收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogTool.d("收到了通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogTool.d("用户点击打开了通知");
            // The extra is parsed as JSON for work_id, but the value is not kept; a missing extra
            // reads as an empty object, and like malformed JSON it is only printed and MainActivity
            // still opens.
            String string = bundle.getString("cn.jpush.android.EXTRA", "{}");
            try {
                // getString throws JSONException both for text that is not JSON and for an object
                // lacking work_id, so the default "{}" always lands in the catch.
                new JSONObject(string).getString("work_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogTool.d("[MyReceiver] 附加字段: " + string);
            Intent i = new Intent(context, MainActivity.class);  //自定义打开的界面
            // 从广播接收器启动界面需要新任务栈
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else {
            LogTool.d("Unhandled intent - " + intent.getAction());
        }
    }
}
