// Stand-in for umeng social's UMSocialService: nothing is sent; a share logs what would be shared and
// reports onStart, then onComplete(platform, 200, entity).
package com.umeng.socialize.controller;

import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {
    private final String descriptor;
    private final SocializeConfig config = new SocializeConfig();
    private final SocializeEntity entity = new SocializeEntity();
    private String shareContent;
    private UMediaObject shareMedia;

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareMedia(UMediaObject shareMedia) {
        this.shareMedia = shareMedia;
    }

    /**
     * Nothing is shared here: onStart and onComplete with 200 fire at once, unlike umeng's
     * service, which posts to the platform and reports its real result.
     */
    public void directShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        Log.i("UMSocialService", descriptor + " shares to " + platform + ": content=" + shareContent + ", media=" + shareMedia);
        listener.onStart();
        listener.onComplete(platform, 200, entity);
    }

    public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        directShare(context, platform, listener);
    }
}
