/*
 * Builds one introduction page. It shows the drawable named after the page number, and on the last
 * page it shows the enter button, which opens MainActivity and closes the intro.
 */
package info.allara.telegrambot;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import info.allara.telegrambot.common.AppConfiguration;

public class IntroFragment extends Fragment {

	int mCurrentPage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getArguments() must not be null. A missing "current_page" gives page 0.
		mCurrentPage = getArguments().getInt("current_page", 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.intro_fragment_layout, container, false);
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/byekan.otf");
		ImageView img = (ImageView) v.findViewById(R.id.img);
		Button btnEnter=(Button)v.findViewById(R.id.btnEnter);
		btnEnter.setTypeface(tf);
		
		WebView wvIntro=(WebView) v.findViewById(R.id.wvIntro);
		// The web view gets JavaScript, plugins and file access, but it is hidden just below and
		// has no content loaded, so every page shows only the image.
		wvIntro.getSettings().setJavaScriptEnabled(true);
		wvIntro.getSettings().setPluginState(WebSettings.PluginState.ON);
		wvIntro.getSettings().setAllowFileAccess(true);

		wvIntro.setVisibility(View.GONE);
		img.setVisibility(View.VISIBLE);
		// Page 2, for example, loads the drawable named "intro_2".
		String ImgFileName = "intro_" + Integer.toString(mCurrentPage);
		img.setImageResource(getResources().getIdentifier(ImgFileName, "drawable", getActivity().getPackageName()));
		
		// Only the last page makes the enter button visible. Other pages keep the visibility set in
		// the layout.
		if (mCurrentPage == AppConfiguration.IntroPageCount)
			btnEnter.setVisibility(View.VISIBLE);
		
		
		btnEnter.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Finishing the host after starting MainActivity removes the intro from the back
				// stack, so Back does not return to it.
				Intent intent = new Intent(getActivity(), MainActivity.class);
				startActivity(intent);			
				getActivity().finish();
			}
		});
		return v;
	}
}
