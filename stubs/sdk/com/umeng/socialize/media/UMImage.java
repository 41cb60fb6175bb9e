// Stand-in for umeng social's UMImage: an image from the app's resources, named in the share log.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {
    private final String name;

    public UMImage(Context context, int resId) {
        name = context.getResources().getResourceEntryName(resId);
    }

    @Override
    public String toString() {
        return "UMImage{" + name + "}";
    }
}
