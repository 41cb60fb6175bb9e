/*
 * Application entry point that sets up crash reporting, analytics, dependency injection, logging,
 * push and account watching in onCreate, and exposes them through a static instance. The object
 * graph and account watcher made there are read later by other classes such as Session, so they
 * exist only once onCreate has run. A lifecycle callback counts resumed activities to answer
 * isForeground, and a Timber tree forwards info and error logs to Crashlytics.
 */
package com.ixvatia.parkme;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.ixvatia.base.AuthedTask;
import com.ixvatia.parkme.account.AccountConstant;
import com.ixvatia.parkme.account.AccountWatcher;
import com.ixvatia.parkme.common.AppModule;
import com.crashlytics.android.Crashlytics;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import dagger.ObjectGraph;

import io.fabric.sdk.android.Fabric;

import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class App extends Application {

  /**
   * Starts from the build flag but can be changed at runtime; push debug mode reads it only once,
   * in onCreate.
   */
  private static boolean debugMode = BuildConfig.DEBUG;

  public static boolean isDebugMode() {
    return debugMode;
  }

  public static void setDebugMode(boolean debugMode) {
    App.debugMode = debugMode;
  }

  private static App instance;

  public static App getInstance() {
    return instance;
  }

  private ObjectGraph objectGraph;

  private AccountWatcher accountWatcher;

  private AppForegroundRecorder foregroundRecorder = new AppForegroundRecorder();

  @Override public void onCreate() {
    super.onCreate();

	  // Set first so code reached during the rest of setup can already call getInstance; it is
	  // null before onCreate.
	  instance = this;

    Fabric.with(this, new Crashlytics());

	  // ///////////////////////////////////////////////////////////////
	  // umeng
	  // ///////////////////////////////////////////////////////////////
	  MobclickAgent.setDebugMode(false);

    AnalyticsConfig.setChannel(BuildConfig.CHANNEL);

    MobclickAgent.openActivityDurationTrack(false);
    MobclickAgent.setCatchUncaughtExceptions(false);

    // dependency injection
    objectGraph = ObjectGraph.create(new AppModule());

    // Timber
    Timber.plant(new CrashReportingTree());

    //JPush

    JPushInterface.init(this);
    JPushInterface.setDebugMode(App.isDebugMode());

    // account manager
    accountWatcher = new AccountWatcher(this, AccountConstant.authType,
                                        "com.ixvatia.parkme.token.default");
    // Listening starts before the watcher is handed to AuthedTask as its account callback; its
    // token type string matches the one Session reads.
    accountWatcher.startListening();
    AuthedTask.setAccountCallback(accountWatcher);

    // background detection
    registerActivityLifecycleCallbacks(foregroundRecorder);
  }

  public AccountWatcher getAccountWatcher() {
    return accountWatcher;
  }

  public ObjectGraph getObjectGraph() {
    return objectGraph;
  }

  public void inject(Object instance) {
    objectGraph.inject(instance);
  }

  public boolean isForeground() {
    return foregroundRecorder.isForeground();
  }

  private class AppForegroundRecorder implements ActivityLifecycleCallbacks {

    /**
     * Resume adds one and pause removes one, so the value is the number of resumed activities;
     * while switching, the old activity pauses before the new one resumes, so isForeground can
     * briefly be false.
     */
    private AtomicInteger resumedCount = new AtomicInteger();

    @Override public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override public void onActivityStarted(Activity activity) {

    }

    @Override public void onActivityResumed(Activity activity) {
      resumedCount.incrementAndGet();
    }

    @Override public void onActivityPaused(Activity activity) {
      resumedCount.decrementAndGet();
    }

    @Override public void onActivityStopped(Activity activity) {

    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override public void onActivityDestroyed(Activity activity) {

    }

    public boolean isForeground() {
      return resumedCount.get() > 0;
    }
  }

	// ///////////////////////////////////////////////////////////////
	// Timber
	// ///////////////////////////////////////////////////////////////
	/** A tree which logs important information for crash reporting. */
	private static class CrashReportingTree extends Timber.HollowTree {
		/**
		 * Only info and error calls are overridden, other levels stay silent; arguments are
		 * applied with String.format before the text goes to the crash log.
		 */
		@Override public void i(String message, Object... args) {
      Crashlytics.log(String.format(message, args));
		}

		@Override public void i(Throwable t, String message, Object... args) {
			i(message, args);
		}

		@Override public void e(String message, Object... args) {
			i("ERROR: " + message, args);
		}

		@Override public void e(Throwable t, String message, Object... args) {
			e(message, args);
      Crashlytics.logException(t);
		}
	}

}
