/*
 * Covers About, Help and the other-apps screen as opened from Main's menu under text_type 1, where
 * Persian texts are expected in reshaped form. The tests also check that Util.setTextView shows
 * null as empty. Each other-app button must open its store page, or show a reshaped toast when
 * nothing can handle that page.
 */
package ir.tallatix.irib.tv;

import static ir.tallatix.irib.tv.Start.fromMenu;
import static ir.tallatix.irib.tv.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import ir.tallatix.utils.PersianReshaper;
import ir.tallatix.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screens that Main's about, help and other apps buttons open. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void aboutShowsTheAppAndItsMaker() throws Exception {
	Activity about = fromMenu("1", R.id.about);
	assertEquals(About.class, about.getClass());
	assertEquals(PersianReshaper.reshape(about.getString(R.string.about)), text(about, R.id.main_title));
	assertEquals(PersianReshaper.reshape(about.getString(R.string.app_name)), text(about, R.id.pname));
	// Latin text has no rows in the reshaper's table, so it stays as written.
	assertEquals("tallatix", text(about, R.id.prname));
	assertEquals("tallatix.ir", text(about, R.id.psite));
	// Only checks that the site label is not empty.
	assertTrue(text(about, R.id.psite_text).length() > 0);
    }

    @Test
    public void setTextViewShowsNullAsEmpty() throws Exception {
	Activity about = fromMenu("1", R.id.about);
	// setTextView treats the literal string "null" like a null reference: both leave the view
	// empty.
	Util.setTextView(about, R.id.psite, null);
	assertEquals("", text(about, R.id.psite));
	Util.setTextView(about, R.id.pname, "null");
	assertEquals("", text(about, R.id.pname));
    }

    @Test
    public void helpButtonShowsTheHelpText() throws Exception {
	Activity help = fromMenu("1", R.id.help);
	assertEquals(Help.class, help.getClass());
	assertTrue(text(help, R.id.help).startsWith(PersianReshaper.reshape("با استفاده از این برنامه")));
    }

    @Test
    public void otherAppsOpenTheirBazaarPages() throws Exception {
	Activity other = fromMenu("1", R.id.other);
	// Only checks that the introductory text is not empty.
	assertTrue(text(other, R.id.text).length() > 0);
	Object[][] apps = { { R.id.fakesms, "FakeSMS", "fake_sms" },
		{ R.id.persiandate, "PersianDate", "persian_date" },
		{ R.id.tageditor, "TagEditor", "tag_editor" } };
	// Each row holds a button id, its label, and the id suffix that the store URI must end with.
	for (Object[] app : apps) {
	    assertEquals(app[1], text(other, (Integer) app[0]));
	    other.findViewById((Integer) app[0]).performClick();
	    Intent i = shadowOf(other).getNextStartedActivity();
	    assertEquals(Intent.ACTION_VIEW, i.getAction());
	    assertEquals("bazaar://details?id=ir.tallatix." + app[2], i.getDataString());
	}
	// No app takes bazaar:// here once activities are checked.
	shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	// With checking on, the store intent cannot resolve, so the screen shows a reshaped toast in
	// place of the page.
	other.findViewById(R.id.tageditor).performClick();
	assertEquals(PersianReshaper.reshape("برای مشاهده نیاز به برنامه ی یازار دارد ."),
		ShadowToast.getTextOfLatestToast());
    }
}
