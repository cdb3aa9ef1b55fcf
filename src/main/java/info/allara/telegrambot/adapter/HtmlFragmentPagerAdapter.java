/*
 * Feeds a ViewPager with one HtmlFragment per item of the current group. Each page's fragment gets
 * a 1-based page number, the layer-1 and layer-2 indexes and a title prefix through its arguments.
 * The page count comes from the static HelperClass.CurrentGroupItemsCount, which must be set
 * before the pager uses this adapter.
 */
package info.allara.telegrambot.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import info.allara.telegrambot.HtmlFragment;
import info.allara.telegrambot.common.HelperClass;

public class HtmlFragmentPagerAdapter extends FragmentPagerAdapter {
    
	/**
	 * Fixed at construction and copied into the arguments of every page.
	 */
	final int Layer_1_Index;
	final int Layer_2_Index;
	final String PreTitle;
	
	/**
	 * Default constructor: group 0 of layer-1 item 0, with an empty title prefix.
	 */
	public HtmlFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        Layer_1_Index=0;
        Layer_2_Index=0;
        PreTitle="";
    }
	
	
	public HtmlFragmentPagerAdapter(FragmentManager fm, int layer1index, int layer2index, String _PreTitle) {
        super(fm);
        Layer_1_Index=layer1index;
        Layer_2_Index=layer2index;
        PreTitle=_PreTitle;
    }
 
    @Override
    public Fragment getItem(int arg0) {
        HtmlFragment myFragment = new HtmlFragment();
        Bundle data = new Bundle();
         
        // Pages are 0-based here but passed on as 1-based, so position 0 becomes current_page 1.
        data.putInt("current_page", arg0+1);
        data.putInt("layer_1_index", Layer_1_Index);
        data.putInt("layer_2_index", Layer_2_Index);
        data.putString("TITLE", PreTitle);
        
        myFragment.setArguments(data);
         
        return myFragment;
    }
 
    @Override
    public int getCount() {
        // Read on every call, so changing the static count alters the page count without
        // rebuilding the adapter.
        return HelperClass.CurrentGroupItemsCount;
    }
 
    @Override
    public CharSequence getPageTitle(int position) {
        // Labels tabs with the 1-based page number; position 2 gives "3".
        return Integer.toString(position+1);
    }
}
