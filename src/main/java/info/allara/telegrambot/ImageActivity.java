/*
 * Shows a full-screen, title-less pager of images for one group chosen on earlier screens. The
 * launching intent supplies three indices and a mode string. The first two indices and the mode go
 * to ImageFragmentPagerAdapter, which builds the pages, and the third index picks the page shown
 * first.
 */
package info.allara.telegrambot;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.Window;

import info.allara.telegrambot.adapter.ImageFragmentPagerAdapter;

public class ImageActivity extends FragmentActivity {
	public int Layer1ItemIndex, Layer2ItemIndex, Layer3ItemIndex;
	
	String mode = "";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView; Android rejects window
        // features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.image_activity_layout);
        
    	// getExtras() must not be null here. A missing int key reads as 0, and a missing "MODE"
    	// leaves mode null.
    	Layer1ItemIndex = getIntent().getExtras().getInt("Layer1ItemIndex");
    	Layer2ItemIndex = getIntent().getExtras().getInt("Layer2ItemIndex");
    	Layer3ItemIndex = getIntent().getExtras().getInt("Layer3ItemIndex");
    	mode=getIntent().getExtras().getString("MODE");
    	
    	Bundle bundle = new Bundle();
    	bundle.putInt("Layer1ItemIndex", Layer1ItemIndex);
		ImageFragment fragm = new ImageFragment();
        fragm.setArguments( bundle );
    	
        ViewPager pager = (ViewPager)findViewById(R.id.pager);
	    FragmentManager fm = getSupportFragmentManager();
	    
	    // The adapter is built after the indices are read, so it always gets the values from this
	    // launch's intent.
	    ImageFragmentPagerAdapter pagerAdapter = new ImageFragmentPagerAdapter(fm,Layer1ItemIndex,Layer2ItemIndex,mode);
        pager.setAdapter(pagerAdapter);
        // Layer3ItemIndex is a page position in the adapter, so opening on item 4 means the user
        // can swipe back to items 0 to 3.
        pager.setCurrentItem(Layer3ItemIndex);
}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
