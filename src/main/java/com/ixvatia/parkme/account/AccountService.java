/*
 * Bound service that hands the account framework the binder of an Authenticator, and builds
 * Account objects of the app's account type.
 */
package com.ixvatia.parkme.account;

import android.accounts.Account;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AccountService extends Service {
    private Authenticator authenticator;
    public static final String ACCOUNT_TYPE_NAME = "Account";

    /**
     * The user id becomes the account name and authType the type, so AccountUtil lookups by
     * authType find the result.
     */
    public static Account createAccount(String userId){
        return new Account(userId, AccountConstant.authType);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the binder of the authenticator created in onCreate, which the service lifecycle
        // runs before any bind.
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        authenticator = new Authenticator(this);
    }

    @Override
    public void onDestroy() {

    }
}
