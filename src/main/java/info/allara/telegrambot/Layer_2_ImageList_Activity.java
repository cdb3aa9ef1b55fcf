package info.allara.telegrambot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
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

public class Layer_2_ImageList_Activity extends ImageListAbsViewActivity {

	String[] imageUrls;

	DisplayImageOptions options;

	AppConfiguration appConfig;

	private SlideHolder mSlideHolder;

	int Layer1ItemIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// As in the list screens, this must run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layer_2_imagelist_activity_layout);
		appConfig = new AppConfiguration(getApplicationContext());

		mSlideHolder = (SlideHolder) findViewById(R.id.slideHolder);

		Bundle extras = getIntent().getExtras();
		Layer1ItemIndex = extras.getInt("Layer1ItemIndex");

		BindList();
	}

	public void BindList() {

		// The array length comes from the per-item count table, so Layer1ItemIndex must be a valid
		// index into AppLayer_2_ItemsCount; for index 0 and i 0 the loop reads title_1_1.
		imageUrls = new String[AppConfiguration.AppLayer_2_ItemsCount[Layer1ItemIndex]];
		for (int i = 0; i < AppConfiguration.AppLayer_2_ItemsCount[Layer1ItemIndex]; i++) {
			String ImgFileName = getResources()
					.getString(getResources().getIdentifier(
							"title_" + Integer.toString(Layer1ItemIndex + 1) + "_" + Integer.toString(i + 1), "string",
							getPackageName()));
			// thumbnails are drawables named after the item title with a "_t" suffix
			ImgFileName += "_t";
			imageUrls[i] = "drawable://" + getResources().getIdentifier(ImgFileName, "drawable", getPackageName());
		}

		// Shows the stub image while loading, the empty image for an empty URI and the error image
		// on failure; results are cached in memory and on disk, and RGB_565 uses 2 bytes per pixel
		// instead of the 4 that ARGB_8888 uses.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		listView = (GridView) findViewById(R.id.gridview);
		((GridView) listView).setAdapter(new ImageAdapter());

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent intent;
				switch (AppConfiguration.AppLayer[2]) {
					case List:
						intent = new Intent(getApplicationContext(), Layer_3_List_Activity.class);
						break;
					case ImageList:
						intent = new Intent(getApplicationContext(), Layer_3_ImageList_Activity.class);
						break;
					default:
						intent = new Intent(getApplicationContext(), Layer_3_List_Activity.class);
						break;
				}

				intent.putExtra("Layer1ItemIndex", Layer1ItemIndex);
				intent.putExtra("Layer2ItemIndex", position);
				// MODE and TITLE are sent blank here, whereas the list variant forwards its header
				// text as TITLE.
				intent.putExtra("MODE", "");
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
	 * These public methods taking a View match the signature that an android:onClick layout
	 * attribute calls.
	 */
	public void openMenuClick(View v) {
		mSlideHolder.toggle();
	}

	public void settingsFontClick(View v) {
		Intent intent = new Intent(this, SettingFontActivity.class);
		startActivity(intent);
	}

	public void backClick(View v) {
		finish();
	}

	public class ImageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return imageUrls.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			final ViewHolder holder;
			// Inflate and look up the child views only for new cells; recycled cells reuse the
			// ViewHolder stored in their tag.
			if (convertView == null) {
				view = getLayoutInflater().inflate(R.layout.image_list_item, parent, false);
				holder = new ViewHolder();
				assert view != null;
				holder.imageView = (ImageView) view.findViewById(R.id.image);
				holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// The progress bar is reset to 0 and shown when loading starts, then hidden on either
			// success or failure.
			imageLoader.displayImage(imageUrls[position], holder.imageView, options,
					new SimpleImageLoadingListener() {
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
							// Converts the amount loaded into a percentage: current 512 of total
							// 2048 gives 25.
							holder.progressBar.setProgress(Math.round(100.0f * current / total));
						}
					});

			return view;
		}

		class ViewHolder {
			ImageView imageView;
			ProgressBar progressBar;
		}
	}
}
