/*
 * Subclasses assign listView themselves, while every instance holds the one process-wide
 * ImageLoader.
 */
package info.allara.telegrambot;

import android.app.Activity;
import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the image grids: the grid view and the shared ImageLoader that MainActivity.initImageLoader
 * sets up.
 */
public class ImageListAbsViewActivity extends Activity {
	protected AbsListView listView;
	/**
	 * This must be initialised before any image loads, as the tests do first.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
}
