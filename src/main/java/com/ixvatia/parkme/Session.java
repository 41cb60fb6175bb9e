/*
 * Holds the signed-in user's token and profile in memory, loaded from the system account when one
 * is logged in. Profile data travels as JSON under the "USER_INFO" key: the constructor parses it
 * and saveUserInfo writes it back. clearSession empties only the in-memory fields.
 */
package com.ixvatia.parkme;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.ixvatia.parkme.account.AccountConstant;
import com.ixvatia.parkme.account.AccountUtil;
import com.ixvatia.tesla.bean.UserInfo;
import com.google.gson.Gson;

import javax.inject.Inject;

import timber.log.Timber;

public class Session {

  public static final String ACCESS_PUBLIC = "public";

  @Inject Gson gson;
  private String token;
  private UserInfo userInfo;

  public Session() {
    // Injection must come first because gson is used below, and it needs App.onCreate to have
    // built the object graph.
    App.getInstance().getObjectGraph().inject(this);

    if (AccountUtil.isLoggedIn()) {
      AccountManager accountManager = AccountManager.get(App.getInstance());
      Account account = AccountUtil.findAccountByManager(accountManager, AccountConstant.authType);
      // Uses the same token type as the account watcher set up in App; peekAuthToken returns only
      // the cached token.
      setToken(accountManager.peekAuthToken(account, "com.ixvatia.parkme.token.default"));
      setUserInfo(gson.fromJson(accountManager.getUserData(account, "USER_INFO"), UserInfo.class));
    }
  }

  public String getUsername() {
    return "sampleUser";
  }

  public String getScope() {
    return ACCESS_PUBLIC;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
    Timber.d("@setToken");
  }

  public UserInfo getUserInfo() {
    return userInfo;
  }

  public void setUserInfo(UserInfo userInfo) {
    this.userInfo = userInfo;
  }

  public void saveUserInfo() {
    AccountManager accountManager = AccountManager.get(App.getInstance());
    AccountUtil.setUserData(accountManager, "USER_INFO", gson.toJson(userInfo));
  }

  public void clearSession() {
    token = null;
    userInfo = null;
  }
}
