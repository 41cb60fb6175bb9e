/*
 * Taps the entries on the settings screen and the about-us screen and checks which screen each one
 * opens. opened taps a view by id and returns the class name of the next started activity. The
 * test also uses that class name to start AboutUsActivity, so it follows the app's own target.
 */
package com.ixvatia.parkme.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.ixvatia.parkme.AppTestBase;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.ui.info.AboutUsActivity;
import com.ixvatia.parkme.ui.info.ContactUsActivity;
import com.ixvatia.parkme.ui.info.EulaActivity;
import com.ixvatia.parkme.ui.info.FeedbackActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends AppTestBase {
  private static String opened(Activity activity, int id) {
    tap(activity, id);
    return nextStarted().getComponent().getClassName();
  }

  @Test public void settingsOpenAboutUsAndFeedback() {
    SettingsActivity settings = start(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
    assertEquals(FeedbackActivity.class.getName(), opened(settings, R.id.tvFeedback));
    // The class name that About us opened becomes the intent for the next start.
    Intent aboutUs = new Intent().setClassName(settings, opened(settings, R.id.tvAboutUs));
    AboutUsActivity about = start(AboutUsActivity.class, aboutUs);
    assertEquals(EulaActivity.class.getName(), opened(about, R.id.tvEula));
    assertEquals(ContactUsActivity.class.getName(), opened(about, R.id.tvContactUs));
  }
}
