/*
 * Checks the first run. With no saved intro state, the launch intent's MainActivity finishes at
 * once and starts IntroActivity. On the last of its five pages an enter button finishes the intro
 * and opens a main screen that stays open.
 */
package info.allara.telegrambot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstRunOpensIntroAndItsEnterOpensMainScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("info.allara.telegrambot");
		MainActivity first = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertTrue(first.isFinishing());
		Intent toIntro = shadowOf(first).getNextStartedActivity();
		assertEquals(IntroActivity.class.getName(), toIntro.getComponent().getClassName());

		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, toIntro).setup().get();
		ViewPager pager = (ViewPager) intro.findViewById(R.id.pager);
		assertEquals(5, pager.getAdapter().getCount());
		// Position 4 is the last of the five pages, and idling lets the pager create its fragment.
		pager.setCurrentItem(4);
		shadowOf(Looper.getMainLooper()).idle();
		// The page is found by the tag FragmentPagerAdapter gives position 4.
		View enter = intro.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":4").getView().findViewById(R.id.btnEnter);
		assertEquals(View.VISIBLE, enter.getVisibility());
		enter.performClick();
		assertTrue(intro.isFinishing());

		// The main screen built from the intro's intent no longer redirects: it stays open and
		// shows key_1.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity())
				.setup().get();
		assertTrue(!main.isFinishing());
		assertTrue(main.findViewById(R.id.key_1).isShown());
	}
}
