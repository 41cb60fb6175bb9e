// Stand-in for umeng social's BaseShareContent: a platform's share content, kept to be logged.
package com.umeng.socialize.media;

public class BaseShareContent implements UMediaObject {
    private String shareContent;
    private String title;
    private UMImage shareMedia;
    private String targetUrl;

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareMedia(UMImage shareMedia) {
        this.shareMedia = shareMedia;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{content=" + shareContent + ", title=" + title + ", image=" + shareMedia
                + ", url=" + targetUrl + "}";
    }
}
