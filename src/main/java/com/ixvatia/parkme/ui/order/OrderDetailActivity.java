/*
 * Hosts the order detail screen. It reads an OrderInfo and a cash flag from its launch Intent,
 * picks one of two detail fragments by order type, and reacts to their payment callbacks by
 * finishing or, after a just-pay success, swapping in a result fragment. That result fragment can
 * ask for a share: the text and URL are stored in fields, and a dialog built once offers a WeChat
 * chat or circle target. Each share button registers a WeChat handler, sets content on the Umeng
 * social service and shares directly. The service and app id are only set in onCreate, so sharing
 * depends on onCreate having run.
 */
package com.ixvatia.parkme.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.bean.Coupon;
import com.ixvatia.tesla.bean.OrderInfo;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class OrderDetailActivity extends BaseActivity implements JustPayOrderDetailFragment.OnFragmentInteractionListener,
        JustPayOrderPayResultFragment.OnFragmentInteractionListener, OrderDetailFragment.onPayAction{

    private static final String EXTRA_CASH_AVAILABLE = "CASH_AVAILABLE";
    private static final String EXTRA_ORDER_INFO = "ORDER_INFO";
    private OrderInfo orderInfo;
    private boolean cashAvailable;

    /**
     * The Intent carries only the order, so onCreate falls back to true for the cash flag and the
     * cash button is shown.
     */
    public static Intent createIntent(OrderInfo orderInfo) {
        Intent intent = new Intent(App.getInstance(), OrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_INFO, orderInfo);
        return intent;
    }

    /**
     * Passing false here makes OrderDetailFragment hide its cash button. Just-pay orders never
     * read the flag.
     */
    public static Intent createIntentWithCash(OrderInfo orderInfo, boolean cashAvailable) {
        Intent intent = new Intent(App.getInstance(), OrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_INFO, orderInfo);
        intent.putExtra(EXTRA_CASH_AVAILABLE, cashAvailable);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setTitle(R.string.title_activity_order_detail);
        setLeftIcon(R.drawable.nav_ico_back);

        // The launching Intent must carry the order extra, because its orderType is read on the
        // next statement.
        orderInfo = getIntent().getParcelableExtra(EXTRA_ORDER_INFO);
        cashAvailable = getIntent().getBooleanExtra(EXTRA_CASH_AVAILABLE, true);
        // Just-pay orders get JustPayOrderDetailFragment, which is not given the cash flag. Every
        // other type gets OrderDetailFragment with it.
        Fragment fragment = OrderInfo.TYPE_JUST_PAY == orderInfo.orderType ?
                JustPayOrderDetailFragment.newInstance(orderInfo) :
                OrderDetailFragment.newInstance(orderInfo, cashAvailable);

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, fragment)
                .commit();

        // Turns off the Umeng social library's log output before the share service is created.
        Log.LOG = false;
        // Looked up by SHARE_SERVICE_KEY. Both share buttons call setShareMedia and directShare on
        // this field.
        socialService = UMServiceFactory.getUMSocialService(SHARE_SERVICE_KEY, RequestType.SOCIAL);
        // wechatAppId is static, so each onCreate overwrites the one value shared by every
        // instance of this activity.
        wechatAppId = getString(R.string.wechat_appId);
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }


    /**
     * Cash and Alipay success both close the screen. A cancelled payment leaves it open.
     */
    @Override
    public void onCashPaid(OrderInfo orderInfo) {
        finish();
    }

    @Override
    public void onPayCancelled(OrderInfo orderInfo) {

    }

    @Override
    public void onAlipayPaid(OrderInfo orderInfo) {
        finish();
    }

    /**
     * The result fragment replaces whatever is in the container. commitAllowingStateLoss lets the
     * swap go through even when the payment result arrives after state was saved.
     */
    @Override
    public void onPaymentSucceeded(OrderInfo orderInfo, Coupon coupon, String shareUrl) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, JustPayOrderPayResultFragment.newInstance(orderInfo, coupon, shareUrl))
                .commitAllowingStateLoss();
    }

    /**
     * shareText and shareUrl are written by onShareRequested and read later by the dialog's click
     * listener, so a button always shares the latest request.
     */
    private static final String SHARE_SERVICE_KEY = "com.ixvatia.parkme.share.coupon";
    static String wechatAppId;
    UMSocialService socialService;
    Dialog shareDialog;
    String shareText;
    String shareUrl;

    @Override
    public void onShareRequested(OrderInfo orderInfo, String shareText, String shareUrl) {
        this.shareText = shareText;
        this.shareUrl = shareUrl;
        getShareDialog().show();
    }

    /**
     * Status code 200 gives the first toast. Any other code gives the second, with the code
     * appended.
     */
    SocializeListeners.SnsPostListener shareListener = new SocializeListeners.SnsPostListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int eCode, SocializeEntity socializeEntity) {
            if (eCode == 200) {
                Toast.makeText(OrderDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(OrderDetailActivity.this, "分享失败 : error code : " + eCode, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Built on first use and then reused. All three buttons share one listener that branches on
     * the clicked view's id.
     */
    Dialog getShareDialog() {
        if (shareDialog == null) {
            shareDialog = new Dialog(this, R.style.Dialog_Tip);
            shareDialog.setContentView(R.layout.dlg_share_wechat);
            shareDialog.findViewById(R.id.btnCircle).setOnClickListener(buttonClickListener);
            shareDialog.findViewById(R.id.btnWechat).setOnClickListener(buttonClickListener);
            shareDialog.findViewById(R.id.tvButton).setOnClickListener(buttonClickListener);
        }
        return shareDialog;
    }

    /**
     * Each share branch closes the dialog first, then builds a new WeChat handler and registers it
     * with the SDK on every tap before sharing.
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnCircle:
                    shareDialog.dismiss();
                    UMWXHandler circleHandler = new UMWXHandler(OrderDetailActivity.this, wechatAppId, null);
                    // setToCircle makes this handler serve the circle target, matching
                    // SHARE_MEDIA.WEIXIN_CIRCLE below.
                    circleHandler.setToCircle(true);
                    circleHandler.addToSocialSDK();
                    // Circle content uses shareText as both body and title, while the chat branch
                    // sets only the body.
                    CircleShareContent circleMedia = new CircleShareContent();
                    circleMedia.setShareContent(shareText);
                    circleMedia.setTitle(shareText);
                    circleMedia.setShareMedia(new UMImage(OrderDetailActivity.this, R.drawable.ico_share_coupon));
                    circleMedia.setTargetUrl(shareUrl);
                    socialService.setShareMedia(circleMedia);
                    socialService.directShare(OrderDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
                    break;
                case R.id.btnWechat:
                    shareDialog.dismiss();
                    new UMWXHandler(OrderDetailActivity.this, wechatAppId, null).addToSocialSDK();
                    WeiXinShareContent shareMedia = new WeiXinShareContent();
                    shareMedia.setShareContent(shareText);
                    shareMedia.setTargetUrl(shareUrl);
                    shareMedia.setShareMedia(new UMImage(OrderDetailActivity.this, R.drawable.ico_share_coupon));
                    socialService.setShareMedia(shareMedia);
                    socialService.directShare(OrderDetailActivity.this, SHARE_MEDIA.WEIXIN, shareListener);
                    break;
                // The text button only closes the dialog without sharing.
                case R.id.tvButton:
                    shareDialog.dismiss();
                    break;
            }
        }
    };
}
