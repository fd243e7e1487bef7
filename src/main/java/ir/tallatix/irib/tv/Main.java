/*
 * Main menu that sends button taps to channel playback, help, about, other-apps and exit. onCreate
 * first applies the locale and then takes one of three paths: it runs Persian setup through Util,
 * opens Help with request code 4112 when Util.getFirst is true, or builds the button grid.
 * Returning from Help reaches onActivityResult, which calls Util.reload. Each channel button is
 * mapped to a number that is passed to QualityActivity as the "ch" extra. The options menu
 * switches the language and, while Util.checkFA is true, also offers Persian settings.
 */
package ir.tallatix.irib.tv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import ir.tallatix.utils.Util;

public class Main extends Activity implements android.view.View.OnClickListener {
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// This runs before any Util.getString call in this method and before the branch below is
	// chosen.
	Util.setDefLocale(this);
	if (Util.needPersianSettings(this))
	    Util.PersianSettings(this, this, false);
	else {
	    // No layout is set on this path, so the activity shows nothing of its own until Help
	    // returns and onActivityResult calls Util.reload.
	    if (Util.getFirst(this)) {
		Intent i = new Intent(this, Help.class);
		startActivityForResult(i, 4112);
	    } else {

		// Each button takes its label from a string resource through Util.getString rather than
		// from the layout, and every button shares this activity as its click listener.
		setContentView(R.layout.main);
		Button BTN = (Button) findViewById(R.id.tv1);
		BTN.setText(Util.getString(this, R.string.tv1));
		BTN.setOnClickListener(this);

		Button BTN1 = (Button) findViewById(R.id.tv2);
		BTN1.setText(Util.getString(this, R.string.tv2));
		BTN1.setOnClickListener(this);

		Button BTN2 = (Button) findViewById(R.id.tv3);
		BTN2.setText(Util.getString(this, R.string.tv3));
		BTN2.setOnClickListener(this);

		Button BTN3 = (Button) findViewById(R.id.tv4);
		BTN3.setText(Util.getString(this, R.string.tv4));
		BTN3.setOnClickListener(this);

		Button BTN4 = (Button) findViewById(R.id.tv5);
		BTN4.setText(Util.getString(this, R.string.tv5));
		BTN4.setOnClickListener(this);

		Button BTN5 = (Button) findViewById(R.id.tv6);
		BTN5.setText(Util.getString(this, R.string.tv6));
		BTN5.setOnClickListener(this);

		Button BTN6 = (Button) findViewById(R.id.quran);
		BTN6.setText(Util.getString(this, R.string.quran));
		BTN6.setOnClickListener(this);

		Button BTN7 = (Button) findViewById(R.id.ifilm);
		BTN7.setText(Util.getString(this, R.string.ifilm));
		BTN7.setOnClickListener(this);

		Button BTN8 = (Button) findViewById(R.id.jj1);
		BTN8.setText(Util.getString(this, R.string.jj1));
		BTN8.setOnClickListener(this);

		Button BTN9 = (Button) findViewById(R.id.jj2);
		BTN9.setText(Util.getString(this, R.string.jj2));
		BTN9.setOnClickListener(this);

		Button BTN10 = (Button) findViewById(R.id.jj3);
		BTN10.setText(Util.getString(this, R.string.jj3));
		BTN10.setOnClickListener(this);

		Button BTN11 = (Button) findViewById(R.id.mostanad);
		BTN11.setText(Util.getString(this, R.string.mostanad));
		BTN11.setOnClickListener(this);

		Button BTN12 = (Button) findViewById(R.id.bazar);
		BTN12.setText(Util.getString(this, R.string.bazar));
		BTN12.setOnClickListener(this);

		Button BTN13 = (Button) findViewById(R.id.about);
		BTN13.setText(Util.getString(this, R.string.about));
		BTN13.setOnClickListener(this);

		Button BTN14 = (Button) findViewById(R.id.other);
		BTN14.setText(Util.getString(this, R.string.apps));
		BTN14.setOnClickListener(this);

		Button BTN15 = (Button) findViewById(R.id.help);
		BTN15.setText(Util.getString(this, R.string.help));
		BTN15.setOnClickListener(this);
		Button BTN16 = (Button) findViewById(R.id.exit);
		BTN16.setText(Util.getString(this, R.string.exit));
		BTN16.setOnClickListener(this);
	    }
	}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
	    Intent imageReturnedIntent) {
	super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
	// Only the Help launch (4112) is handled. resultCode and the returned intent are ignored, so
	// reload runs however Help was closed, including by pressing back.
	switch (requestCode) {
	case 4112:
	    Util.reload(this, this);
	    break;
	}
    }

    public void onClick(View v) {
	int id = v.getId();
	if (id == R.id.about) {
	    Intent i = new Intent(this, About.class);
	    startActivity(i);
	} else if (id == R.id.help) {
	    Intent i = new Intent(this, Help.class);
	    startActivity(i);
	} else if (id == R.id.exit) {
	    finish();
	} else if (id == R.id.other) {
	    Intent i = new Intent(this, OtherApps.class);
	    startActivity(i);
	} else {
	    // The numbers do not follow button order: for example, quran gives 12, ifilm 7, bazar 11
	    // and mostanad 13. An id that is not listed leaves ch at 0, and that 0 is still sent to
	    // QualityActivity.
	    int ch = 0;
	    if (id == R.id.tv1)
		ch = 1;
	    else if (id == R.id.tv2)
		ch = 2;
	    else if (id == R.id.tv3)
		ch = 3;
	    else if (id == R.id.tv4)
		ch = 4;
	    else if (id == R.id.tv5)
		ch = 5;
	    else if (id == R.id.tv6)
		ch = 6;
	    else if (id == R.id.quran)
		ch = 12;
	    else if (id == R.id.ifilm)
		ch = 7;
	    else if (id == R.id.jj1)
		ch = 8;
	    else if (id == R.id.jj2)
		ch = 9;
	    else if (id == R.id.jj3)
		ch = 10;
	    else if (id == R.id.mostanad)
		ch = 13;
	    else if (id == R.id.bazar)
		ch = 11;
	    Intent i = new Intent(this, QualityActivity.class);
	    i.putExtra("ch", ch);
	    startActivity(i);
	}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	// The locale is applied again before the menu labels are built. Item 1 is always added, and
	// item 2 only while Util.checkFA is true.
	Util.setDefLocale(this);
	menu.add(0, 1, 0, Util.getString(this, R.string.change_language));
	if (Util.checkFA(this))
	    menu.add(0, 2, 0, Util.getString(this, R.string.persian_setting));

	return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

	int id = item.getItemId();

	// Item 1 switches to the other language based on Util.checkFA and then calls Util.reload.
	if (id == 1) {
	    if (Util.checkFA(this))
		Util.setEN(this);
	    else
		Util.setFA(this);
	    Util.reload(this, this);
	} else if (id == 2) {
	    Util.PersianSettings(this, this, true);
	}
	// Returns true for every item, including unknown ids, so every selection is reported as
	// handled.
	return true;
    }
}
