/*
 * Adds a progress indicator to AuthedTask, with Float progress from 0 to 1. beforeExecute
 * publishes 0 on the worker thread. Each outcome callback (network error, response error,
 * exception, result) publishes 1, and cancellation sets 1 directly. onProgressUpdate forwards to
 * updateProgress, which passes the first value to the indicator. IndeterminateProgressIndicator
 * maps any value below 1 to show and 1 or more to hide, and its view form toggles VISIBLE and
 * GONE.
 */
package com.ixvatia.base;

import android.content.Context;
import android.view.View;

import com.ixvatia.tesla.response.BaseResponse;

import retrofit.RetrofitError;

/**
 * 提供了进度显示功能
 */
public abstract class ProgressAuthedTask<Params, Result> extends AuthedTask<Params, Float, Result> {

    /**
     * Must not be null, since updateProgress calls it for every progress update.
     */
    private ProgressIndicator indicator;

    @Override
    protected void onProgressUpdate(Float[] values) {
        updateProgress(values);
    }

    protected ProgressAuthedTask(Context context, ProgressIndicator indicator) {
        super(context);
        this.indicator = indicator;
    }

    @Override
    protected void beforeExecute() {
        super.beforeExecute();
        //默认在beforeExecute中将进度重置为0%
        publishProgress(ProgressIndicator.START_PROGRESS);
    }

    public static interface ProgressIndicator {
        public static final float START_PROGRESS = 0F;
        public static final float END_PROGRESS = 1F;

        /**
         * 设置当前的进度，0-1
         *
         * @param progress
         */
        void setProgress(float progress);
    }

    protected void updateProgress(Float... progress) {
        super.onProgressUpdate(progress);
        // Only the first published value is used; for example publishProgress(0F) reaches here as
        // progress[0] = 0 and the indicator shows.
        indicator.setProgress(progress[0]);
    }

    @Override
    protected void onNetworkError(RetrofitError error) {
        super.onNetworkError(error);
        publishProgress(ProgressIndicator.END_PROGRESS);
    }

    @Override
    protected void onResponseError(BaseResponse response) {
        super.onResponseError(response);
        publishProgress(ProgressIndicator.END_PROGRESS);
    }

    @Override
    protected void onException(Exception e) {
        // Runs on the worker thread, so the end progress is published before the base class posts
        // its error toast.
        publishProgress(ProgressIndicator.END_PROGRESS);
        super.onException(e);
    }

    @Override
    protected void onResult(Result result) {
        super.onResult(result);
        // From the UI thread publishProgress posts the update, so the indicator hides after this
        // callback returns.
        publishProgress(ProgressIndicator.END_PROGRESS);
    }

    @Override
    protected void onCancelled(Result result) {
        super.onCancelled(result);
        // publishProgress is ignored once cancelled, so the indicator is updated directly.
        updateProgress(ProgressIndicator.END_PROGRESS);
    }

    /**
     * 当进度小于1的时候显示View，否则隐藏之。
     */
    public static class IndeterminateProgressViewIndicator extends IndeterminateProgressIndicator {
        private View view;

        public IndeterminateProgressViewIndicator(View view) {
            this.view = view;
        }

        @Override
        protected void show() {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        protected void hide() {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 不确定的进度指示器（不知道要做多久的那种）
     */
    public static abstract class IndeterminateProgressIndicator implements ProgressIndicator {
        @Override
        public void setProgress(float progress) {
            // For example 0.5 shows the indicator and 1.0 hides it; values above 1 also hide it.
            if (progress < ProgressIndicator.END_PROGRESS) {
                show();
            } else {
                hide();
            }
        }

        protected abstract void show();

        protected abstract void hide();

    }
}
