/*
 * Computes the MD5 digest of a string's UTF-8 bytes as 32 uppercase hex digits, or null when the
 * digest or the encoding is unavailable.
 */
package com.ixvatia.base.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncodeUtil {
  private EncodeUtil() {}

  public static String md5Hex(String input) {
      String result = null;

      byte bytes[];
      try {
          MessageDigest messageDigest = MessageDigest.getInstance("MD5");
          bytes = messageDigest.digest(input.getBytes("UTF-8"));
      } catch (NoSuchAlgorithmException e) {
          e.printStackTrace();
          return result;
      } catch  (UnsupportedEncodingException e) {
          e.printStackTrace();
          return result;
      }

      final int ff = 0xFF;
      StringBuilder hexString = new StringBuilder(2 * bytes.length);
      for (byte b : bytes) {
          // Masking with 0xFF turns the signed byte into 0-255, and the leading zero keeps two
          // digits per byte, e.g. 0x0A gives "0A" rather than "A".
          if ((b & ff) < 0x10) {
              hexString.append("0");
          }
          hexString.append(Integer.toHexString(b & ff));
      }
      result = hexString.toString().toUpperCase();
      return result;
  }
}
