/*
 * Lets the user pick one of four stream variants for a channel number passed in the starting
 * intent, then hands the matching link to whatever app can open it. onCreate reads the channel
 * into the ch field and wires four buttons to onClick. onClick maps the pressed button to a
 * quality code q from 1 to 4, and ChannelToURL turns ch and q into a link. An empty link shows a
 * toast instead of launching anything.
 */
package ir.tallatix.irib.tv;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.Toast;

import ir.tallatix.utils.Util;

public class QualityActivity extends Activity implements View.OnClickListener {

	/**
	 * Channel number from the starting intent, 1 to 13 for a known channel; set once in onCreate
	 * and read by every click.
	 */
	private int ch=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Util.setDefLocale(this);
		setContentView(R.layout.quality);
		// Stretches the window to full width while its height follows the button content.
		getWindow().setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// The intent must carry extras; getInt returns 0 when "ch" is absent, and channel 0
		// matches no case in ChannelToURL, so every button then ends in the no-link toast.
		ch = getIntent().getExtras().getInt("ch");

		// All four buttons share this activity as click listener and take their labels from
		// Util.getString.
		Button high = (Button) findViewById(R.id.high);
		high.setOnClickListener(this);
		high.setText(Util.getString(this,R.string.high));

		Button mid = (Button) findViewById(R.id.mid);
		mid.setOnClickListener(this);
		mid.setText(Util.getString(this,R.string.mid));

		Button low = (Button) findViewById(R.id.low);
		low.setOnClickListener(this);
		low.setText(Util.getString(this,R.string.low));

		Button mms = (Button) findViewById(R.id.mms);
		mms.setOnClickListener(this);
		mms.setText(Util.getString(this,R.string.mms));
	}

	/**
	 * Looks up a fixed link for channel ch and quality code q, where codes 1 to 3 give rtmp links
	 * and 4 an mms link. Callers treat the empty string as "no stream". For example, ch=7 with q=4
	 * hits an empty branch and returns "", and ch=99 matches no case and returns the initial "".
	 */
	public String ChannelToURL(int ch,int q){
		String o="";
		switch (ch){
		case 1:
			if (q==1)
				o="rtmp://203.0.113.10/totalstreamer/irib1-64.sdp";
			else if (q==2)
				o="rtmp://203.0.113.10/totalstreamer/irib1-128.sdp";
			else if (q==3)
				o="rtmp://203.0.113.10/totalstreamer/irib1-256.sdp";
			else if (q==4)
				o="mms://62.220.122.4/tv1";
			break;
		case 2:
			if (q==1)
				o="rtmp://203.0.113.10/totalstreamer/irib2-64.sdp";
			else if (q==2)
				o="rtmp://203.0.113.10/totalstreamer/irib2-128.sdp";
			else if (q==3)
				o="rtmp://203.0.113.10/totalstreamer/irib2-256.sdp";
			else if (q==4)
				o="mms://62.220.122.4/tv2";
			break;
		case 3:
			if (q==1)
				o="rtmp://203.0.113.10/totalstreamer/irib3-64.sdp";
			else if (q==2)
				o="rtmp://203.0.113.10/totalstreamer/irib3-128.sdp";
			else if (q==3)
				o="rtmp://203.0.113.10/totalstreamer/irib3-256.sdp";
			else if (q==4)
				o="mms://62.220.122.4/tv3";
			break;
		case 4:
			if (q==1)
				o="rtmp://203.0.113.10/totalstreamer/irib4-64.sdp";
			else if (q==2)
				o="rtmp://203.0.113.10/totalstreamer/irib4-128.sdp";
			else if (q==3)
				o="rtmp://203.0.113.10/totalstreamer/irib4-256.sdp";
			else if (q==4)
				o="mms://62.220.122.4/tv4";
			break;
		case 5:
			if (q==1)
				o="rtmp://203.0.113.10/totalstreamer/irib5-64.sdp";
			else if (q==2)
				o="rtmp://203.0.113.10/totalstreamer/irib5-128.sdp";
			else if (q==3)
				o="rtmp://203.0.113.10/totalstreamer/irib5-256.sdp";
			else if (q==4)
				o="mms://62.220.122.12/tv5";
			break;
		case 6:
			if (q==1)
				o="rtmp://203.0.113.10/totalstreamer/irinn-64.sdp";
			else if (q==2)
				o="rtmp://203.0.113.10/totalstreamer/irinn-128.sdp";
			else if (q==3)
				o="rtmp://203.0.113.10/totalstreamer/irinn-256.sdp";
			else if (q==4)
				o="mms://62.220.122.15/khabar";
			break;
		// Channels 7, 11 and 13 have no link for q=4.
		case 7:
			if (q==1)
				o="rtmp://203.0.113.10/totalstreamer/ifilm-64.sdp";
			else if (q==2)
				o="rtmp://203.0.113.10/totalstreamer/ifilm-128.sdp";
			else if (q==3)
				o="rtmp://203.0.113.10/totalstreamer/ifilm-256.sdp";
			else if (q==4)
				o="";
			break;
		case 8:
			if (q==1)
				o="rtmp://203.0.113.10/totalstreamer/jjtvn1-64.sdp";
			else if (q==2)
				o="rtmp://203.0.113.10/totalstreamer/jjtvn1-128.sdp";
			else if (q==3)
				o="rtmp://203.0.113.10/totalstreamer/jjtvn1-256.sdp";
			else if (q==4)
				o="mms://62.220.122.6/jj1";
			break;
		// Channels 9 and 10 have a link only for q=4.
		case 9:
			if (q==1)
				o="";
			else if (q==2)
				o="";
			else if (q==3)
				o="";
			else if (q==4)
				o="mms://62.220.122.6/jj2";
			break;
		case 10: 
			if (q==1)
				o="";
			else if (q==2)
				o="";
			else if (q==3)
				o="";
			else if (q==4)
				o="mms://62.220.122.15/jj3";
			break;
		case 11:
			if (q==1)
				o="rtmp://203.0.113.10/totalstreamer/bazar-64.sdp";
			else if (q==2)
				o="rtmp://203.0.113.10/totalstreamer/bazar-128.sdp";
			else if (q==3)
				o="rtmp://203.0.113.10/totalstreamer/bazar-256.sdp";
			else if (q==4)
				o="";
			break;
		case 12:
			if (q==1)
				o="rtmp://203.0.113.10/totalstreamer/qurantv-64.sdp";
			else if (q==2)
				o="rtmp://203.0.113.10/totalstreamer/qurantv-128.sdp";
			else if (q==3)
				o="rtmp://203.0.113.10/totalstreamer/qurantv-256.sdp";
			else if (q==4)
				o="mms://62.220.122.12/quran";
			break;
		case 13:
			if (q==1)
				o="rtmp://203.0.113.10/totalstreamer/mostanad-64.sdp";
			else if (q==2)
				o="rtmp://203.0.113.10/totalstreamer/mostanad-128.sdp";
			else if (q==3)
				o="rtmp://203.0.113.10/totalstreamer/mostanad-256.sdp";
			else if (q==4)
				o="";
			break;
		}
		return o;
	}
	
	@Override
	public void onClick(View v) {
		// Stays 0 if the view is none of the four buttons; ChannelToURL has no branch for 0, so
		// that case also ends in the toast.
		int q =0;
		int id = v.getId();
		// The low-to-high order 1, 2, 3 and mms as 4 must match the q branches in ChannelToURL.
		if(id==R.id.low){
			q=1;
		}else if (id == R.id.mid) {
			q=2;
		}else if (id == R.id.high) {
			q=3;
		}else if (id == R.id.mms) {
			q=4;
		}
		
		String stream = ChannelToURL(ch, q);
		// An empty link means this channel has no stream at the chosen quality.
		if(stream.equals("")){
			Toast.makeText(this, Util.getString(this,R.string.no_link_stream), Toast.LENGTH_SHORT).show();
		}else{
			// ACTION_VIEW with the rtmp or mms URI lets the system choose an installed app for
			// that scheme.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(stream));
			// If no activity handles the URI, startActivity throws ActivityNotFoundException and
			// ApplicationNotification is opened instead.
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(QualityActivity.this, ApplicationNotification.class));
			}
		}
	}
}
