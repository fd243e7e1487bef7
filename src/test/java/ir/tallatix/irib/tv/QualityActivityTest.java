/*
 * Robolectric tests of QualityActivity, reached from Main's channel buttons through
 * Start.fromMenu. They check three things. Each quality button sends an ACTION_VIEW intent
 * carrying its stream. A channel and quality with no stream shows the no-link toast and starts
 * nothing. When no app can play a stream, a notification screen opens, and that screen leads to a
 * player's Play Store page.
 */
package ir.tallatix.irib.tv;

import static ir.tallatix.irib.tv.Start.fromMenu;
import static ir.tallatix.irib.tv.Start.next;
import static ir.tallatix.irib.tv.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QualityActivityTest {

    @Test
    public void eachQualityHandsItsStreamToAPlayer() throws Exception {
	Activity q = fromMenu("3", R.id.tv1);
	assertEquals(q.getString(R.string.high), text(q, R.id.high));
	// The three rtmp buttons share one path and differ only in the last segment, while the mms
	// button uses another scheme and host.
	Object[][] streams = { { R.id.low, "rtmp://203.0.113.10/totalstreamer/irib1-64.sdp" },
		{ R.id.mid, "rtmp://203.0.113.10/totalstreamer/irib1-128.sdp" },
		{ R.id.high, "rtmp://203.0.113.10/totalstreamer/irib1-256.sdp" },
		{ R.id.mms, "mms://62.220.122.4/tv1" } };
	for (Object[] stream : streams) {
	    q.findViewById((Integer) stream[0]).performClick();
	    Intent i = shadowOf(q).getNextStartedActivity();
	    assertEquals(Intent.ACTION_VIEW, i.getAction());
	    assertEquals(stream[1], i.getDataString());
	}
    }

    @Test
    public void aPairWithoutAStreamShowsTheNoLinkToast() throws Exception {
	Activity q = fromMenu("3", R.id.jj2);
	q.findViewById(R.id.low).performClick();
	// A null here means that nothing was started.
	assertNull(shadowOf(q).getNextStartedActivity());
	assertEquals(q.getString(R.string.no_link_stream), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPlayerTheNotificationOpensThePlayStore() throws Exception {
	Activity q = fromMenu("3", R.id.tv1);
	// With activity checking on, an intent that no installed activity resolves cannot start, so
	// QualityActivity opens the notification screen instead of a player.
	shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	q.findViewById(R.id.high).performClick();
	Activity notice = next();
	assertEquals(ApplicationNotification.class, notice.getClass());
	assertTrue(text(notice, R.id.text).contains("MX Video Player"));
	// Checking is still on, so the store intent cannot start either, and a toast is shown instead.
	notice.findViewById(R.id.dl).performClick();
	assertTrue(ShadowToast.getTextOfLatestToast().contains("گوگل پلی"));
	// Once checking is off the store intent starts, and its action and data are asserted.
	shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
	notice.findViewById(R.id.dl).performClick();
	Intent store = shadowOf(notice).getNextStartedActivity();
	assertEquals(Intent.ACTION_VIEW, store.getAction());
	assertEquals("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad",
		store.getDataString());
    }
}
