/*
 * Robolectric tests of the info screens. The about screen links to the EULA screen, whose text
 * must match the raw eula resource, and to the contact screen, whose phone field and two mail
 * fields each carry one link with the expected scheme. The feedback screen enables its send button
 * only while there is text, finishes with a success toast after sending, and stays open with a
 * network-failure toast when the server is stopped. Each test starts activities through the
 * base-class helpers and reads each launched intent with nextStarted.
 */
package com.ixvatia.parkme.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.ixvatia.parkme.AppTestBase;
import com.ixvatia.parkme.R;
import com.ixvatia.tesla.server.TeslaServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class InfoTest extends AppTestBase {

  /**
   * Builds an explicit intent for the given activity class against the Robolectric application,
   * for use as the launch intent passed to start.
   */
  static Intent intent(Class<?> type) {
    return new Intent(RuntimeEnvironment.getApplication(), type);
  }

  @Test public void aboutUsOpensEulaAndContactLinks() throws Exception {
    AboutUsActivity about = start(AboutUsActivity.class, intent(AboutUsActivity.class));
    tap(about, R.id.tvEula);
    EulaActivity eula = start(EulaActivity.class, nextStarted());
    InputStream in = eula.getResources().openRawResource(R.raw.eula);
    ByteArrayOutputStream raw = new ByteArrayOutputStream();
    in.transferTo(raw);
    // Both sides are trimmed, so leading or trailing whitespace and newlines in the raw file do
    // not have to match the shown text.
    assertEquals(raw.toString(StandardCharsets.UTF_8).trim(), ((TextView) eula.findViewById(R.id.tvEula)).getText().toString().trim());

    tap(about, R.id.tvContactUs);
    ContactUsActivity contact = start(ContactUsActivity.class, nextStarted());
    // schemes and ids are parallel arrays: index 0 is the phone field, and indexes 1 and 2 are the
    // two mail fields, each expected to hold exactly one URLSpan.
    String[] schemes = {"tel:", "mailto:", "mailto:"};
    int[] ids = {R.id.telValue, R.id.mailValue, R.id.businessCorpValue};
    for (int i = 0; i < ids.length; i++) {
      Spanned text = (Spanned) ((TextView) contact.findViewById(ids[i])).getText();
      URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
      assertEquals(1, links.length);
      assertTrue(links[0].getURL(), links[0].getURL().startsWith(schemes[i]));
    }
  }

  @Test public void feedbackIsSentOnceTyped() {
    signIn("13800138003");
    FeedbackActivity a = start(FeedbackActivity.class, intent(FeedbackActivity.class));
    assertFalse(a.findViewById(R.id.btnOk).isEnabled());
    type(a, R.id.etFeedback, "停车场入口不好找");
    assertTrue(a.findViewById(R.id.btnOk).isEnabled());
    // Clearing the text must disable the button again, so the check has to run on every change and
    // not only on the first input.
    type(a, R.id.etFeedback, "");
    assertFalse(a.findViewById(R.id.btnOk).isEnabled());
    type(a, R.id.etFeedback, "停车场入口不好找");
    tap(a, R.id.btnOk);
    // Sending finishes the activity, so waiting for isFinishing lets the background send complete
    // before the toast is read.
    waitFor(a::isFinishing);
    assertEquals(a.getString(R.string.feedbackSuccess), ShadowToast.getTextOfLatestToast());
  }

  @Test public void feedbackStaysOpenWhenTheServerIsDown() {
    signIn("13800138004");
    FeedbackActivity a = start(FeedbackActivity.class, intent(FeedbackActivity.class));
    // The server is stopped after the screen has started, so only the send fails and the screen
    // setup does not.
    TeslaServer.stop();
    type(a, R.id.etFeedback, "意见");
    tap(a, R.id.btnOk);
    // Nothing finishes in this case, so the test waits for any toast to appear before checking its
    // text.
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals(a.getString(R.string.netFail), ShadowToast.getTextOfLatestToast());
    assertFalse(a.isFinishing());
  }
}
