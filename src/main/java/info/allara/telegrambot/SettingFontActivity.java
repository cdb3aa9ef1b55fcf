/*
 * Lets the user choose the article font size with a seek bar and shows it on a sample text. The
 * bar starts at the size that AppConfiguration returns. The new size is applied to the sample and
 * stored through SetArticleFontSize, the same setter MainActivity.Initialization uses at startup,
 * but only when the user releases the bar.
 */
package info.allara.telegrambot;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import info.allara.telegrambot.common.AppConfiguration;

public class SettingFontActivity extends Activity {
	private SeekBar MySeekBar;
	Typeface tf;
	AppConfiguration appConfig;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting_font_activity_layout);
		setViewStyles();
		appConfig=new AppConfiguration(getApplicationContext());
		
		final TextView tvSample=(TextView) findViewById(R.id.tvSample);
		MySeekBar = (SeekBar) findViewById(R.id.MySeekBar);
		
		// The progress value is the font size itself, so the bar's range limits the sizes that can
		// be chosen.
		MySeekBar.setProgress(appConfig.GetArticleFontSize());
		// TextView.setTextSize(float) treats the value as sp.
		tvSample.setTextSize(MySeekBar.getProgress());
		
		MySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			
			// On release at progress 18, the sample becomes 18sp and 18 is stored as the article
			// font size.
			public void onStopTrackingTouch(SeekBar seekBar) {
				
				tvSample.setTextSize(seekBar.getProgress());
				appConfig.SetArticleFontSize(seekBar.getProgress());
			}

			
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			
			// Left empty, so the sample does not change while the bar is being dragged; only the
			// release applies it.
			public void onProgressChanged(SeekBar seekBar, int progresValue,
					boolean fromUser) {
				
			
			}
		});
	}
	
	private void setViewStyles()
    {
		tf = Typeface.createFromAsset(getAssets(), "fonts/byekan.otf");
		TextView tvAppName=(TextView) findViewById(R.id.tvAppName);
		tvAppName.setTypeface(tf);
    }
	
	

	/**
	 * Closes the screen; the size has already been stored when the bar was released.
	 */
	public void backClick(View v)
	{
		finish();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.setting_font, menu);
		return true;
	}
	

}
