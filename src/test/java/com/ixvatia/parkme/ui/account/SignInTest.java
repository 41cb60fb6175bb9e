package com.ixvatia.parkme.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;

import com.ixvatia.parkme.AppTestBase;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.ui.init.InitialWizard;
import com.ixvatia.parkme.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
    waitFor(() -> ShadowToast.getLatestToast() != null);
    assertEquals(RuntimeEnvironment.getApplication().getString(text), ShadowToast.getTextOfLatestToast());
  }

  @Test public void wrongMobileIsRefused() {
    SignInActivity signIn = signInScreen("2380013800");
    tap(signIn, R.id.btnFetchVerify);
    assertEquals(app.getString(R.string.inputYourMobile), ShadowToast.getTextOfLatestToast());
    assertTrue(signIn.findViewById(R.id.btnFetchVerify).isEnabled());
  }

  @Test public void wrongCodeShowsItsErrorText() {
    SignInActivity signIn = signInScreen("13800138000");
    type(signIn, R.id.etVerify, "123456"); // six digits sign in by themselves
    toastShown(R.string.e111);
    assertFalse(signIn.isFinishing());
    assertTrue(signIn.findViewById(R.id.btnOk).isEnabled());
    assertEquals(0, AccountManager.get(app).getAccountsByType(app.getString(R.string.auth_type)).length);
  }

  @Test public void noServerShowsNetFail() {
    stopServer();
    tap(signInScreen("13800138000"), R.id.btnFetchVerify);
    toastShown(R.string.netFail);
  }
}
