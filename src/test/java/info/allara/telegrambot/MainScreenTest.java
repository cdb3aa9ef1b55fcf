/*
 * Robolectric tests of the main screen's menu and links. Each test opens MainActivity with the
 * intro marked done and clicks labels found by their text. It then checks the intents started, the
 * screens reached, the saved rating state and the exit dialog. Store and Telegram links are tried
 * both with a target app and with checkActivities(true), under which starting an intent that
 * nothing resolves throws, so the app must survive it.
 */
package info.allara.telegrambot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import info.allara.telegrambot.common.AppConfiguration;
import info.allara.telegrambot.common.AppPreferences;
import info.allara.telegrambot.widget.SlideHolder;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	final Application app = RuntimeEnvironment.getApplication();
	final Resources res = app.getResources();

	@Test
	public void slideMenuOpensClosesAndClosesAfterFontSettings() {
		MainActivity main = Screens.main();
		View menu = ((SlideHolder) main.findViewById(R.id.slideHolder)).getChildAt(0);
		assertEquals(View.GONE, menu.getVisibility());
		Screens.click(main, res.getString(R.string.menu));
		assertEquals(View.VISIBLE, menu.getVisibility());
		Screens.click(main, res.getString(R.string.menu));
		assertEquals(View.GONE, menu.getVisibility());
		Screens.click(main, res.getString(R.string.menu));
		Screens.click(main, res.getString(R.string.font_size));
		assertEquals(View.GONE, menu.getVisibility());
		Screens.next(main, SettingFontActivity.class);
	}

	@Test
	public void shareRateOtherAppsIntroAboutAndReferences() {
		MainActivity main = Screens.main();
		Screens.click(main, res.getString(R.string.share_app));
		// Sharing starts a chooser that wraps the send intent, and that intent's text is
		// AppConfiguration.ShareText.
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(AppConfiguration.ShareText, share.getStringExtra(Intent.EXTRA_TEXT));

		// Rating opens the store's details page with ACTION_EDIT on the bazaar scheme.
		Screens.click(main, res.getString(R.string.add_vote_persian));
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, rate.getAction());
		assertEquals(Uri.parse("bazaar://details?id=info.allara.telegrambot"), rate.getData());

		Screens.click(main, res.getString(R.string.other_apps));
		Intent others = shadowOf(main).getNextStartedActivity();
		assertEquals("bazaar://collection?slug=by_author&aid=sample_dev", others.getDataString());
		// The other-apps link is pinned to the store package rather than left to a chooser.
		assertEquals("com.farsitel.bazaar", others.getPackage());

		// About and references are both started from main, so each next reads main's queue of
		// started intents.
		Screens.click(main, res.getString(R.string.about));
		AboutActivity about = Screens.next(main, AboutActivity.class);
		assertTrue(Screens.find(about.getWindow().getDecorView(), res.getString(R.string.about_text)).isShown());
		Screens.click(main, res.getString(R.string.references));
		ReferencesActivity references = Screens.next(main, ReferencesActivity.class);
		assertTrue(Screens.find(references.getWindow().getDecorView(), res.getString(R.string.references_text)).isShown());

		Screens.click(main, res.getString(R.string.intro));
		Screens.next(main, IntroActivity.class);
		// Opening the intro also finishes the main screen.
		assertTrue(main.isFinishing());
	}

	/**
	 * Back shows the exit dialog only while no rating is saved; this returns the newest dialog
	 * Robolectric recorded.
	 */
	Dialog exitDialog(MainActivity main) {
		main.onBackPressed();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Clicks the button inside the dialog's own view tree.
	 */
	void press(Dialog dialog, int button) {
		dialog.findViewById(button).performClick();
	}

	@Test
	public void exitDialogRatesOrLeavesAndIsSkippedOnceRated() {
		MainActivity leaving = Screens.main();
		Dialog dialog = exitDialog(leaving);
		press(dialog, R.id.btn_no);
		assertFalse(leaving.isFinishing());
		press(dialog, R.id.btn_no);
		assertTrue(leaving.isFinishing());
		// Leaving without rating saves no status, so the value stays an empty string.
		assertEquals("", new AppPreferences(app).getAddCommentStatus());

		MainActivity rating = Screens.main();
		dialog = exitDialog(rating);
		press(dialog, R.id.btn_yes);
		assertFalse(rating.isFinishing());
		press(dialog, R.id.btn_yes);
		assertTrue(rating.isFinishing());
		// The store intent is started on the application context, so it is read from shadowOf(app)
		// and not from the activity.
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, store.getAction());
		assertEquals("bazaar://details?id=info.allara.telegrambot", store.getDataString());
		assertEquals("CommentAdded", new AppPreferences(app).getAddCommentStatus());

		// Once CommentAdded is saved, back finishes at once and no new dialog appears, so the
		// latest dialog is still the old one.
		MainActivity rated = Screens.main();
		rated.onBackPressed();
		assertTrue(rated.isFinishing());
		assertEquals(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void storeLinksWithoutAStoreDoNotCrash() {
		// From here on, starting an intent that nothing resolves throws. The store clicks and the
		// exit dialog must not crash, and a failed rating must not save CommentAdded.
		shadowOf(app).checkActivities(true);
		MainActivity main = Screens.main();
		Screens.click(main, res.getString(R.string.add_vote_persian));
		Screens.click(main, res.getString(R.string.other_apps));
		Dialog dialog = exitDialog(main);
		press(dialog, R.id.btn_yes);
		press(dialog, R.id.btn_yes);
		assertTrue(main.isFinishing());
		assertEquals("", new AppPreferences(app).getAddCommentStatus());

		// ImageActivity has its own rating button; these extras select item 1 of layer 2 with an
		// empty MODE.
		ImageActivity image = Screens.start(ImageActivity.class, new Intent().putExtra("Layer2ItemIndex", 1).putExtra("MODE", ""));
		Screens.click(image, res.getString(R.string.add_vote_persian));
		assertEquals("", new AppPreferences(app).getAddCommentStatus());
	}

	@Test
	public void stickerPacksOpenInTelegramOrSayItIsMissing() {
		MainActivity main = Screens.main();
		// With checkActivities on and no Telegram app, pack 1 gives a toast that mentions
		// Telegram.
		Screens.click(main, res.getString(R.string.telegram_stickers));
		TelegramStickerActivity stickers = Screens.next(main, TelegramStickerActivity.class);
		shadowOf(app).checkActivities(true);
		Screens.click(stickers, "بسته استیکر ۱");
		assertTrue(ShadowToast.getTextOfLatestToast().contains("تلگرام"));

		ComponentName telegram = new ComponentName("org.telegram.messenger", "org.telegram.ui.LaunchActivity");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("https");
		// Telegram's launch activity is registered for https views, so pack 35 opens its
		// addstickers link inside that package.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(telegram);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(telegram, filter);
		Screens.click(stickers, "بسته استیکر ۳۵");
		Intent open = shadowOf(stickers).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("https://telegram.me/addstickers/tolya", open.getDataString());
		assertEquals("org.telegram.messenger", open.getPackage());

		Screens.click(stickers, res.getString(R.string.sticker_learning));
		Screens.next(stickers, TelegramStickerLearningActivity.class);
	}

	@Test
	public void backgroundsAndStickersOpenTheirGrids() {
		MainActivity main = Screens.main();
		Screens.click(main, res.getString(R.string.backgrounds));
		Layer_3_ImageList_Activity backgrounds = Screens.next(main, Layer_3_ImageList_Activity.class);
		assertEquals(AppConfiguration.BackgroundCount,
				((GridView) backgrounds.findViewById(R.id.gridview)).getAdapter().getCount());
		Screens.click(main, res.getString(R.string.stickers));
		// Both grids are started from main, so the second next takes main's newer intent.
		Layer_3_ImageList_Activity stickers = Screens.next(main, Layer_3_ImageList_Activity.class);
		assertEquals(AppConfiguration.StickerCount, ((GridView) stickers.findViewById(R.id.gridview)).getAdapter().getCount());
	}

	@Test
	public void screensOnlyOtherSettingsReachOpen() {
		MainActivity.initImageLoader(app);
		assertEquals(1, Screens.start(Layer_1_List_Activity.class, new Intent()).getListView().getAdapter().getCount());
		Screens.start(Layer_1_ImageList_Activity.class, new Intent());
		Intent layer2 = new Intent().putExtra("Layer1ItemIndex", 0);
		assertEquals(6, ((GridView) Screens.start(Layer_2_ImageList_Activity.class, layer2).findViewById(R.id.gridview))
				.getAdapter().getCount());
		Intent layer3 = new Intent().putExtra("Layer1ItemIndex", 0).putExtra("Layer2ItemIndex", 1).putExtra("MODE", "");
		assertEquals(2, ((GridView) Screens.start(Layer_3_ImageList_Activity.class, layer3).findViewById(R.id.gridview))
				.getAdapter().getCount());
		Screens.start(ImageActivity.class, new Intent(layer3).putExtra("Layer3ItemIndex", 1));
		Screens.start(ExamActivity.class, new Intent());
	}
}
