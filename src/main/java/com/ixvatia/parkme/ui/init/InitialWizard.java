/*
 * Wizard that holds a destination Intent and, when asked for the next Intent, substitutes the
 * sign-in screen while no account is logged in. It hands itself to SignInActivity.createIntent, so
 * the stored Intent goes along with it. It is Parcelable by writing only that Intent, which
 * CREATOR reads back.
 */
package com.ixvatia.parkme.ui.init;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixvatia.base.Wizard;
import com.ixvatia.parkme.account.AccountUtil;
import com.ixvatia.parkme.ui.account.SignInActivity;

public class InitialWizard implements Wizard {

    private static final boolean DEBUG = false;

    Intent intent;

    public InitialWizard(Intent intent) {
        this.intent = intent;
    }

    public static final Parcelable.Creator<InitialWizard> CREATOR =
            new Parcelable.Creator<InitialWizard>() {

                @Override
                public InitialWizard createFromParcel(Parcel source) {
                    Intent intent = source.readParcelable(Intent.class.getClassLoader());
                    return new InitialWizard(intent);
                }

                @Override
                public InitialWizard[] newArray(int size) {
                    return new InitialWizard[size];
                }
            };

    public Intent getIntent() {
        return intent;
    }

    @Override
    public Intent toIntent() {
        // DEBUG is a false constant, so the login check always runs; with it set true, sign-in is
        // skipped and the stored Intent is returned directly.
        if (!DEBUG && !AccountUtil.isLoggedIn()) {
            return SignInActivity.createIntent(this);
        }
        return intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(intent, flags);
    }
}
