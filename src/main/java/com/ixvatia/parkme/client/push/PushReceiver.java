/*
 * Receives JPush broadcasts. On a new registration id, it binds that id to the signed-in user on
 * the server from a background task. On a custom message, it parses the JSON extra into a Message
 * and routes it: park and pick-up success go to the Otto bus, and traffic-violation query results
 * become a status-bar notification. The injected fields are filled at the start of every
 * onReceive, because all later steps use them.
 */
package com.ixvatia.parkme.client.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.ui.car.IllegalListActivity;
import com.ixvatia.parkme.ui.init.InitialActivity;
import com.ixvatia.parkme.ui.init.InitialWizard;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.response.BaseResponse;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import retrofit.RetrofitError;
import timber.log.Timber;

/**
 * 客户端信息推送接收器
 */
public class PushReceiver extends BroadcastReceiver {

    private static final String TAG = "PushReceiver";

    @Inject
    Gson gson;

    @Inject
    Bus bus;

    @Inject
    Session session;

    @Inject
    TeslaService teslaService;

    @Override
    public void onReceive(Context context, Intent intent) {
        final Bundle bundle = intent.getExtras();
        // Receivers are built by the system rather than by the object graph, so the fields stay
        // null until this call runs on each broadcast.
        App.getInstance().getObjectGraph().inject(this);

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            final String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            // A bind is skipped when the id is empty, when no user info exists, or when the id
            // equals the saved one. For example, a saved id of "abc" and an incoming "abc" send
            // nothing.
            if (!TextUtils.isEmpty(regId)
                    && session.getUserInfo() != null
                    && !regId.equals(session.getUserInfo().jPushId)) {
                // The network call runs off the main thread. Token and id are passed in the order
                // doInBackground reads them: params[0], then params[1].
                new BindJpushToUserTask().execute(session.getToken(), regId);
            }

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Timber.d("收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE) + "extras:" + bundle.getString(JPushInterface.EXTRA_EXTRA));
            final String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // Gson matches the JSON keys to Message field names. Keys with no matching field are
            // dropped, and missing keys leave defaults such as 0 or null.
            final Message message = gson.fromJson(extra, Message.class);
            dispatchMessage(context, message);
        }
    }

    private void dispatchMessage(Context context, Message message) {
        // Park and pick-up successes are posted unchanged, so bus subscribers update themselves.
        // Any other type except 9 is dropped.
        if (Message.TYPE_PARK_SUCCESS == message.messageType) { // 停车成功
            bus.post(message);
        } else if (Message.TYPE_PICK_CAR_SUCCESS == message.messageType) { // 提车成功
            bus.post(message);
        } else if (Message.TYPE_ILLEGAL_QUERY == message.messageType) {
            showIllegalQueryNotification(context, message);
        }
    }

    /**
     * 在状态栏通知违章查询结果。
     */
    private void showIllegalQueryNotification(Context context, Message message) {
        Intent queryIllegalIntent = null;
        // In the foreground the result list opens directly. Otherwise the list intent is wrapped
        // in an InitialWizard, so InitialActivity's start flow runs first and then leads on to it.
        if (App.getInstance().isForeground()) {
            queryIllegalIntent = IllegalListActivity.newIntent(message.carId);

        } else {
            queryIllegalIntent = InitialActivity.createIntent(
                    new InitialWizard(
                            IllegalListActivity.newIntent(message.carId)));
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so tapping opens the carId of the latest result.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                0, queryIllegalIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        final Resources resources = context.getResources();
        // Builds a resource URI from package, type and entry names. For R.raw.new_msg the type is
        // "raw" and the entry is "new_msg".
        final String path =
                String.format("android.resource://%s/%s/%s",
                        resources.getResourcePackageName(R.raw.new_msg),
                        resources.getResourceTypeName(R.raw.new_msg),
                        resources.getResourceEntryName(R.raw.new_msg));

        // The car code fills the placeholder in both the ticker and the title string. Auto-cancel
        // removes the notification when it is tapped.
        Notification notify = new Notification.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.side_ico_illegal_pressed))
                .setSmallIcon(R.drawable.side_ico_illegal_pressed)
                .setTicker(context.getString(R.string.newIllegalQueryNoti, message.carCode))
                .setContentTitle(context.getString(R.string.newIllegalQueryNoti, message.carCode))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setSound(Uri.parse(path))
                .getNotification();
        // The fixed id 0 makes each new result replace the previous notification rather than add
        // another.
        nm.notify(0, notify);
    }

    /**
     * JPush id与当前用户绑定。
     */
    private class BindJpushToUserTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            String token = params[0];
            String jPushId = params[1];
            final BaseResponse resp;
            try {
                // A synchronous Retrofit call that blocks this worker thread. Network and HTTP
                // failures arrive as RetrofitError and end the task without touching the session.
                resp = teslaService.bindingUserId(token, jPushId);
            } catch (RetrofitError e) {
                Timber.e(e, "bind fail");
                return null;
            }
            Timber.d("bind resp:" + resp.toString());
            // jPushId is saved only on resultCode "1" while still signed in; after a failure the
            // next registration broadcast tries again.
            if ("1".equals(resp.resultCode) && session.getUserInfo() != null) {
                session.getUserInfo().jPushId = jPushId;
                session.saveUserInfo();
            }
            return null;
        }
    }
}
