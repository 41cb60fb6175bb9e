package com.ixvatia.parkme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvatia.parkme.ui.account.SignInActivity;
import com.ixvatia.parkme.ui.init.InitialActivity;
import com.ixvatia.tesla.server.TeslaServer;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs each test against a fresh parking server stand-in at the app's teslaBaseUri. The app's tasks
 * run on their real background threads; {@link #waitFor} lets the main looper run until a
 * condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

  @Before public void startServer() throws Exception {
    TeslaServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.teslaBaseUri)).getPort());
  }

  @After public void stopServer() {
    TeslaServer.stop();
  }

  /** Runs the main looper (and its clock) until the condition holds; fails after 30 s. */
  protected static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 30000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lets the app's background tasks (run one after another) and the tasks their results start finish. */
  protected static void settle() {
    for (int i = 0; i < 2; i++) {
      boolean[] done = {false};
      AsyncTask.SERIAL_EXECUTOR.execute(() -> done[0] = true);
      waitFor(() -> done[0]);
    }
  }

  protected static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** The next activity the app started, waiting for background work to start it. */
  protected static Intent nextStarted() {
    Intent[] next = new Intent[1];
    waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    return next[0];
  }

  protected static <T extends Activity> T start(Class<T> type, Intent intent) {
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  protected static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  protected static void tap(Activity activity, int id) {
    View view = activity.findViewById(id);
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Signs a user in through the app's own start, InitialActivity then SignInActivity; returns the intent it opens next. */
  protected static Intent signIn(String mobile) {
    start(InitialActivity.class, new Intent(RuntimeEnvironment.getApplication(), InitialActivity.class));
    SignInActivity signIn = start(SignInActivity.class, nextStarted());
    type(signIn, R.id.etMobile, mobile);
    tap(signIn, R.id.btnFetchVerify);
    return nextStarted();
  }
}
