// Stand-in for umeng social's utils.Log: the switch of the SDK's own debug log.
package com.umeng.socialize.utils;

public class Log {
    public static boolean LOG = true;
}
