/*
 * Account-framework authenticator for the app's account type. It returns a cached auth token when
 * one exists, and otherwise hands back an intent for SignInActivity. It lets only one account be
 * added. Both intents carry the framework's response object, so the sign-in screen can report its
 * result back to the caller. Other operations throw UnsupportedOperationException, except
 * confirmCredentials, which returns null.
 */
package com.ixvatia.parkme.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvatia.parkme.ui.account.SignInActivity;

public class Authenticator extends AbstractAccountAuthenticator {
    private Context context;

    /**
     * Error code put in the result bundle when a second account is requested.
     */
    private static final int ERROR_SINGLE_ACCOUNT = 1;
    public static final String AUTH_TOKEN_TYPE_KEY = "authtokenType";

    public Authenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String s) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle getAuthToken(final AccountAuthenticatorResponse response, final Account account, final String authTokenType, final Bundle bundle) throws NetworkErrorException {
        AccountManager am = AccountManager.get(context);
        final String authToken = am.peekAuthToken(account, authTokenType);

        // A cached token is returned directly with the account name and type. For example, a
        // non-empty token yields a three-key bundle and no UI is shown.
        if (!TextUtils.isEmpty(authToken)) {
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        } else {
            // With no cached token, the KEY_INTENT bundle tells AccountManager to launch
            // SignInActivity. The attached response lets that screen deliver the token later.
            final Intent intent = new Intent(context, SignInActivity.class);
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            final Bundle bd = new Bundle();
            bd.putParcelable(AccountManager.KEY_INTENT, intent);
            return bd;
        }
    }

    @Override
    public String getAuthTokenLabel(String s) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) throws NetworkErrorException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strings) throws NetworkErrorException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String s, String s2, String[] strings, Bundle bundle) throws NetworkErrorException {
        final Bundle result;

        final AccountManager accountManager = AccountManager.get(context);
        // If one account of the type already exists, a second add is refused with
        // ERROR_SINGLE_ACCOUNT and a message saying only one account may be signed in.
        if (accountManager.getAccountsByType(AccountConstant.authType).length > 0) {
            result = new Bundle();
            result.putInt(AccountManager.KEY_ERROR_CODE, ERROR_SINGLE_ACCOUNT);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, "只能登录一个账号");
        } else {
            final Intent intent = new Intent(context, SignInActivity.class);
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accountAuthenticatorResponse);
            result = new Bundle();
            result.putParcelable(AccountManager.KEY_INTENT, intent);
        }
        return result;
    }
}
