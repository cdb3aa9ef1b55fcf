package info.allara.telegrambot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import info.allara.telegrambot.common.AppConfiguration;
import info.allara.telegrambot.widget.SlideHolder;

public class Layer_1_ImageList_Activity extends ImageListAbsViewActivity {

	/**
	 * Holds one entry per first-layer item, in grid order. ImageAdapter reads it directly, so it
	 * must be filled before the adapter is set.
	 */
	String[] imageUrls;
	DisplayImageOptions options;
	AppConfiguration appConfig;
	private SlideHolder mSlideHolder;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.layer_1_imagelist_activity_layout);
		appConfig = new AppConfiguration(getApplicationContext());
	
		mSlideHolder = (SlideHolder) findViewById(R.id.slideHolder);
		
		BindList();
	}
	
	public void BindList() {
		String ImgFileName;
		// The array size and the grid's item count both come from AppLayer_1_ItemsCount.
		imageUrls = new String[AppConfiguration.AppLayer_1_ItemsCount];

		for (int i = 0; i < AppConfiguration.AppLayer_1_ItemsCount; i++) {
			ImgFileName = getResources().getString(
					getResources().getIdentifier(
							"title_" + Integer.toString(i + 1), "string",
							getPackageName()))
					+ "_t";
			imageUrls[i] = "drawable://"
					+ getResources().getIdentifier(ImgFileName, "drawable",
							getPackageName());
		}
		

		// Placeholder images cover loading, empty URIs and failures. Bitmaps are cached in memory
		// and on disc, and RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// listView is inherited from ImageListAbsViewActivity and is cast to GridView to set the
		// adapter.
		listView = (GridView) findViewById(R.id.gridview);
		((GridView) listView).setAdapter(new ImageAdapter());

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent;
				// AppLayer[1] is the display type of the second layer. List and ImageList each get
				// their own activity, and any other value falls back to the list activity.
				switch (AppConfiguration.AppLayer[1]) {
				case List:
					intent = new Intent(getApplicationContext(),
							Layer_2_List_Activity.class);
					break;
				case ImageList:
					intent = new Intent(getApplicationContext(),
							Layer_2_ImageList_Activity.class);
					break;
				default:
					intent = new Intent(getApplicationContext(),
							Layer_2_List_Activity.class);
					break;
				}
				// The grid position becomes the 0-based Layer1ItemIndex that the next screen uses.
				// TITLE is sent empty.
				intent.putExtra("Layer1ItemIndex", position);
				intent.putExtra("TITLE", "");
				startActivity(intent);
			}
		});
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}


/**
 * This is a non-static inner class, so it reads imageUrls, options and imageLoader from the
 * enclosing activity.
 */
public class ImageAdapter extends BaseAdapter {

	/**
	 * Caches the cell's image and progress views in the view's tag so recycled cells skip
	 * findViewById.
	 */
	class ViewHolder {
		ImageView imageView;
		ProgressBar progressBar;
	}

	@Override
	public int getCount() {
		return imageUrls.length;
	}

	@Override
	public Object getItem(int position) {
		// Nothing uses items by object; cells are identified only by position, which getItemId
		// returns.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		View view = convertView;
		final ViewHolder holder;
		// Only a new cell is inflated and tagged; a recycled convertView reuses its stored holder.
		if (view == null) {
			view = getLayoutInflater().inflate(R.layout.image_list_item, parent, false);
			holder = new ViewHolder();
			assert view != null;
			holder.imageView = (ImageView) view.findViewById(R.id.image);
			holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
				
		// Loading is asynchronous. The listeners show the progress bar at 0 when loading starts
		// and hide it on success or failure.
		imageLoader.displayImage(imageUrls[position], holder.imageView, options, new SimpleImageLoadingListener() {
					@Override
						public void onLoadingStarted(String imageUri, View view) {
								holder.progressBar.setProgress(0);
								holder.progressBar.setVisibility(View.VISIBLE);
						}

					@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
								holder.progressBar.setVisibility(View.GONE);
							}

					@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								holder.progressBar.setVisibility(View.GONE);
							}
					}, new ImageLoadingProgressListener() {
					@Override
						public void onProgressUpdate(String imageUri, View view, int current, int total) {
								// The progress is a percentage: 512 of 2048 bytes gives
								// round(25.0) = 25.
								holder.progressBar.setProgress(Math.round(100.0f * current / total));
							}
					}
		);

		return view;
	}
}

/**
 * Opens the slide-out menu if it is closed and closes it if it is open.
 */
public void openMenuClick(View v) {
    mSlideHolder.toggle();

}

public void settingsFontClick(View v) {
	
	// Opens the font settings screen on top of this one, and this activity stays in the back
	// stack.
	Intent intent = new Intent(this, SettingFontActivity.class);
	startActivity(intent);
}

public void backClick(View v) {

	// Finishing returns the user to the previous activity in the stack.
	finish();
}

}
