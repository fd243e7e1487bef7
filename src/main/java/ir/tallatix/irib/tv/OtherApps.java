/*
 * Lists three other apps as buttons and opens the store page of whichever one is tapped. onCreate
 * sets the intro text and fixed English button labels. onClick builds a VIEW intent with a bazaar:
 * scheme URI that carries the chosen package id.
 */
package ir.tallatix.irib.tv;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ir.tallatix.utils.Util;

public class OtherApps extends Activity implements
	android.view.View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {

	super.onCreate(savedInstanceState);
	setContentView(R.layout.other);
	TextView TV = (TextView) findViewById(R.id.text);
	String Text = "برنامه های دیگری که توسط ما تولید شده است به شرح زیر می باشد :"
		+ "\n";
	TV.setText(Util.getString(this, Text));

	Button BTN = (Button) findViewById(R.id.fakesms);
	BTN.setOnClickListener(this);
	// These labels are set directly as fixed strings, unlike the intro text, which goes through
	// Util.getString.
	BTN.setText("FakeSMS");

	Button BTN1 = (Button) findViewById(R.id.persiandate);
	BTN1.setOnClickListener(this);
	BTN1.setText("PersianDate");

	Button BTN2 = (Button) findViewById(R.id.tageditor);
	BTN2.setOnClickListener(this);
	BTN2.setText("TagEditor");

    }

    public void onClick(View v) {
	int id = v.getId();
	// The three branches differ only in the package id. The same toast covers the case where no
	// installed app handles the bazaar: scheme, which makes startActivity throw
	// ActivityNotFoundException. Taps on any other view do nothing.
	if (id == R.id.fakesms) {
	    Intent i = new Intent(
		    android.content.Intent.ACTION_VIEW);
	    i.setData(Uri.parse("bazaar://details?id=ir.tallatix.fake_sms"));
	    try {
		startActivity(i);
	    } catch (ActivityNotFoundException e) {
		Toast.makeText(
			this,
			Util.getString(this,
				"برای مشاهده نیاز به برنامه ی یازار دارد ."),
			Toast.LENGTH_SHORT).show();
	    }
	} else if (id == R.id.tageditor) {
	    Intent i = new Intent(
		    android.content.Intent.ACTION_VIEW);
	    i.setData(Uri.parse("bazaar://details?id=ir.tallatix.tag_editor"));
	    try {
		startActivity(i);
	    } catch (ActivityNotFoundException e) {
		Toast.makeText(
			this,
			Util.getString(this,
				"برای مشاهده نیاز به برنامه ی یازار دارد ."),
			Toast.LENGTH_SHORT).show();
	    }
	} else if (id == R.id.persiandate) {
	    Intent i = new Intent(
		    android.content.Intent.ACTION_VIEW);
	    i.setData(Uri
		    .parse("bazaar://details?id=ir.tallatix.persian_date"));
	    try {
		startActivity(i);
	    } catch (ActivityNotFoundException e) {
		Toast.makeText(
			this,
			Util.getString(this,
				"برای مشاهده نیاز به برنامه ی یازار دارد ."),
			Toast.LENGTH_SHORT).show();
	    }
	}
    }
}
