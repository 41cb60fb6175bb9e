/*
 * Static helpers over AccountManager for the app's single account. They find the first account of
 * a type, read and write its user data, report whether someone is signed in or holds a cached
 * token, and remove every account of a type. Most helpers look the account up by
 * AccountConstant.authType, so they all act on the same account that Authenticator limits to one.
 */
package com.ixvatia.parkme.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.text.TextUtils;

import com.ixvatia.parkme.App;

import java.io.IOException;

import timber.log.Timber;

public class AccountUtil {

    private static final String TAG = "AccountUtil";

    /**
     * Returns the first account of the type in the order AccountManager lists them, or null when
     * there is none.
     */
    public static Account findAccountByManager(AccountManager accountManager, String accountType) {
        final Account[] array = accountManager.getAccountsByType(accountType);
        return array.length > 0 ? array[0] : null;
    }

    public static Account findAccountByContext(Context context, String accountType) {
        AccountManager accountManager = AccountManager.get(context);
        final Account[] array = accountManager.getAccountsByType(accountType);
        return array.length > 0 ? array[0] : null;
    }

    /**
     * Yields null both when no account exists and when the key is unset on it.
     */
    public static String getUserData(AccountManager accountManager, String key) {
        final Account account = findAccountByManager(accountManager, AccountConstant.authType);
        if (account != null)
            return accountManager.getUserData(account, key);
        return null;
    }

    /**
     * Unlike getUserData, writing with no signed-in account is an error, so callers must check
     * isLoggedIn first or catch IllegalStateException.
     */
    public static void setUserData(AccountManager accountManager, String key, String value) {
        final Account account = findAccountByManager(accountManager, AccountConstant.authType);
        if (account != null)
            accountManager.setUserData(account, key, value);
        else
            throw new IllegalStateException();
    }

    public static boolean isLoggedIn() {
        return findAccountByContext(App.getInstance(), AccountConstant.authType) != null;
    }

    /**
     * peekAuthToken reads only the cached token without asking the authenticator, so an empty or
     * missing cache counts as not valid.
     */
    public static boolean hasValidToken() {
        AccountManager accountManager = AccountManager.get(App.getInstance());
        final Account account = findAccountByManager(accountManager, AccountConstant.authType);
        return account != null && !TextUtils.isEmpty(accountManager.peekAuthToken(account, AccountConstant.TOKEN_TYPE_DEFAULT));
    }

    /**
     * Each removal waits on its future. A refusal or exception is logged and the loop goes on to
     * the next account, so one failure does not stop the rest.
     */
    public static void removeAllAccounts(AccountManager accountManager, String accountType) {
        final Account[] accounts = accountManager.getAccountsByType(accountType);
        for (Account account : accounts)
            try {
                final AccountManagerFuture<Boolean> future = accountManager.removeAccount(account, null, null);
                if (!future.getResult())
                    Timber.e("fail to remove account");
            } catch (OperationCanceledException | AuthenticatorException | IOException e) {
                Timber.e(e, "@removeAllAccount");
            }
    }
}
