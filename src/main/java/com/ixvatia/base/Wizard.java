/*
 * A Parcelable object that converts itself into an Intent.
 */
package com.ixvatia.base;

import android.content.Intent;
import android.os.Parcelable;

/**
 * Wizard<br/>
 * 向导，可转换为{@link Intent}
 */
public interface Wizard extends Parcelable {
    public Intent toIntent();
}
