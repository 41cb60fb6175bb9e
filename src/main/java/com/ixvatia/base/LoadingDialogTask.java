/*
 * Base for tasks that show a modal progress dialog while they run, by passing a DialogIndicator to
 * ProgressAuthedTask, whose indicator shows below progress 1 and hides at 1.
 */
package com.ixvatia.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * 使用有模态对话框显示进度的任务
 */
public abstract class LoadingDialogTask<Params, Result> extends ProgressAuthedTask<Params, Result> {
    protected Activity activity;

    protected LoadingDialogTask(Activity activity) {
        super(activity, new DialogIndicator(activity));
        this.activity = activity;
    }

    public static class DialogIndicator extends ProgressAuthedTask.IndeterminateProgressIndicator {
        Dialog dialog;
        Activity activity;

        public DialogIndicator(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected void show() {
            if (dialog == null) {
                // Created lazily on the first show, and ProgressDialog.show already displays it,
                // so the isShowing check below avoids showing it twice.
                dialog = ProgressDialog.show(activity, null, activity.getString(R.string.waiting));
            }
            if (!dialog.isShowing()) dialog.show();
        }

        @Override
        protected void hide() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                // Cleared after dismissal, so the next show builds a fresh dialog.
                dialog = null;
            }
        }
    }
}
