/*
 * Runs a notification server from stubs as a separate Java process for the whole class and stores
 * the first line it prints in the notification.server system property. The tests then check what
 * the app posts after a connectivity broadcast, and what its comment notification shows.
 */
package info.allara.telegrambot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import info.allara.telegrambot.common.AdmdNotification;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	static Process server;
	final Application app = RuntimeEnvironment.getApplication();
	final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	@BeforeClass
	public static void startServer() throws Exception {
		// The running JVM's java launcher runs the single-file source directly, and the server's
		// errors go to the test console.
		server = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"stubs/notification-server/NotificationServer.java", "0", "stubs/notification-server/notifications.txt")
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// readLine blocks until the server prints its first line, so no test starts before the
		// server is ready.
		System.setProperty("notification.server",
				new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	/**
	 * Inflates the notification's custom RemoteViews to read the text of one TextView.
	 */
	String text(Notification notification, int id) {
		View shown = notification.contentView.apply(app, null);
		return ((TextView) shown.findViewById(id)).getText().toString();
	}

	@Test
	public void connectivityChangePostsTheServersNotificationsForThisApp() throws Exception {
		// The permission is granted and info.allara.installed is installed before the broadcast,
		// so that state is in place when the app handles it.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		PackageInfo installed = new PackageInfo();
		installed.packageName = "info.allara.installed";
		shadowOf(app.getPackageManager()).installPackage(installed);

		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// The posting happens asynchronously. The loop polls every 50 ms, at most 1200 times (one
		// minute), and idles the main looper so posted work runs, until two notifications exist.
		for (int i = 0; i < 1200 && shadowOf(manager).size() < 2; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Half a second more and another idle let a late extra notification arrive, so the count
		// of 2 also proves no third one came.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();

		// 3 and 4 only: the x9 record, whose id is no number, is skipped and the records after it still come
		assertEquals(2, shadowOf(manager).size());
		assertEquals("استیکرهای تازه رسید", shadowOf(manager).getNotification(3).tickerText.toString());
		assertEquals("بسته استیکر تازه", text(shadowOf(manager).getNotification(3), R.id.title));
		assertEquals("آموزش تازه", shadowOf(manager).getNotification(4).tickerText.toString());
		assertEquals("آموزش راه‌اندازی وب‌هوک برای ربات منتشر شد.", text(shadowOf(manager).getNotification(4), R.id.text));
		assertNull(shadowOf(manager).getNotification(5));
	}

	@Test
	public void commentNotificationAsksForARating() {
		// The comment notification is posted with id 1.
		new AdmdNotification().ShowCommentNotification(app);
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("ممنون از انتخابتان", notification.tickerText.toString());
		assertEquals("به برنامه " + app.getString(R.string.app_name) + " از یک تا پنج چه امتیازی می دهید؟",
				text(notification, R.id.text));
	}
}
