/*
 * Shows a screen saying a separate video player app is needed, with one button that opens that
 * player's store listing through an https URL. onCreate fills in the message and wires the button
 * to onClick, which acts only on the view whose id is R.id.dl.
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

public class ApplicationNotification extends Activity implements
	android.view.View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {

	super.onCreate(savedInstanceState);
	setContentView(R.layout.need_app);
	TextView TV = (TextView) findViewById(R.id.text);
	String Text = "برای مشاهده شبکه ها نیاز به برنامه ی MX Video Player دارید .";
	TV.setText(Util.getString(this, Text));

	Button BTN = (Button) findViewById(R.id.dl);
	BTN.setOnClickListener(this);
    }

    public void onClick(View v) {
	if (v.getId() == R.id.dl) {
	    // ACTION_VIEW on an https store URL leaves the choice of handler to the system. If no app
	    // can handle it, startActivity throws ActivityNotFoundException, and a short toast is
	    // shown instead of the activity crashing.
	    Intent i = new Intent(android.content.Intent.ACTION_VIEW);
	    i.setData(Uri
		    .parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad"));
	    try {
		startActivity(i);
	    } catch (ActivityNotFoundException e) {
		Toast.makeText(
			this,
			Util.getString(this,
				"برای مشاهده نیاز به برنامه ی گوگل پلی دارد ."),
			Toast.LENGTH_SHORT).show();
	    }
	}
    }
}
