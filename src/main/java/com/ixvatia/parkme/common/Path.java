package com.ixvatia.parkme.common;

import android.os.Environment;
import android.text.TextUtils;

import com.ixvatia.parkme.App;
import com.ixvatia.parkme.Session;

public class Path {

  private Path() {
    // No instances.
  }

  public static String getDir() {
    return getSubDir(null);
  }

  /**
   * Builds <external storage>/ixvatia/parkMe/<username, or scope when empty>[/subDir]. For example,
   * user "u1" with subDir "img" gives .../parkMe/u1/img. A null or empty subDir adds nothing, and
   * no directory is created.
   */
  public static String getSubDir(String subDir) {
    String rootDir = Environment.getExternalStorageDirectory().getPath()+"/ixvatia/parkMe";
    StringBuffer sb = new StringBuffer(rootDir);

    // Reads Session from App's graph, so the graph must already exist.
    Session session = App.getInstance().getObjectGraph().get(Session.class);
    String username = session.getUsername();
    //没登录，改用 scope 作为目录
    if ( TextUtils.isEmpty (username)) {
      username = session.getScope();
    }
    sb.append("/").append(username);

    if (!TextUtils.isEmpty(subDir)) {
      sb.append("/").append(subDir);
    }

    return sb.toString();
  }
}
