/*
 * Shows the references layout with no title bar and draws its tvAppName text in the byekan.otf
 * font loaded from assets.
 */
package info.allara.telegrambot;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class ReferencesActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.references_activity_layout);
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/byekan.otf");
		TextView tvAppName = (TextView) findViewById(R.id.tvAppName);
		tvAppName.setTypeface(tf);
	}
}
