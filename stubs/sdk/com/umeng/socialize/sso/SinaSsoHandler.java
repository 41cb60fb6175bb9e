// Stand-in for umeng social's SinaSsoHandler: no Weibo sign-on here.
package com.umeng.socialize.sso;

public class SinaSsoHandler {
}
