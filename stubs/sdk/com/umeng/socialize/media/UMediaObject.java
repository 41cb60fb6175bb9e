// Stand-in for umeng social's UMediaObject: what UMSocialService.setShareMedia takes (an image or a platform's content).
package com.umeng.socialize.media;

public interface UMediaObject {
}
