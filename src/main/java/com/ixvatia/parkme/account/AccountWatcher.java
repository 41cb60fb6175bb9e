/*
 * App-specific account watcher that keeps the base watcher's handling and, when the auth token is
 * cleared, sends the user to sign in again. After sign-in, the wrapped wizard leads on to
 * MainActivity.
 */
package com.ixvatia.parkme.account;

import android.content.Context;
import android.content.Intent;

import com.ixvatia.parkme.App;
import com.ixvatia.parkme.ui.account.SignInActivity;
import com.ixvatia.parkme.ui.init.InitialWizard;
import com.ixvatia.parkme.ui.main.MainActivity;

public class AccountWatcher extends com.ixvatia.base.account.AccountWatcher {

    public AccountWatcher(Context context, String authType, String authTokenType) {
        super(context, authType, authTokenType);
    }

    @Override
    protected void dispatchAccountCleared() {
        super.dispatchAccountCleared();
    }

    @Override
    protected void dispatchTokenCleared() {
        // The sign-in screen is started from the application context, which needs NEW_TASK.
        // CLEAR_TASK drops the existing back stack so the user cannot return to screens that
        // needed the token.
        super.dispatchTokenCleared();
        Intent intent = new Intent(App.getInstance(), MainActivity.class);
        Intent signIn = SignInActivity.createIntent(new InitialWizard(intent));
        signIn.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK
        );
        App.getInstance().startActivity(signIn);
    }
}
