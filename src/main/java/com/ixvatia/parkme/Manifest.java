/*
 * Holds the app's custom push message permission name as a constant.
 */
package com.ixvatia.parkme;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE_PERMISSION="com.ixvatia.parkme.permission.JPUSH_MESSAGE";
  }
}
