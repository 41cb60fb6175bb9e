// Stand-in for umeng social's RequestType.
package com.umeng.socialize.bean;

public enum RequestType {
    SOCIAL
}
