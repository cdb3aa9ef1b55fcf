/*
 * Launches MainActivity with the package's real launch intent. If that screen finishes and has
 * started another, the test builds that one instead, then draws the shown window into a PNG.
 * Native graphics mode makes draw paint real pixels.
 */
package info.allara.telegrambot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as a launcher does (README: mvn -q test -Dtest=AppStart),
 * prints the activity that then shows and saves its screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("info.allara.telegrambot");
		Activity shown = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		Intent next = shadowOf(shown).getNextStartedActivity();
		// Only one hop is followed: on a first run MainActivity finishes and hands off to the
		// intro, as StartTest checks.
		if (shown.isFinishing() && next != null)
			shown = (Activity) Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		System.out.println("Showing " + shown.getClass().getName());

		View screen = shown.getWindow().getDecorView();
		// The size comes from the layout pass that setup ran; a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target folder must already exist, as it does under a Maven build, or
		// FileOutputStream fails.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/screen.png");
	}
}
