package com.ixvatia.base.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtil {
  private NumberUtil() {}

  private static final Pattern LEADING_INT = Pattern.compile("\\s*([+-]?\\d+)");
  private static final Pattern LEADING_DOUBLE = Pattern.compile("\\s*([+-]?(\\d+(\\.\\d*)?|\\.\\d+))");

  /**
   * Reads the leading number, so values with units count: "3分" gives 3, "200元" gives 200. Null,
   * text without a leading number and out-of-range numbers give defaultValue.
   */
  public static int parseInt(String value, int defaultValue) {
    String number = leadingNumber(LEADING_INT, value);
    try {
      return number == null ? defaultValue : Integer.parseInt(number);
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  /**
   * Like parseInt, with a decimal part: "12.5元" gives 12.5, "abc" gives defaultValue.
   */
  public static double parseDouble(String value, double defaultValue) {
    String number = leadingNumber(LEADING_DOUBLE, value);
    return number == null ? defaultValue : Double.parseDouble(number);
  }

  private static String leadingNumber(Pattern pattern, String value) {
    if (value == null) return null;
    Matcher matcher = pattern.matcher(value);
    return matcher.lookingAt() ? matcher.group(1) : null;
  }
}
