// Stand-in for umeng social's SinaShareContent: the Weibo share content.
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}
