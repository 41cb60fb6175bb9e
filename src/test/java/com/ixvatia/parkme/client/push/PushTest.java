/*
 * Feeds JPush broadcasts into the app as the push service would, then checks three results: a
 * registration ID bound to the signed-in user, a failed bind that crashes no thread, and violation
 * pushes turned into notifications. deliver sends the broadcast and runs the main looper, so the
 * receivers finish before the test reads any state. push builds a custom-message intent on top of
 * deliver and returns every notification posted so far. opened returns the intent that tapping a
 * notification would start.
 */
package com.ixvatia.parkme.client.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixvatia.parkme.App;
import com.ixvatia.parkme.AppTestBase;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.ui.account.SignInActivity;
import com.ixvatia.parkme.ui.car.IllegalListActivity;
import com.ixvatia.parkme.ui.init.InitialActivity;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTestBase {

  /** Broadcasts as the JPush service does, to the app's package and category. */
  static void deliver(Intent intent) {
    Application app = RuntimeEnvironment.getApplication();
    app.sendBroadcast(intent.setPackage(app.getPackageName()).addCategory(app.getPackageName()));
    // Idling the main looper runs the receivers queued by sendBroadcast before deliver returns.
    shadowOf(Looper.getMainLooper()).idle();
  }

  static List<Notification> push(String json) {
    deliver(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
        .putExtra(JPushInterface.EXTRA_MESSAGE, json).putExtra(JPushInterface.EXTRA_EXTRA, json));
    Application app = RuntimeEnvironment.getApplication();
    // The list holds all notifications posted so far in the test, not only the ones from this
    // push.
    return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
  }

  static Intent opened(Notification n) {
    // The saved intent is what the notification's PendingIntent would start when the notification
    // is tapped.
    return shadowOf(n.contentIntent).getSavedIntent();
  }

  @Test public void registrationBindsIdToSignedInUser() {
    signIn("13800138006");
    Session session = App.getInstance().getObjectGraph().get(Session.class);
    deliver(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg2"));
    // The bind runs asynchronously, so the in-memory session is polled until it shows the new ID.
    waitFor(() -> "reg2".equals(session.getUserInfo().jPushId));
    assertEquals("reg2", new Session().getUserInfo().jPushId); // saved with the account
  }

  @Test public void failedBindCrashesNothing() {
    signIn("13800138009");
    // With the server down the bind request fails. Until it is restored, the swapped default
    // handler records any uncaught exception from a background thread.
    stopServer();
    List<Throwable> crashes = new ArrayList<>();
    Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    try {
      deliver(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg3"));
      settle();
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(before);
    }
    // The test passes only if no thread threw while the broadcast was delivered and settled.
    assertEquals(List.of(), crashes);
  }

  @Test public void violationsPushInForegroundOpensTheCarsViolations() {
    signIn("13800138007");
    // A push with messageType 1 posts no notification; only the messageType 9 push below does.
    assertTrue(push("{\"messageType\":1,\"carId\":7}").isEmpty());
    List<Notification> shown = push("{\"messageType\":9,\"carId\":7,\"carCode\":\"京A12345\"}");
    assertEquals(1, shown.size());
    Notification n = shown.get(0);
    Application app = RuntimeEnvironment.getApplication();
    // The title is the violation text formatted with the plate from the push, and the sound is the
    // app's raw new_msg resource.
    assertEquals(app.getString(R.string.newIllegalQueryNoti, "京A12345"), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("android.resource://com.ixvatia.parkme/raw/new_msg", n.sound.toString());
    Intent open = opened(n);
    assertEquals(IllegalListActivity.class.getName(), open.getComponent().getClassName());
    assertEquals(7, open.getIntExtra("CAR_ID", 0));
  }

  @Test public void violationsPushInBackgroundOpensThroughSignIn() {
    // With no one signed in, the tap goes to InitialActivity. After sign-in the app continues to
    // the violation list with the carId from the push.
    Intent open = opened(push("{\"messageType\":9,\"carId\":8,\"carCode\":\"京B54321\"}").get(0));
    assertEquals(InitialActivity.class.getName(), open.getComponent().getClassName());
    start(InitialActivity.class, open);
    SignInActivity signIn = start(SignInActivity.class, nextStarted());
    type(signIn, R.id.etMobile, "13800138008");
    tap(signIn, R.id.btnFetchVerify);
    Intent next = nextStarted();
    assertEquals(IllegalListActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(8, next.getIntExtra("CAR_ID", 0));
  }
}
