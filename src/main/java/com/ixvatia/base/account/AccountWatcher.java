/*
 * Watches the system account list for one account type and reacts when that account or its cached
 * token is gone. startListening and stopListening register this object with AccountManager at most
 * once, guarded by a synchronized flag. Each change runs onAccountsUpdated, which picks one of two
 * protected hooks that only log here, so subclasses override them to act. onInvalidToken, the
 * AuthedTask callback, wipes the token and password of the first matching account.
 */
package com.ixvatia.base.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.content.Context;
import android.text.TextUtils;

import com.ixvatia.base.AuthedTask;

import timber.log.Timber;

public class AccountWatcher implements OnAccountsUpdateListener,AuthedTask.AccountCallback {

	private Context context;
	private String accountType;
	private String tokenType;
	private static final String INVALID_TOKEN = "INVALID_TOKEN";

	private boolean registered = false;

	public AccountWatcher(Context context, String accountType, String tokenType) {
		super();
		this.context = context;
		this.accountType = accountType;
		this.tokenType = tokenType;
	}

	public void startListening() {
		synchronized (this) {
			if (!registered) {
				registered = true;
				// Passing true makes AccountManager call onAccountsUpdated right away with the
				// current accounts, so the starting state is checked at registration; a null
				// handler delivers callbacks on the main thread.
				AccountManager.get(context).addOnAccountsUpdatedListener(this, null, true);
			}
		}
	}

	public void stopListening() {
		synchronized (this) {
			if (registered) {
				registered = false;
				AccountManager.get(context).removeOnAccountsUpdatedListener(this);
			}
		}
	}

  @Override
	public void onAccountsUpdated(Account[] accounts) {
		boolean hasAccount = false;
		for (Account account : accounts) {
			if (account.type.equals(accountType)) {
				hasAccount = true;
				// Only the first account of the type with an empty cached token matters: the
				// method returns there, so the account-cleared check below is skipped.
				if (TextUtils.isEmpty(AccountManager.get(context).peekAuthToken(account, tokenType))) {
					dispatchTokenCleared();
					return;
				}
			}
		}

		if (!hasAccount) {
			dispatchAccountCleared();
		}
	}

	protected void dispatchAccountCleared() {
		Timber.d("dispatchAccountCleared");
	}

	protected void dispatchTokenCleared() {
		Timber.d("dispatchTokenCleared");
	}

  //AccountCallback
  @Override
	public void onInvalidToken() {
		Timber.d("onInvalidToken");
		AccountManager accountManager = AccountManager.get(context);
		Account[] accounts = accountManager.getAccounts();
		for (Account account : accounts) {
			if (account.type.equals(accountType)) {
				Timber.d("account found, set token to null");
				accountManager.setAuthToken(account, tokenType, null);
				accountManager.clearPassword(account);
				return;
			}
		}
	}


}
