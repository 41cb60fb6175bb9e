package com.ixvatia.base.utils;

import java.io.File;

public class IOUtil {
  private IOUtil() {}

  /**
   * Creates the missing parent directories of the file, so a FileOutputStream on the path can
   * open it.
   */
  public static void prepareFile(String path) {
    File parent = new File(path).getParentFile();
    if (parent != null && !parent.exists()) {
      parent.mkdirs();
    }
  }
}
