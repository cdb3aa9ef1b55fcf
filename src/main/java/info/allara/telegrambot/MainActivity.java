/*
 * Runs the app's home screen. On creation it either sends the user to the intro activity and
 * finishes, or it styles the views, applies the saved article font size, sets up the shared image
 * loader and gets the slide-out menu holder. Each public ...Click(View) method has the signature
 * Android needs for handlers named in a layout's onClick attribute, and most of them start one
 * activity with extras such as MODE, TITLE or a layer index. The back key and the exit button both
 * go through AppExit, which reads the stored add-comment status to decide between leaving at once
 * and showing an exit dialog.
 */
package info.allara.telegrambot;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import info.allara.telegrambot.common.AppConfiguration;
import info.allara.telegrambot.common.AppPreferences;
import info.allara.telegrambot.common.Enum.ActivityType;
import info.allara.telegrambot.widget.SlideHolder;

public class MainActivity extends Activity {
	/**
	 * Assigned only in the non-intro branch of onCreate; openMenuClick and settingsFontClick use
	 * it to toggle and close the side menu.
	 */
	private SlideHolder mSlideHolder;
	Typeface tf;
	AppConfiguration appConfig;
	AppPreferences appPref;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_activity_layout);
		
		appPref=new AppPreferences(getApplicationContext());
		
		// A stored feature-show state shorter than two characters, such as an empty string, routes
		// to the intro, and none of the view setup below runs.
		if (appPref.getFeatureShowState().length()<2)
			showFeatureShow();
		else
		{
			setViewStyles();
			
			appConfig=new AppConfiguration(getApplicationContext());
			Initialization();
			// Configures the process-wide ImageLoader singleton once the home screen is shown.
			initImageLoader(getApplicationContext());
			
			mSlideHolder = (SlideHolder) findViewById(R.id.slideHolder);
		}
		
		// Refreshes the static flag on every creation: a stored status of three or more characters
		// sets it true, and anything shorter, including an empty string, sets it false.
		if (appPref.getAddCommentStatus().length()>2)
			AppConfiguration.AddCommentStatus=true;
		else
			AppConfiguration.AddCommentStatus=false;
		
		
	}
	
	private void setViewStyles()
    {
		// Loads the bundled font once and applies it to the fourteen buttons and the title text
		// below.
		tf = Typeface.createFromAsset(getAssets(), "fonts/byekan.otf");
        
		Button key_1=(Button) findViewById(R.id.key_1);
		Button key_2=(Button) findViewById(R.id.key_2);
		Button key_3=(Button) findViewById(R.id.key_3);
		Button key_4=(Button) findViewById(R.id.key_4);
		Button key_5=(Button) findViewById(R.id.key_5);
		Button key_6=(Button) findViewById(R.id.key_6);
		Button key_7=(Button) findViewById(R.id.key_7);
		TextView tvAppName=(TextView) findViewById(R.id.tvAppName);
		Button btn_menu_1=(Button) findViewById(R.id.btn_menu_1);
		Button btn_menu_2=(Button) findViewById(R.id.btn_menu_2);
		Button btn_menu_3=(Button) findViewById(R.id.btn_menu_3);
		Button btn_menu_4=(Button) findViewById(R.id.btn_menu_4);
		Button btn_menu_5=(Button) findViewById(R.id.btn_menu_5);
		Button btn_menu_6=(Button) findViewById(R.id.btn_menu_6);
		Button btn_menu_8=(Button) findViewById(R.id.btn_menu_8);
 
		key_1.setTypeface(tf);
		key_2.setTypeface(tf);
		key_3.setTypeface(tf);
		key_4.setTypeface(tf);
		key_5.setTypeface(tf);
		key_6.setTypeface(tf);
		key_7.setTypeface(tf);
		tvAppName.setTypeface(tf);
		btn_menu_1.setTypeface(tf);
		btn_menu_2.setTypeface(tf);
		btn_menu_3.setTypeface(tf);
		btn_menu_4.setTypeface(tf);
		btn_menu_5.setTypeface(tf);
		btn_menu_6.setTypeface(tf);
		btn_menu_8.setTypeface(tf);
    	
    }
	
	/**
	 * Image tasks run at priority NORM_PRIORITY - 2, which is 3. LIFO order loads the most
	 * recently requested images first. Disk cache files are named by MD5, and the memory cache
	 * keeps only one size per image.
	 */
	public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }
	
	@Override
	public void onBackPressed() {
		// Back does not finish the activity directly; AppExit decides whether to leave or to show
		// the exit dialog.
		AppExit();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating a menu resource, so the options menu has no items.
		return true;
	}
	
	public void Initialization()
	{
		String savedFontSize=appPref.getContentFontSize();
		// An empty saved value leaves the configured default font size untouched; any other value
		// is parsed as a whole number, for example "16" gives 16.
		if (savedFontSize.length()>0)
		{
			int fontSize=Integer.parseInt(savedFontSize);
			appConfig.SetArticleFontSize(fontSize);
		}
	}
	
	public void openMenuClick(View v) {
		mSlideHolder.toggle();
	}
	
	public void settingsFontClick(View v)
	{
		Intent intent = new Intent(this, SettingFontActivity.class);
		startActivity(intent);
		// Closes the side menu so that it is already shut when the user returns from the font
		// screen.
		mSlideHolder.close();
	}
	
	public void shareClick(View v)
	{
		Intent i=new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
		
		// A fixed message followed by the app's store-page link, sent as the shared text.
		String link="\u0628\u0647 \u0631\u0627\u062d\u062a\u06cc \u0622\u0628 \u062e\u0648\u0631\u062f\u0646 \u0631\u0628\u0627\u062a \u062a\u0644\u06af\u0631\u0627\u0645 \u0628\u0633\u0627\u0632...\n\nhttp://cafebazaar.ir/app/info.allara.telegrambot";
		
		i.putExtra(Intent.EXTRA_TEXT, link);
		// The chooser makes the user pick the sharing app each time instead of using a saved
		// default.
		startActivity(Intent.createChooser(i, getResources().getString(R.string.app_name))); 
	}
	
	public void commentClick(View v)
	{
		Intent i=new Intent(Intent.ACTION_EDIT); 
		// Opens the app's page in the store app through its own URI scheme. If no activity handles
		// it, the exception is swallowed and nothing happens.
		i.setData(Uri.parse("bazaar://details?id=info.allara.telegrambot")); 
		try {
			startActivity(i);
		} catch (ActivityNotFoundException e) {
		}
	}
	
	public void enterClick(View v)
    {
    	Intent intent;
    	
    	// With a single layer-2 group holding one item, skip straight to layer 3
    	if (AppConfiguration.AppLayer_2_ItemsCount.length==1 && AppConfiguration.AppLayer_2_ItemsCount[0]==1)
    	{
    		// AppLayer[2] picks the layer-3 screen type; group index 0 is the only group in this
    		// case.
    		if (AppConfiguration.AppLayer[2]==ActivityType.ImageList)
    		{
    			intent = new Intent(this, Layer_3_ImageList_Activity.class);
        		intent.putExtra ( "Layer2ItemIndex",0);
    		}
    		else
    		{
    			intent = new Intent(this, Layer_3_List_Activity.class);
        		
        		intent.putExtra ( "Layer2ItemIndex",0);
    		}
    	}
    	else
    	{
    		// Otherwise the screen type comes from AppLayer[1]. For example, counts {3} or {1, 2}
    		// land here and open layer 2 at group 0.
    		if (AppConfiguration.AppLayer[1]==ActivityType.ImageList)
    		{
    			intent = new Intent(this, Layer_2_ImageList_Activity.class);
        		intent.putExtra ( "Layer1ItemIndex",0);
    		}
    		else
    		{
    			intent = new Intent(this, Layer_2_List_Activity.class);
        		
        		intent.putExtra ( "Layer1ItemIndex",0);
    		}
    		
    	}
	   	
	   	// Both branches pass an empty TITLE.
	   	intent.putExtra ( "TITLE", "");
	   	startActivity(intent);
    }
	private void showFeatureShow() {
		Intent intent=new Intent(MainActivity.this, IntroActivity.class);
		startActivity(intent);
		// finish removes the home screen from the back stack, so introClick also closes it when it
		// shows the intro from the menu.
		finish();
		
	}
	
	public void backgroundClick(View v)
	{
		Intent intent = new Intent(this, Layer_3_ImageList_Activity.class);
		// The same layer-3 image screen serves backgrounds and stickers, and only MODE tells them
		// apart.
		intent.putExtra ( "MODE","BACKGROUND"); 
		startActivity(intent);
	}
	
	public void stickerClick(View v)
	{
		Intent intent = new Intent(this, Layer_3_ImageList_Activity.class);
		intent.putExtra ( "MODE","STICKER"); 
		startActivity(intent);
	}
	
	public void telegramStickerClick(View v)
	{
		Intent intent = new Intent(this, TelegramStickerActivity.class);
		startActivity(intent);
	}
	
	public void otherAppsClick(View v)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW); 
        intent.setData(Uri.parse("bazaar://collection?slug=by_author&aid=sample_dev")); 
        // setPackage limits the intent to that store app. If it is not installed, nothing opens.
        intent.setPackage("com.farsitel.bazaar"); 
        try {
        	startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
	}
	
	public void aboutClick(View v)
	{
		Intent intent = new Intent(this, AboutActivity.class);
		startActivity(intent);
	}
	
	public void exitClick(View v)
	{
		AppExit();
	}
	
	public void introClick(View v)
	{
		showFeatureShow();
	}
	
	public void referencesClick(View v)
	{
		Intent intent = new Intent(this, ReferencesActivity.class);
		startActivity(intent);
	}
	
	public void favoriteClick(View v)
	{
		// Favorites reuse the layer-3 list with MODE FAVORITE, -1 for both layer indexes and the
		// favorites title from resources.
		Intent intent = new Intent(this, Layer_3_List_Activity.class);
		intent.putExtra ( "MODE","FAVORITE");
		intent.putExtra ( "Layer1ItemIndex","-1");
    	intent.putExtra ( "Layer2ItemIndex","-1");
		intent.putExtra ( "TITLE", getResources().getString(R.string.favList));
		startActivity(intent);
	}
	
	private void AppExit()
	{
		// Reads the stored status again instead of using the static flag set in onCreate.
		AppPreferences appPref=new AppPreferences(getApplicationContext());
	    if (appPref.getAddCommentStatus().length()>2)
	    	 super.onBackPressed();
	    else
	    {
	    	// When the status has two or fewer characters, the exit dialog is shown and the
	    	// activity stays open.
	    	ExitDialogActivity dlg=new ExitDialogActivity(this);
	    	dlg.show();
	    }
	}
	
	
}
