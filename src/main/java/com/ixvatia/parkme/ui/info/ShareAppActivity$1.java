/*
 * Share callback used by both share actions of ShareAppActivity. A result code of 200 shows a
 * short toast; any other code is logged as an error with the code appended. The start hook does
 * nothing.
 */
package com.ixvatia.parkme.ui.info;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

import timber.log.Timber;

class ShareAppActivity$1 implements SocializeListeners.SnsPostListener {
    final ShareAppActivity activity;

    ShareAppActivity$1(ShareAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        if (eCode == 200) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        } else {
            String eMsg = "分享失败 : error code : " + eCode;
            Timber.e(eMsg, 0);
        }
    }
}
