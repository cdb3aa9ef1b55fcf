/*
 * Opens a swipeable set of article pages for one chosen menu branch. The first two layer indices
 * and the title prefix from the launching intent go to HtmlFragmentPagerAdapter, and the third
 * index picks the page shown first.
 */
package info.allara.telegrambot;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.Window;

import info.allara.telegrambot.adapter.HtmlFragmentPagerAdapter;

public class HtmlActivity extends FragmentActivity {
	public int Layer1ItemIndex;
	public int Layer2ItemIndex;
	public int Layer3ItemIndex;
	public String PreTitle;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.html_activity_layout);

		
		// getExtras() returns null when the intent carries no extras, so the launching code must
		// always supply these values.
		Layer1ItemIndex = getIntent().getExtras().getInt("Layer1ItemIndex");
		Layer2ItemIndex = getIntent().getExtras().getInt("Layer2ItemIndex");
		Layer3ItemIndex = getIntent().getExtras().getInt("Layer3ItemIndex");
		PreTitle = getIntent().getExtras().getString("TITLE");


		Bundle bundle = new Bundle();
		bundle.putInt("Layer1ItemIndex", Layer1ItemIndex);


		HtmlFragment fragm = new HtmlFragment();
		fragm.setArguments(bundle);

		
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		FragmentManager fm = getSupportFragmentManager();
		HtmlFragmentPagerAdapter pagerAdapter = new HtmlFragmentPagerAdapter(
				fm, Layer1ItemIndex, Layer2ItemIndex, PreTitle);
		pager.setAdapter(pagerAdapter);

		
		// Called after setAdapter so the pager has pages to select; positions are 0-based, so
		// index 2 opens the third page.
		pager.setCurrentItem(Layer3ItemIndex);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
