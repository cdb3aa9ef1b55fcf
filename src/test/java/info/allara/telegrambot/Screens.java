/*
 * Each helper builds an activity through Robolectric's full setup. Nothing starts by itself, so
 * tests move between screens by reading the intent the previous screen started and building its
 * target with next.
 */
package info.allara.telegrambot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import info.allara.telegrambot.common.AppPreferences;

/** Starts screens and clicks their views as a user would. */
final class Screens {

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup drives the activity through create, start, resume and visible before returning it.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The main screen of a run whose intro is already done. */
	static MainActivity main() {
		// A disabled feature state keeps MainActivity from finishing into the intro, as it does on
		// a first run.
		new AppPreferences(RuntimeEnvironment.getApplication()).saveFeatureShowState("disable");
		return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
	}

	/** Starts the screen that from asked for last, after checking that it is the expected one. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		// Takes the next recorded started intent and removes it from the queue; if none is queued
		// the null intent makes this throw.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return start(expected, intent);
	}

	/** Clicks the view that shows this text. */
	static void click(Activity screen, String text) {
		// When no view shows exactly this text, find returns null and the click throws. Idling the
		// main looper then runs the work the click posted.
		find(screen.getWindow().getDecorView(), text).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Searches depth first in child order, and the first TextView whose whole text equals the
	 * argument wins, even when it is hidden.
	 */
	static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}
}
