package info.allara.telegrambot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import info.allara.telegrambot.common.AppConfiguration;
import info.allara.telegrambot.common.HelperClass;
import info.allara.telegrambot.widget.SlideHolder;

import java.io.File;

public class Layer_3_ImageList_Activity extends ImageListAbsViewActivity {


    /**
     * Filled by BindList. The adapter's count and every cell position index into this array, so it
     * must be set before the adapter is attached.
     */
    String[] imageUrls;
	DisplayImageOptions options;
	
	AppConfiguration appConfig;
	private SlideHolder mSlideHolder;
	
	int Layer1ItemIndex;	
	int Layer2ItemIndex;
	/**
	 * "BACKGROUND" and "STICKER" select the fixed image sets. Any other value selects the group
	 * named by the two layer indices.
	 */
	String mode = "";
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
		//For removing Title from activity
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature must be requested before this call, because Android rejects window
		// features once content has been set.
		setContentView(R.layout.layer_3_imagelist_activity_layout);
		                
		appConfig = new AppConfiguration(getApplicationContext());
        
    	mSlideHolder = (SlideHolder) findViewById(R.id.slideHolder);
        		
    	// The indices are 0-based. They are used directly as indexes into AppLayer_3_ItemsCount,
    	// and with 1 added in resource names.
    	Layer1ItemIndex = this.getIntent().getExtras().getInt("Layer1ItemIndex");
    	Layer2ItemIndex = this.getIntent().getExtras().getInt("Layer2ItemIndex");
    	mode = this.getIntent().getExtras().getString("MODE");
    	
    	// BindList reads mode and both indices, so it has to run after they are read from the
    	// extras.
    	BindList();
	        
        

	}

    /**
     * Builds one URI per image for the current mode, sets the display options, then attaches the
     * adapter and the click handler.
     */
    public void BindList() {
    	if(mode.equals("BACKGROUND")){
    		imageUrls = new String[AppConfiguration.BackgroundCount];
    		for(int i=0;i< AppConfiguration.BackgroundCount;i++){				
				String ImgFileName = "background_" + Integer.toString(i+1) + "_t";	        		      
	    		imageUrls[i] = "drawable://" + this.getResources().getIdentifier(ImgFileName, "drawable", this.getPackageName());
	    		
    		}			
		}
		else if(mode.equals("STICKER")){
			imageUrls = new String[AppConfiguration.StickerCount];
    		for(int i=0;i<AppConfiguration.StickerCount;i++){				
				// Sticker names have no "_t" suffix, so the grid shows the same drawable that the
				// click handler shares.
				String ImgFileName = "sticker_" + Integer.toString(i+1);	        		      
	    		imageUrls[i] = "drawable://" + this.getResources().getIdentifier(ImgFileName, "drawable", this.getPackageName());	    		
    		}
		}
		else{
			imageUrls = new String[AppConfiguration.AppLayer_3_ItemsCount[Layer1ItemIndex][Layer2ItemIndex]];
	    	for(int i=0;i< AppConfiguration.AppLayer_3_ItemsCount[Layer1ItemIndex][Layer2ItemIndex];i++){
	    		
	    		// The drawable name comes from the text of a string resource. With indices 0 and 2
	    		// and i = 4, it reads title_1_3_5, and that text plus "_t" must name a drawable.
	    		String ImgFileName = this.getResources().getString(this.getResources().
	        		     getIdentifier("title_" + Integer.toString(Layer1ItemIndex+1) + "_"
	        		    		                + Integer.toString(Layer2ItemIndex+1) + "_"
	        		                            + Integer.toString(i+1)
	        		            		   , "string", this.getPackageName())
	        		);
	    		
	    		
	    		ImgFileName += "_t";
	    		imageUrls[i] = "drawable://" + this.getResources().getIdentifier(ImgFileName, "drawable", this.getPackageName());
	    		
	    	}
		}
		
        
		// DisplayImageOptions is a set of options for image display.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

        // The adapter is attached only after imageUrls and options are ready, because getView
        // reads both.
        listView = (GridView) findViewById(R.id.gridview);
        ((GridView) listView).setAdapter(new ImageAdapter());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  
            	
            	Intent intent;
        		
        		
        		// AppLayer[3] picks the screen for third-layer items. Any kind other than
        		// HtmlArticle or Image falls back to HtmlActivity.
        		switch(AppConfiguration.AppLayer[3])
        		{
        			case HtmlArticle:
        				intent = new Intent(getApplicationContext(), HtmlActivity.class);
        				break;
        				
        			case Image:
        				intent = new Intent(getApplicationContext(), ImageActivity.class);
        				break;
        			default:
        				intent = new Intent(getApplicationContext(), HtmlActivity.class);
        				break;    				
        			
        		}
            	// The count of the indexed group is set first and then replaced by 0 in the
            	// background and sticker modes.
            	HelperClass.CurrentGroupItemsCount = AppConfiguration.AppLayer_3_ItemsCount[Layer1ItemIndex][Layer2ItemIndex];
            	if(mode.equals("BACKGROUND")){
            		// Background mode always opens ImageActivity, whatever AppLayer[3] holds.
            		intent = new Intent(getApplicationContext(), ImageActivity.class);
            		HelperClass.CurrentGroupItemsCount = 0;
            	}
            	else if(mode.equals("STICKER")){
            		HelperClass.CurrentGroupItemsCount = 0;
            		// Lowercasing "STICKER" gives "sticker", so position 0 maps to sticker_1,
            		// which matches BindList's naming.
            		String ImgFileName = mode.toLowerCase() + "_" +  Integer.toString(position+1);
            		int imgResource = Layer_3_ImageList_Activity.this.getResources().getIdentifier(ImgFileName, "drawable", Layer_3_ImageList_Activity.this.getPackageName());
            		HelperClass helper = new HelperClass();
            		File tempFile = helper.SaveImage(getApplicationContext(), imgResource, true);
            		// A null file from SaveImage means the save failed. The code shows an error
            		// toast and shares nothing.
            		if(tempFile == null ){
            			Toast.makeText(getApplicationContext(), Layer_3_ImageList_Activity.this.getResources().getString(R.string.errorText),Toast.LENGTH_SHORT ).show();
            			return;
            		}
            		Uri imageUri = Uri.fromFile(tempFile);
			        
			        final Intent shareIntent = new Intent(
			                android.content.Intent.ACTION_SEND);
			        shareIntent.setType("image/png");  
			        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
			        startActivity(Intent.createChooser(shareIntent,""));
			        // Returning here skips the extras and the startActivity call below, so sticker
			        // mode never opens a detail screen.
			        return;
            		
            	}
            	
            	intent.putExtra("Layer1ItemIndex", Layer1ItemIndex);		
	        	intent.putExtra("Layer2ItemIndex", Layer2ItemIndex);		
	        	// The 0-based grid position, which is the same index used into imageUrls.
	        	intent.putExtra("Layer3ItemIndex", position);
	        	intent.putExtra("MODE", mode);
	        	startActivity(intent);
            	
            }
        });
    }


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items.
		return true;
	}
	
	/**
	 * Opens or closes the slide-out panel held by mSlideHolder.
	 */
	public void openMenuClick(View v)
	{
		mSlideHolder.toggle();
	}
	
	public void settingsFontClick(View v)
	{
		Intent intent = new Intent(this, SettingFontActivity.class);        	
    	startActivity(intent);
	}
	
	public void backClick(View v)
	{
		finish();
	}
	
	
	/**
	 * getItem returns null, so callers must work from the position. getItemId is the position
	 * itself.
	 */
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = convertView;
			final ViewHolder holder;
			// A recycled view keeps its ViewHolder in its tag, so inflating and findViewById run
			// only for new views.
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

			// The listeners close over the holder of this cell. The bar is reset to 0 and shown
			// when loading starts, and hidden on success or failure.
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
							// Scales the progress to a percentage. For example, 30 of 120 bytes
							// gives round(25.0) = 25.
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
