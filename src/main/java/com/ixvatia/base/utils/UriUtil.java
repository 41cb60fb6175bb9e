package com.ixvatia.base.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class UriUtil {
  private UriUtil() {}

  /**
   * Splits a query as URI.getQuery() returns it (already decoded), e.g. "merchantId=12&parkId=3",
   * into its name/value pairs. A name without '=' maps to "". Null or empty gives an empty map,
   * never null.
   */
  public static Map<String, String> parseQuery(String query) {
    Map<String, String> params = new LinkedHashMap<>();
    if (query == null) return params;
    for (String pair : query.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        params.put(pair.substring(0, eq), pair.substring(eq + 1));
      } else if (eq < 0 && !pair.isEmpty()) {
        params.put(pair, "");
      }
    }
    return params;
  }
}
