/*
 * Tests sign-in refusals and, through them, the shared task rules: a bad mobile number, a wrong
 * code, the layout of the login request, task cancellation and failure, and a missing server.
 * signInScreen starts sign-in with a wizard that points at MainActivity and types the mobile
 * number. toastShown waits for a toast before comparing its text, because errors from network
 * calls arrive after the tap has returned.
 */
package com.ixvatia.parkme.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ixvatia.base.ProgressAuthedTask;

import com.ixvatia.parkme.AppTestBase;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.ui.init.InitialWizard;
import com.ixvatia.parkme.ui.main.MainActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit.RetrofitError;

/** Sign-in's refusals, and through them the task rules: a server error code shows its own text, no server shows netFail. */
public class SignInTest extends AppTestBase {
  private final Application app = RuntimeEnvironment.getApplication();

  private SignInActivity signInScreen(String mobile) {
    SignInActivity signIn = start(SignInActivity.class,
        SignInActivity.createIntent(new InitialWizard(new Intent(app, MainActivity.class))));
    type(signIn, R.id.etMobile, mobile);
    return signIn;
  }

  private static void toastShown(int text) {
    // Without this wait the check could read a null toast or an earlier one before the background
    // call reports back.
    waitFor(() -> ShadowToast.getLatestToast() != null);
    assertEquals(RuntimeEnvironment.getApplication().getString(text), ShadowToast.getTextOfLatestToast());
  }

  @Test public void wrongMobileIsRefused() {
    SignInActivity signIn = signInScreen("2380013800");
    tap(signIn, R.id.btnFetchVerify);
    // The refusal is checked at once with no wait, and the fetch button stays enabled for another
    // try.
    assertEquals(app.getString(R.string.inputYourMobile), ShadowToast.getTextOfLatestToast());
    assertTrue(signIn.findViewById(R.id.btnFetchVerify).isEnabled());
  }

  @Test public void wrongCodeShowsItsErrorText() {
    SignInActivity signIn = signInScreen("13800138000");
    type(signIn, R.id.etVerify, "123456"); // six digits sign in by themselves
    toastShown(R.string.e111);
    assertFalse(signIn.isFinishing());
    assertTrue(signIn.findViewById(R.id.btnOk).isEnabled());
    // A refused code creates no account of the app's type.
    assertEquals(0, AccountManager.get(app).getAccountsByType(app.getString(R.string.auth_type)).length);
  }

  /** The login request as it leaves the app: the code's hash travels in the body, not in the address. */
  @Test public void passwordIsNotSentInTheAddress() throws Exception {
    SignInActivity signIn = signInScreen("13800138000");
    // The test server is stopped and a recorder on loopback, at the port of teslaBaseUri, takes
    // its place, so login reaches the recorder.
    stopServer();
    String[] seen = new String[2];
    HttpServer recorder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
        URI.create(app.getString(R.string.teslaBaseUri)).getPort()), 0);
    recorder.createContext("/", ex -> {
      seen[0] = ex.getRequestURI().toString();
      seen[1] = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      // The recorder answers 404 with no body, which makes login throw the RetrofitError that is
      // caught below.
      ex.sendResponseHeaders(404, -1);
      ex.close();
    });
    recorder.start();
    try {
      signIn.teslaService.login("13800138000", "secret");
    } catch (RetrofitError expected) {
    } finally {
      recorder.stop(0);
    }
    // The request address is used as the assert message, so a failure shows what was sent.
    assertFalse(seen[0], seen[0].contains("secret"));
    // The body must be exactly this form field, so the password travelled as form data.
    assertEquals("userPassword=secret", seen[1]);
  }

  /** A task cancelled while it runs hides its indicator; a checked exception from runTask gives no result. */
  @Test public void cancelledOrFailedTaskEndsWithoutResult() throws Exception {
    View wheel = new View(app);
    CountDownLatch running = new CountDownLatch(1), release = new CountDownLatch(1);
    boolean[] resulted = {false};
    // Once runTask is running it blocks on release, so the cancel lands while the task is still
    // inside runTask.
    class Task extends ProgressAuthedTask<Boolean, Void> {
      Task() {
        super(app, new ProgressAuthedTask.IndeterminateProgressViewIndicator(wheel));
      }

      @Override protected Void runTask(Boolean... fail) throws Exception {
        if (fail[0]) throw new IOException("no disk");
        running.countDown();
        release.await();
        return null;
      }

      @Override protected void onResult(Void result) {
        super.onResult(result);
        resulted[0] = true;
      }
    }
    Task cancelled = new Task();
    // The order matters: wait until runTask is in, wait until the indicator shows, cancel, then
    // release. This puts the cancel mid-run, and the indicator must still end up hidden.
    cancelled.execute(false);
    running.await();
    waitFor(() -> wheel.getVisibility() == View.VISIBLE);
    cancelled.cancel(false);
    release.countDown();
    settle();
    assertEquals(View.GONE, wheel.getVisibility());

    // true makes runTask throw IOException. onResult must not run, and the indicator must still
    // end up hidden.
    new Task().execute(true);
    settle();
    assertFalse(resulted[0]);
    assertEquals(View.GONE, wheel.getVisibility());
  }

  @Test public void noServerShowsNetFail() {
    stopServer();
    tap(signInScreen("13800138000"), R.id.btnFetchVerify);
    toastShown(R.string.netFail);
  }
}
