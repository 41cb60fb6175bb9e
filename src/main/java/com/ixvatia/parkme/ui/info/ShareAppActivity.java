/*
 * Screen offering two ways to share the app, to WeChat Moments and to Sina Weibo, through the
 * Umeng social SDK. onCreate binds the views and uses an online config value to decide whether to
 * show the WeChat option. It also creates the social service and reads the WeChat app id, both of
 * which the click handlers need. Each handler fills the service with slogan text, an icon and a
 * link, then shares through the single postListener, which reports the outcome.
 */
package com.ixvatia.parkme.ui.info;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixvatia.parkme.R;
import com.ixvatia.parkme.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;

import timber.log.Timber;

public class ShareAppActivity extends BaseActivity {
    public static final String SHARE_URL = "http://app.qq.com/#id=detail&appid=YOUR_APP_ID";
    private static final String SHARE_APP_KEY = "com.ixvatia.parkme.share.app";

    UMSocialService socialService;
    private static String wechatAppId;
    @InjectView(R.id.flShareWechat)
    FrameLayout mFlShareWechat;
    SocializeListeners.SnsPostListener postListener = new ShareAppActivity$1(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
        ButterKnife.inject(this);

        // Example: a value of 2 shows the WeChat frame, while 0 or a negative value leaves its
        // layout visibility unchanged; a non-numeric value is logged instead.
        String showWechatStr = MobclickAgent.getConfigParams(this, "weibo_app_share");
        try {
            if (Integer.parseInt(showWechatStr) > 0) {
                mFlShareWechat.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            Timber.e(e, "invalid value of umeng online params 'weibo_app_share'");
        }
        setTitle(R.string.title_activity_share_app);
        setLeftIcon(R.drawable.nav_ico_back);

        // Turns off the social SDK's own logging before the service is created.
        Log.LOG = false;
        socialService = UMServiceFactory.getUMSocialService(SHARE_APP_KEY, RequestType.SOCIAL);
        // Stored in a static field; onWechatShare reads this value when building its handler.
        wechatAppId = getString(R.string.wechat_appId);
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @OnClick(R.id.flShareWechat)
    void onWechatShare() {
        // The WeChat handler is built and registered on every click; setToCircle targets Moments
        // rather than a chat, matching WEIXIN_CIRCLE below.
        UMWXHandler wxHandler = new UMWXHandler(this, wechatAppId, null);
        wxHandler.setToCircle(true);
        wxHandler.addToSocialSDK();

        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(getString(R.string.appSlogan));
        circleMedia.setTitle(getString(R.string.appSlogan));
        circleMedia.setShareMedia(new UMImage(this, R.drawable.ico_share));
        circleMedia.setTargetUrl(SHARE_URL);
        socialService.setShareMedia(circleMedia);
        socialService.directShare(this, SHARE_MEDIA.WEIXIN_CIRCLE, postListener);
    }

    @OnClick(R.id.flShareWeibo)
    void onWeiboShare() {
        // The Sina SSO handler is set before posting, so the Weibo share can sign in through it;
        // the Sina text is the slogan followed directly by a site address.
        socialService.getConfig().setSsoHandler(new SinaSsoHandler());
        socialService.setShareContent(getString(R.string.appSlogan));
        socialService.setShareMedia(new UMImage(this, R.drawable.ico_share));
        SinaShareContent sinaContent = new SinaShareContent();
        sinaContent.setShareContent(getString(R.string.appSlogan) + "http://www.share-site.example/");
        socialService.setShareMedia(sinaContent);
        socialService.postShare(this, SHARE_MEDIA.SINA, postListener);
    }
}
