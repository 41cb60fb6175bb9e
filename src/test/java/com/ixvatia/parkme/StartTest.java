/*
 * Drives the app's first run through InitialActivity, SignInActivity and MainActivity, then checks
 * what sign-in leaves in the Android AccountManager and how a rejected token sends the user back
 * to sign-in. Each test passes the intent one screen starts to the next screen through the base
 * class's start and nextStarted helpers, so the order of start calls follows the app's own
 * navigation. Both tests share the AccountManager field and the account helper, and read the
 * stored token and the Gson-encoded user info to confirm what the screens wrote.
 */
package com.ixvatia.parkme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.ixvatia.parkme.account.AccountConstant;
import com.ixvatia.parkme.ui.account.SignInActivity;
import com.ixvatia.parkme.ui.init.InitialActivity;
import com.ixvatia.parkme.ui.init.InitialWizard;
import com.ixvatia.parkme.ui.main.MainActivity;
import com.ixvatia.parkme.ui.wallet.MyCouponsActivity;
import com.ixvatia.tesla.bean.UserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {
  private final Application app = RuntimeEnvironment.getApplication();
  private final AccountManager am = AccountManager.get(app);

  /**
   * Returns the app's account only when exactly one account of the auth type exists; with zero or
   * several it gives null, so a later use of the result fails the test instead of checking the
   * wrong account.
   */
  private Account account() {
    Account[] accounts = am.getAccountsByType(app.getString(R.string.auth_type));
    return accounts.length == 1 ? accounts[0] : null;
  }

  @Test public void signInOpensMainScreenWithCoupon() {
    start(InitialActivity.class, new Intent(app, InitialActivity.class));
    // With no account yet, InitialActivity hands on to sign-in, and its intent is the next one
    // started.
    SignInActivity signIn = start(SignInActivity.class, nextStarted());
    type(signIn, R.id.etMobile, "13800138000");
    // Tapping fetch is the only action here: the code arrives, fills itself in and signs in, so
    // the main-screen intent is already the next one started.
    tap(signIn, R.id.btnFetchVerify);
    Intent main = nextStarted();
    // the code came back, filled itself in and signed in; the fetch button counts down
    assertEquals(6, ((TextView) signIn.findViewById(R.id.etVerify)).length());
    assertFalse(signIn.findViewById(R.id.btnFetchVerify).isEnabled());
    assertTrue(signIn.isFinishing());
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

    Account account = account();
    assertEquals("13800138000", account.name);
    // The user info is kept as JSON in the account's user data. Its userToken must equal the
    // account's auth token of the default type, and its jPushId must equal the current
    // registration ID.
    UserInfo info = new Gson().fromJson(am.getUserData(account, AccountConstant.USER_INFO_KEY), UserInfo.class);
    assertEquals(info.userToken, am.peekAuthToken(account, AccountConstant.TOKEN_TYPE_DEFAULT));
    assertEquals(JPushInterface.getRegistrationID(app), info.jPushId);

    MainActivity activity = start(MainActivity.class, main);
    View panel = activity.findViewById(R.id.llMsgPanel);
    assertEquals(View.VISIBLE, panel.getVisibility());
    // The expected text is the signInCouponTips resource formatted with 5.0, so the message shown
    // must match that format and value exactly.
    assertEquals(app.getString(R.string.signInCouponTips, 5.0),
        ((TextView) activity.findViewById(R.id.tvMsg)).getText().toString());
    // Tapping the message panel opens My coupons and also hides the panel.
    panel.performClick();
    assertEquals(MyCouponsActivity.class.getName(), nextStarted().getComponent().getClassName());
    assertEquals(View.GONE, panel.getVisibility());

    // a second start with the account in place reads it and goes straight to the main screen
    Session session = new Session();
    // A Session built anew has to read the stored account, which shows that the token and the user
    // info were persisted.
    assertEquals(info.userToken, session.getToken());
    assertEquals(info.jPushId, session.getUserInfo().jPushId);
    start(InitialActivity.class, new Intent(app, InitialActivity.class));
    assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test public void rejectedTokenLeadsBackToSignIn() throws Exception {
    // signIn returns the main-screen intent without starting it, so the server can be restarted
    // before MainActivity makes its first call.
    Intent main = signIn("13800138001");
    startServer(); // a fresh server knows no token: the main screen's first call is answered E106
    start(MainActivity.class, main);
    // The rejection clears the stored token in the background, so the test polls until
    // peekAuthToken gives null.
    waitFor(() -> am.peekAuthToken(account(), AccountConstant.TOKEN_TYPE_DEFAULT) == null);
    assertEquals(app.getString(R.string.signoutAndReSignIn), ShadowToast.getTextOfLatestToast());
    // the phone tells account listeners when the password is cleared; Robolectric's AccountManager does not
    shadowOf(am).getListeners().keySet().forEach(l -> l.onAccountsUpdated(am.getAccounts()));
    Intent signIn = nextStarted();
    assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
    // The WIZARD extra names MainActivity, so after signing in again the user goes back to the
    // main screen.
    InitialWizard wizard = signIn.getParcelableExtra("WIZARD");
    assertEquals(MainActivity.class.getName(), wizard.getIntent().getComponent().getClassName());

    // signing in again replaces the account without the watcher sending the user back to sign-in
    SignInActivity again = start(SignInActivity.class, signIn);
    type(again, R.id.etMobile, "13800138001");
    tap(again, R.id.btnFetchVerify);
    assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    // The replaced account holds a token again, which shows that the watcher did not clear it
    // during the swap.
    assertNotNull(am.peekAuthToken(account(), AccountConstant.TOKEN_TYPE_DEFAULT));
  }
}
