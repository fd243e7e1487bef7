/*
 * Displays a fixed Persian help text about how viewing depends on the user's connection and the
 * broadcaster's servers. It also calls Util.setFirst, the counterpart of the Util.getFirst check
 * Main uses to decide whether Help opens first.
 */
package ir.tallatix.irib.tv;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import ir.tallatix.utils.Util;

public class Help extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.help);

	// This runs on every creation, including when Help is opened from Main's help button, not only
	// on the launch where Main opens it through getFirst.
	Util.setFirst(this);

	TextView TV = (TextView) findViewById(R.id.help);

	String Text = "با استفاده از این برنامه می توانید شبکه های فارسی زبانی که قابلیت پخش آنلاین را دارند را به طور زنده مشاهده کنید .\n"
		+ "این برنامه به شدت به سرعت اینترنت و سرویس ارائه دهنده ی اینترنت شما وابسته است و ممکن هست که با اینکه سرعت اینترنت شما بالا هست ، در مشاهده شبکه ها با کمی اختلال مواجه باشید که این به دو دلیل می تواند پیش بیاید :\n"
		+ "اولی سرور های صدا و سیما هست که در صورتی که کاربران زیادی همزمان در حال مشاهده کانال ها به طور همزمان باشند با اختلال مواجه می شود .\n"
		+ "و دلیل دیگر سرویس دهنده ی شما هست که با سرور های صدا و سیما دچار مشکل است .\n\n"
		+ "با ارائه ی این توضیحات امیدوارم که دلیل مشکلات احتمالی در آینده را متوجه شده باشید و بدانید که این برنامه به وظیفه ی خود به خوبی عمل می کنه و این سرور های صدا و سیما هستند که هرزگاهی دچار مشکل می شوند .";
	TV.setText(Util.getString(this, Text));
    }

}
