// Stand-in for the Baidu navigation SDK's JarUtils: the SDK's own resources (com.baidu.navisdk.R, merged into the
// app's here), reached through the activity its views were last inflated in.
package com.baidu.navisdk.util.jar;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class JarUtils {
    private static Resources resources;

    public static Resources getResources() {
        return resources;
    }

    public static View inflate(Activity activity, int layoutId, ViewGroup root) {
        resources = activity.getResources();
        return LayoutInflater.from(activity).inflate(layoutId, root);
    }
}
