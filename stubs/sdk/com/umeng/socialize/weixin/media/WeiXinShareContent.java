// Stand-in for umeng social's WeiXinShareContent: the WeChat chat share content.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {
}
