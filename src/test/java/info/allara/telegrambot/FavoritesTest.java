/*
 * Robolectric tests of favourites. They store article ids through HelperClass and open the
 * favourites list from the main menu. Through Screens they follow clicks into article screens and
 * check the titles, the HTML body and a removal round trip. The counts assume that no favourites
 * are stored when a test begins.
 */
package info.allara.telegrambot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import info.allara.telegrambot.common.HelperClass;
import info.allara.telegrambot.model.NoorListItem;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
	final Application app = RuntimeEnvironment.getApplication();
	final Resources res = app.getResources();

	/**
	 * Opens a new main screen on each call, so the list is read again after stored favourites
	 * change.
	 */
	ListView favourites() {
		MainActivity main = Screens.main();
		Screens.click(main, res.getString(R.string.favList));
		return Screens.next(main, Layer_3_List_Activity.class).getListView();
	}

	@Test
	public void eachFavouriteOpensItsOwnArticle() {
		HelperClass.AddToFavorite(app, "art_1_3_2");
		HelperClass.AddToFavorite(app, "art_1_5_1");
		ListView list = favourites();
		// Items come back in the order they were added: 1_3_2 at position 0, 1_5_1 at 1.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(res.getString(R.string.title_1_3_2), ((NoorListItem) list.getAdapter().getItem(0)).Title);
		assertEquals(res.getString(R.string.title_1_5_1), ((NoorListItem) list.getAdapter().getItem(1)).Title);

		// A null view still fires the list's item listener for position 0.
		list.performItemClick(null, 0, 0);
		// The list's context is the Layer_3_List_Activity that owns it, which has started the
		// article screen.
		HtmlFavActivity article = Screens.next((Layer_3_List_Activity) list.getContext(), HtmlFavActivity.class);
		// The title joins the path with " / ", so only its last part is checked.
		assertTrue(((TextView) article.findViewById(R.id.tvTitle)).getText().toString()
				.endsWith(" / " + res.getString(R.string.title_1_3_2)));
		assertTrue(shadowOf((WebView) article.findViewById(R.id.wvArticle))
				.getLastLoadDataWithBaseURL().data.contains(res.getString(R.string.content_1_3_2)));

		// The star on a favourite article removes it, so a newly opened list holds only 1_5_1.
		article.findViewById(R.id.imgFav).performClick();
		list = favourites();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(res.getString(R.string.title_1_5_1), ((NoorListItem) list.getAdapter().getItem(0)).Title);
	}

	@Test
	public void favouriteIdsMatchOnlyWhole() {
		// Ids must match whole: storing art_1_1_12 makes neither its prefix art_1_1_1 nor its
		// suffix rt_1_1_12 a favourite, and removing art_1_1_1 leaves art_1_1_12.
		HelperClass.AddToFavorite(app, "art_1_1_12");
		assertFalse(HelperClass.IsFavorite(app, "art_1_1_1"));
		assertFalse(HelperClass.IsFavorite(app, "rt_1_1_12"));
		HelperClass.AddToFavorite(app, "art_1_1_1");
		assertTrue(HelperClass.IsFavorite(app, "art_1_1_1"));
		HelperClass.RemoveFromFavorite(app, "art_1_1_1");
		assertFalse(HelperClass.IsFavorite(app, "art_1_1_1"));
		assertTrue(HelperClass.IsFavorite(app, "art_1_1_12"));
	}

	@Test
	public void layerOneImageGridOpensTheSectionList() {
		// The grid loads pictures through the shared ImageLoader, so it is initialised before the
		// screen starts.
		MainActivity.initImageLoader(app);
		Layer_1_ImageList_Activity grid = Screens.start(Layer_1_ImageList_Activity.class, new Intent());
		GridView view = (GridView) grid.findViewById(R.id.gridview);
		view.performItemClick(null, 0, 0);
		Layer_2_List_Activity sections = Screens.next(grid, Layer_2_List_Activity.class);
		// Grid item 0 opens a section list of six entries.
		assertEquals(6, sections.getListView().getAdapter().getCount());
	}
}
