/*
 * Test helpers that start the app's activities under Robolectric and read their texts, plus one
 * runnable method that prints what the launcher screen shows. launch resolves the launcher intent
 * and hands it to open, which loads the named class and runs it through setup. next does the same
 * for the last intent the app started, and menu and fromMenu build on these two. The state between
 * steps lives in the application's default shared preferences, which prefs returns and menu writes
 * before launching.
 */
package ir.tallatix.irib.tv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, from the manifest's launcher activity, and prints the texts that
 * its screen and any dialog show. Not a test: the default run leaves it out; README names its
 * command. The tests start the app through its helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Builds and shows the activity that the intent names. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
	// The class comes from the intent's component, so an intent without one throws here. A class
	// that is not an Activity fails in asSubclass.
	Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName())
		.asSubclass(Activity.class);
	// setup drives the activity from create through visible, so its views and any dialog exist
	// when this returns.
	return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Starts the launcher activity of the manifest. */
    public static Activity launch() throws ClassNotFoundException {
	Context c = RuntimeEnvironment.getApplication();
	return open(c.getPackageManager().getLaunchIntentForPackage(c.getPackageName()));
    }

    /** Builds and shows the activity that the app started last. */
    public static Activity next() throws ClassNotFoundException {
	// getNextStartedActivity takes the intent off the queue, so each started activity is opened
	// once. If nothing was started, the intent is null and open throws.
	return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    public static SharedPreferences prefs() {
	return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the app past its first-start screens, with the given text_type: Main shows its menu. */
    public static Activity menu(String textType) throws ClassNotFoundException {
	// Setting first to false skips help, so Main shows its menu directly.
	prefs().edit().putString("text_type", textType).putBoolean("first", false).commit();
	return launch();
    }

    /** Clicks a button of Main's menu and shows the activity that it opens. */
    public static Activity fromMenu(String textType, int button) throws ClassNotFoundException {
	// Each call launches a fresh Main with the given rendering.
	menu(textType).findViewById(button).performClick();
	return next();
    }

    public static String text(Activity a, int id) {
	return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list of rows that a dialog of Util.PersianSettings shows. */
    public static AdapterView<?> rows(Dialog d) {
	// The dialog's custom view is taken to be its list of rows; any other view fails the cast.
	return (AdapterView<?>) shadowOf((AlertDialog) d).getView();
    }

    @Test
    public void start() throws Exception {
	print(launch().getWindow().getDecorView());
	Dialog d = ShadowDialog.getLatestDialog();
	// A dialog is showing only when Main opened one, as on a first start.
	if (d != null && d.isShowing()) {
	    print(d.getWindow().getDecorView());
	    for (int i = 0; i < rows(d).getCount(); i++)
		System.out.println(rows(d).getItemAtPosition(i));
	}
    }

    private static void print(View v) {
	// Only views on screen are printed. List views are skipped because start prints their rows
	// from the adapter.
	if (v instanceof TextView && v.isShown())
	    System.out.println(((TextView) v).getText());
	else if (v instanceof ViewGroup && !(v instanceof AdapterView))
	    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
		print(((ViewGroup) v).getChildAt(i));
    }
}
