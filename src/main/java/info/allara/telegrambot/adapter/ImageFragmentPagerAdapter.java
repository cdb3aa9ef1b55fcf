/*
 * Feeds a ViewPager with one ImageFragment per item of the current group. Each fragment gets a
 * 1-based page number, both layer indexes and a MODE string through its arguments. The page count
 * comes from the static HelperClass.CurrentGroupItemsCount, which must be set before the pager
 * uses this adapter.
 */
package info.allara.telegrambot.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import info.allara.telegrambot.ImageFragment;
import info.allara.telegrambot.common.HelperClass;

public class ImageFragmentPagerAdapter extends FragmentPagerAdapter {
    
	final int Layer_1_Index;
	final int Layer_2_Index;
	/**
	 * Passed unchanged to every page as MODE; the default constructor leaves it empty.
	 */
	final String mode;
	
	public ImageFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        Layer_1_Index=0;
        Layer_2_Index=0;
        mode="";
    }
	
	
	public ImageFragmentPagerAdapter(FragmentManager fm, int layer1index, int layer2index, String _mode) {
        super(fm);
        Layer_1_Index=layer1index;
        Layer_2_Index=layer2index;
        mode=_mode;
    }
 
    @Override
    public Fragment getItem(int arg0) {
        ImageFragment myFragment = new ImageFragment();
        Bundle data = new Bundle();
         
        // Position 0 becomes current_page 1.
        data.putInt("current_page", arg0+1);
        data.putInt("layer_1_index", Layer_1_Index);
        data.putInt("layer_2_index", Layer_2_Index);
        data.putString("MODE", mode);
        
        myFragment.setArguments(data);
         
        return myFragment;
    }
 
    @Override
    public int getCount() {
        // Reads the static count on every call, so the adapter shares it with whatever screen set
        // it.
        return HelperClass.CurrentGroupItemsCount;
    }
 
    @Override
    public CharSequence getPageTitle(int position) {
        // Tab labels are 1-based page numbers.
        return Integer.toString(position+1);
    }
}
