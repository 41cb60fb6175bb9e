/*
 * Binds ShareAppActivity's views after setContentView. The WeChat frame is stored in a field and
 * wired to onWechatShare, while the Weibo frame is only wired to onWeiboShare and kept in no
 * field, so reset clears just the WeChat field. A missing id makes findRequiredView throw.
 */
package com.ixvatia.parkme.ui.info;

import com.ixvatia.parkme.R;

public class ShareAppActivity$$ViewInjector<T extends com.ixvatia.parkme.ui.info.ShareAppActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    view = finder.findRequiredView(source, R.id.flShareWechat, "field 'mFlShareWechat' and method 'onWechatShare'");
    target.mFlShareWechat = finder.castView(view, R.id.flShareWechat, "field 'mFlShareWechat'");
    view.setOnClickListener(new ShareAppActivity$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.flShareWeibo, "method 'onWeiboShare'");
    view.setOnClickListener(new ShareAppActivity$$ViewInjector$2(this, target));
  }
  @Override public void reset(T target) {
    target.mFlShareWechat = null;
  }
}
