/*
 * Robolectric tests of the launcher screen Main. They cover the first-start rendering dialog and
 * help screen, the menu labels under each text_type, the buttons that open QualityActivity or
 * finish Main, and the options items that switch language or reopen the rendering dialog. Each
 * test writes preferences through Start.prefs and starts the app with Start.launch or Start.menu.
 * It then checks what Main showed, stored or started. Many actions end with Main finishing and
 * starting itself again, which restarted asserts and follows.
 */
package ir.tallatix.irib.tv;

import static ir.tallatix.irib.tv.Start.launch;
import static ir.tallatix.irib.tv.Start.menu;
import static ir.tallatix.irib.tv.Start.prefs;
import static ir.tallatix.irib.tv.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.widget.AdapterView;

import ir.tallatix.utils.PersianReshaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    // Each menu button and the string it shows.
    private static final int[][] LABELS = { { R.id.tv1, R.string.tv1 }, { R.id.tv2, R.string.tv2 },
	    { R.id.tv3, R.string.tv3 }, { R.id.tv4, R.string.tv4 }, { R.id.tv5, R.string.tv5 },
	    { R.id.tv6, R.string.tv6 }, { R.id.quran, R.string.quran }, { R.id.ifilm, R.string.ifilm },
	    { R.id.jj1, R.string.jj1 }, { R.id.jj2, R.string.jj2 }, { R.id.jj3, R.string.jj3 },
	    { R.id.mostanad, R.string.mostanad }, { R.id.bazar, R.string.bazar },
	    { R.id.about, R.string.about }, { R.id.other, R.string.apps }, { R.id.help, R.string.help },
	    { R.id.exit, R.string.exit } };

    /** Main has finished and started itself again; the new Main is returned. */
    private static Activity restarted(Activity main) throws Exception {
	// Fails unless main is finishing and the next activity it started is another Main. The new
	// Main is built through Start.next, so later checks run against the new screen.
	assertTrue(main.isFinishing());
	Activity again = Start.next();
	assertEquals(Main.class, again.getClass());
	return again;
    }

    /**
     * Opening the menu first lets the shadow record it; the test then counts or clicks its items.
     */
    private static Menu options(Activity main) {
	main.openOptionsMenu();
	return shadowOf(main).getOptionsMenu();
    }

    @Test
    public void firstStartShowsOnlyTheRenderingDialog() throws Exception {
	// stored[row] is the text_type that clicking dialog row row must save: row 0 saves 3, row 1
	// saves 1, row 2 saves 2.
	String[] stored = { "3", "1", "2" };
	for (int row = 0; row < 3; row++) {
	    // Each round clears all preferences so that the dialog appears again, as on a first start.
	    prefs().edit().clear().commit();
	    Activity main = launch();
	    // No menu is laid out while the rendering choice is pending.
	    assertNull(main.findViewById(R.id.tv1));
	    Dialog d = ShadowDialog.getLatestDialog();
	    assertTrue(d.isShowing());
	    // The first-start dialog cannot be dismissed without a choice.
	    assertFalse(shadowOf(d).isCancelable());
	    AdapterView<?> rows = Start.rows(d);
	    // Row 0 shows the sample as stored, row 1 shows it reshaped, and row 2 shows it reversed
	    // character by character, so each row previews one rendering.
	    String sample = (String) rows.getItemAtPosition(0);
	    assertEquals(3, rows.getCount());
	    assertEquals(PersianReshaper.reshape(sample), rows.getItemAtPosition(1));
	    assertEquals(new StringBuilder(sample).reverse().toString(), rows.getItemAtPosition(2));
	    rows.performItemClick(null, row, row);
	    assertEquals(stored[row], prefs().getString("text_type", "0"));
	    restarted(main);
	}
    }

    @Test
    public void firstStartOpensHelpThenTheMenu() throws Exception {
	// A rendering is chosen but first is unset, so Main opens help for a result before it shows
	// its menu.
	prefs().edit().putString("text_type", "3").commit();
	Activity main = launch();
	assertNull(main.findViewById(R.id.tv1));
	ShadowActivity.IntentForResult help = shadowOf(main).getNextStartedActivityForResult();
	assertEquals(4112, help.requestCode);
	Activity shown = Start.open(help.intent);
	assertTrue(text(shown, R.id.help).startsWith("با استفاده از این برنامه"));
	// Showing help already cleared the first flag, so Main's next start reaches the menu.
	assertFalse(prefs().getBoolean("first", true));
	// Returning from help, even when cancelled, restarts Main, and the new Main now lays out the
	// menu.
	shadowOf(main).receiveResult(help.intent, Activity.RESULT_CANCELED, null);
	assertNotNull(restarted(main).findViewById(R.id.tv1));
    }

    @Test
    public void menuLabelsFollowTheRendering() throws Exception {
	// Under text_type 3, labels are shown exactly as stored.
	assertEquals("شبکه یک", text(menu("3"), R.id.tv1));
	for (String type : new String[] { "1", "2", "3" }) {
	    Activity main = menu(type);
	    for (int[] label : LABELS) {
		String s = main.getString(label[1]);
		// Expected label: text_type 3 keeps the string as it is, 1 reshapes it, and 2 reverses it
		// and then reshapes the reversed text.
		if (!type.equals("3"))
		    s = PersianReshaper.reshape(type.equals("1") ? s : new StringBuilder(s).reverse().toString());
		assertEquals(s, text(main, label[0]));
	    }
	}
    }

    @Test
    public void channelButtonsOpenQualityWithTheirNumber() throws Exception {
	// Buttons in channel order, 1 to 13.
	int[] buttons = { R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.ifilm,
		R.id.jj1, R.id.jj2, R.id.jj3, R.id.bazar, R.id.quran, R.id.mostanad };
	Activity main = menu("3");
	// The ch extra must equal the button's position in buttons plus one. For example, R.id.ifilm,
	// seventh in the array, sends 7, and R.id.quran, twelfth, sends 12.
	for (int ch = 1; ch <= 13; ch++) {
	    main.findViewById(buttons[ch - 1]).performClick();
	    Intent i = shadowOf(main).getNextStartedActivity();
	    assertEquals(QualityActivity.class.getName(), i.getComponent().getClassName());
	    assertEquals(ch, i.getIntExtra("ch", 0));
	}
    }

    @Test
    public void exitFinishesMain() throws Exception {
	Activity main = menu("3");
	main.findViewById(R.id.exit).performClick();
	assertTrue(main.isFinishing());
    }

    @Test
    public void languageItemSwitchesAndRestarts() throws Exception {
	Activity main = menu("1");
	// In Persian the options menu has two items, and the item with id 1 switches language in both
	// directions.
	assertEquals(2, options(main).size());
	shadowOf(main).clickMenuItem(1);
	Activity english = restarted(main);
	// English labels are shown as they are, whatever the rendering.
	assertEquals("Channel 1", text(english, R.id.tv1));
	assertEquals(1, options(english).size());
	shadowOf(english).clickMenuItem(1);
	// The text_type 1 written by menu is still stored, so the Persian label comes back reshaped.
	assertEquals(PersianReshaper.reshape("شبکه یک"), text(restarted(english), R.id.tv1));
    }

    @Test
    public void persianSettingsItemOpensACancelableDialog() throws Exception {
	Activity main = menu("3");
	shadowOf(main).clickMenuItem(2);
	Dialog d = ShadowDialog.getLatestDialog();
	assertTrue(d.isShowing());
	// Unlike the first-start dialog, this one can be cancelled.
	assertTrue(shadowOf(d).isCancelable());
	// Row 2 stores text_type 2, just as on a first start, and Main restarts to apply it.
	Start.rows(d).performItemClick(null, 2, 2);
	assertEquals("2", prefs().getString("text_type", "0"));
	restarted(main);
    }
}
