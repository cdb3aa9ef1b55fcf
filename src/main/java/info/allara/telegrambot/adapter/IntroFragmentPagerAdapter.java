/*
 * Builds the intro pages on demand, giving each position a new IntroFragment whose arguments carry
 * its page number under current_page. FragmentPagerAdapter keeps the fragments it has created in
 * the FragmentManager, so getItem runs only the first time a position is needed.
 */
package info.allara.telegrambot.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import info.allara.telegrambot.IntroFragment;
import info.allara.telegrambot.common.AppConfiguration;

/**
 * Each page is an IntroFragment; there are AppConfiguration.IntroPageCount pages.
 */
public class IntroFragmentPagerAdapter extends FragmentPagerAdapter {

	public IntroFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int arg0) {
        IntroFragment myFragment = new IntroFragment();
        Bundle data = new Bundle();

        // Page numbers are 1-based, so position 0 becomes current_page 1.
        data.putInt("current_page", arg0+1);
        myFragment.setArguments(data);

        return myFragment;
    }

    @Override
    public int getCount() {
        // StartTest expects five here, with the enter button on position 4.
        return AppConfiguration.IntroPageCount;
    }
}
