/*
 * Accepts a phone number whose trimmed form has exactly 11 characters and starts with 1.
 */
package com.ixvatia.base.utils;

import android.text.TextUtils;

public class ValidationUtil {

  public static boolean isValidPhone(String phone) {
    if (!TextUtils.isEmpty(phone)) {
      String trimmed = phone.trim();
      return trimmed.length() == 11 && trimmed.startsWith("1");
    }
    return false;
  }
}
