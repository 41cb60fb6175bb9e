/*
 * Shared account constants: the token type, the user-info key, and the account type, which is read
 * from a string resource when the class loads.
 */
package com.ixvatia.parkme.account;

import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;

public class AccountConstant {
    public final static String TOKEN_TYPE_DEFAULT = "com.ixvatia.parkme.token.default";
    public static final String USER_INFO_KEY = "USER_INFO";
    public static String authType = App.getInstance().getString(R.string.auth_type);
}
