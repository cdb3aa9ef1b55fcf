/*
 * Runs the first-launch introduction as a title-less pager of IntroFragment pages that starts at
 * page 0. Back presses are ignored, so the user can only leave through the enter button on the
 * last page.
 */
package info.allara.telegrambot;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.Window;

import info.allara.telegrambot.adapter.IntroFragmentPagerAdapter;
import info.allara.telegrambot.common.AppPreferences;

public class IntroActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.intro_activity_layout);
        AppPreferences appPref = new AppPreferences(getApplicationContext());
        // The feature-show state is saved as "disable" as soon as the intro is created, before any
        // page has been viewed.
        appPref.saveFeatureShowState("disable");
    
        ViewPager pager = (ViewPager)findViewById(R.id.pager);
	    FragmentManager fm = getSupportFragmentManager();
	    
	    IntroFragmentPagerAdapter pagerAdapter = new IntroFragmentPagerAdapter(fm);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	/**
	 * Leaving this empty stops the back key from closing the intro.
	 */
	@Override
	public void onBackPressed() {
		//doNothing
	}

}
