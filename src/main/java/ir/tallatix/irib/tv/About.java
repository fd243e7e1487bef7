/*
 * Shows the about screen: it sets the about layout, then fills the title, app name, maker and site
 * fields, passing each text through Util.getString before Util.setTextView.
 */
package ir.tallatix.irib.tv;

import android.app.Activity;
import android.os.Bundle;

import ir.tallatix.utils.Util;

public class About extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The layout must be set before any field is filled, because the fields are views of this
	// layout.
	setContentView(R.layout.about);

	// The icon view shows @drawable/icon from the layout; every text follows the chosen rendering.
	Util.setTextView(this, R.id.main_title, Util.getString(this, R.string.about));
	Util.setTextView(this, R.id.pname, Util.getString(this, R.string.app_name));
	Util.setTextView(this, R.id.prname, Util.getString(this, "tallatix"));
	Util.setTextView(this, R.id.psite_text, Util.getString(this, "وب سایت :"));
	Util.setTextView(this, R.id.psite, Util.getString(this, "tallatix.ir"));
    }

}
