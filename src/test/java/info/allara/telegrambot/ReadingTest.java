/*
 * Robolectric tests that walk from the main screen's Enter through the section and article lists
 * into the paged article screen. They check the title path, the HTML body with the current font
 * size, the favourite toggle, the share text and the saved font size.
 */
package info.allara.telegrambot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import info.allara.telegrambot.common.AppConfiguration;
import info.allara.telegrambot.common.AppPreferences;
import info.allara.telegrambot.common.HelperClass;
import info.allara.telegrambot.model.NoorListItem;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
	final Resources res = RuntimeEnvironment.getApplication().getResources();

	/**
	 * Resolves a string resource by a name built at run time, such as title_1_3_2.
	 */
	String string(String name) {
		return res.getString(res.getIdentifier(name, "string", "info.allara.telegrambot"));
	}

	/** Opens article n (one-based) of section s (one-based) from the main screen's Enter. */
	View article(int section, int n) {
		MainActivity main = Screens.main();
		Screens.click(main, res.getString(R.string.enter));
		Layer_2_List_Activity sections = Screens.next(main, Layer_2_List_Activity.class);
		// List positions are zero-based, so section s is position s - 1.
		sections.getListView().performItemClick(null, section - 1, section - 1);
		Layer_3_List_Activity articles = Screens.next(sections, Layer_3_List_Activity.class);
		articles.getListView().performItemClick(null, n - 1, n - 1);
		HtmlActivity page = Screens.next(articles, HtmlActivity.class);
		ViewPager pager = (ViewPager) page.findViewById(R.id.pager);
		// The article screen pages through the section's articles and must open on the one
		// clicked.
		assertEquals(n - 1, pager.getCurrentItem());
		// FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so that tag
		// finds the page shown.
		Fragment shown = page.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + (n - 1));
		return shown.getView();
	}

	String body(View article) {
		// The body is the data of the WebView's last loadDataWithBaseURL call, as Robolectric
		// recorded it.
		return shadowOf((WebView) article.findViewById(R.id.wvArticle)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void enterLeadsThroughSectionsToEveryArticle() {
		MainActivity main = Screens.main();
		Screens.click(main, res.getString(R.string.enter));
		Layer_2_List_Activity sections = Screens.next(main, Layer_2_List_Activity.class);
		assertEquals(string("title_1"), ((TextView) sections.findViewById(R.id.tvTitle)).getText().toString());
		ListView list = sections.getListView();
		assertEquals(6, list.getAdapter().getCount());
		// Every one of the six sections is checked with its first two articles, and each visit
		// opens a new main screen.
		for (int s = 1; s <= 6; s++) {
			assertEquals(string("title_1_" + s), ((NoorListItem) list.getAdapter().getItem(s - 1)).Title);
			for (int n = 1; n <= 2; n++) {
				View article = article(s, n);
				// For s = 2 and n = 1 the title reads title_1 / title_1_2 / title_1_2_1, and the
				// body wraps content_1_2_1 in a right-to-left, justified body at the configured px
				// size.
				assertEquals(string("title_1") + " / " + string("title_1_" + s) + " / " + string("title_1_" + s + "_" + n),
						((TextView) article.findViewById(R.id.tvTitle)).getText().toString());
				int size = new AppConfiguration(RuntimeEnvironment.getApplication()).GetArticleFontSize();
				assertEquals("<body dir='rtl' style='text-align:justify;font-size:" + size
						+ "px;background-color:#CCE0E9;color:#000'>" + string("content_1_" + s + "_" + n) + "</body>",
						body(article));
			}
		}
	}

	@Test
	public void favouriteToggleAddsAndRemovesTheArticle() {
		// Article 2 of section 4 is stored as art_1_4_2, and the star's drawable follows the
		// stored state after each click.
		ImageView fav = (ImageView) article(4, 2).findViewById(R.id.imgFav);
		fav.performClick();
		assertTrue(HelperClass.IsFavorite(RuntimeEnvironment.getApplication(), "art_1_4_2"));
		assertEquals(R.drawable.fav_yes, shadowOf(fav.getDrawable()).getCreatedFromResId());
		fav.performClick();
		assertFalse(HelperClass.IsFavorite(RuntimeEnvironment.getApplication(), "art_1_4_2"));
		assertEquals(R.drawable.fav_no, shadowOf(fav.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void shareSendsPlainBodyCutAt800WithFooter() {
		// The content must be longer than 800 characters so the cut is exercised. The shared text
		// is Html.fromHtml of the first 800 characters of HTML, then the footer with the store
		// path and package name, with no tag left.
		String content = string("content_1_1_1");
		assertTrue(content.length() > 800);
		View article = article(1, 1);
		article.findViewById(R.id.imgShare).performClick();
		// The chooser is started on the application, which is why its shadow is read.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String footer = "\n\n" + res.getString(R.string.moreInfoInText) + " \"" + res.getString(R.string.app_name)
				+ "\"\n" + res.getString(R.string.downloadCaption) + "\n" + res.getString(R.string.cafebazaarAppsPublicPath)
				+ "info.allara.telegrambot";
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.endsWith(footer));
		assertEquals(Html.fromHtml(content.substring(0, 800)).toString(), text.substring(0, text.length() - footer.length()));
		assertFalse(text.contains("<"));
	}

	@Test
	public void chosenFontSizeIsSavedAndUsedByArticles() {
		// A saved size of 26 must come back as the article font size once the main screen has
		// started.
		new AppPreferences(RuntimeEnvironment.getApplication()).saveContentFontSize("26");
		Screens.main();
		assertEquals(26, new AppConfiguration(RuntimeEnvironment.getApplication()).GetArticleFontSize());

		SettingFontActivity setting = Screens.start(SettingFontActivity.class, new Intent());
		SeekBar bar = (SeekBar) setting.findViewById(R.id.MySeekBar);
		assertEquals(26, bar.getProgress());
		// setProgress alone saves nothing. Calling the listener's onStopTrackingTouch stores "31"
		// as a string, and a new article then uses font-size:31px.
		bar.setProgress(31);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals("31", new AppPreferences(RuntimeEnvironment.getApplication()).getContentFontSize());
		assertTrue(body(article(2, 1)).contains("font-size:31px"));
	}
}
